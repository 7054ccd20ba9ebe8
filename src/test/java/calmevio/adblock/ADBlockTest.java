/*
 * Runs the ADBlock plugin inside the stub server. Each run feeds lines to System.in, captures
 * System.out and passes the granted permissions. It then checks the printed text together with the
 * config file read back afterwards. The chat and config tests delete or overwrite that file first,
 * so they start from a known config.
 */
package calmevio.adblock;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.junit.Test;

public class ADBlockTest {

	Path config = Paths.get("plugins/ADBlock/config.yml");

	String run(String input, String... permissions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(permissions);
		// The config text follows the console output, so (?s) patterns can match across both, and
		// readAllBytes throws if the file is absent.
		return out + new String(Files.readAllBytes(config));
	}

	@Test
	public void chat() throws Exception {
		Files.deleteIfExists(config);
		assertTrue(run("a(.)com\nhi\n").matches("(?s).*enabled.*blocked\n<Player> hi\n.*disabled.*: This message was blocked.*"));
		assertTrue(run("a(.)com\n", "adblock.send").contains("not blocked\n<Player> a(.)com"));
	}

	@Test
	public void config() throws Exception {
		// An empty run makes the config file exist, so its folder is there before Files.write
		// replaces the file.
		run("");
		Files.write(config, "ADBlock:\n  Message: No ads\n".getBytes());
		assertTrue(run("my.org\n").matches("(?s).*No ads\n.*: No ads.*"));
	}

	@Test
	public void commands() throws Exception {
		assertTrue(run("/adblock\n/adblock a b\n/adblock help\n", "adblock.help").matches("(?s).*Dev\n.*help\n.*exist!\n.*help:.*"));
		assertFalse(run("/adblock help\n").contains("help:"));
		// The result is not checked, so this call with no arguments and every permission must
		// simply not throw.
		new ADBlock().onCommand(new CommandSender(){
			public void sendMessage(String message){}

			public boolean hasPermission(String permission){
				return true;
			}
		}, () -> "adblock", "adblock", new String[0]);
	}
}
