// Stand-in for the Bukkit server, for one player at the console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static List<Listener> listeners;

	public static PluginManager getPluginManager(){
		// Unlike Bukkit's single server-wide manager, each call makes a new one, and
		// registerEvents ignores the plugin.
		return new PluginManager();
	}

	public static class PluginManager {

		public void registerEvents(Listener listener, JavaPlugin plugin){
			listeners.add(listener);
		}
	}

	public static void main(String[] permissions) throws Exception {
		listeners = new ArrayList<>();
		String main = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml"))).getString("main");
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
		Player player = new Player(){
			public void sendMessage(String message){
				System.out.println(message);
			}

			public boolean hasPermission(String permission){
				return Arrays.asList(permissions).contains(permission);
			}
		};
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String line = in.nextLine();
			if(line.startsWith("/")){
				String[] words = line.substring(1).split(" ");
				plugin.onCommand(player, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
			}else{
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
				for(Listener listener : listeners){
					// Every @EventHandler method gets the chat event whatever its parameter type,
					// unlike Bukkit, which dispatches by event type.
					for(Method method : listener.getClass().getMethods()){
						if(method.isAnnotationPresent(EventHandler.class)){
							method.invoke(listener, event);
						}
					}
				}
				if(!event.isCancelled()){
					System.out.println("<Player> " + line);
				}
			}
		}
		plugin.onDisable();
	}
}
