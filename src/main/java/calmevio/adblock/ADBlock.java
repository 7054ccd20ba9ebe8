/*
 * Bukkit plugin that blocks chat messages that look like web addresses and answers the /adblock
 * command. onEnable registers this class for chat events and stores a default block notice in
 * config.yml. The Chat handler cancels matching messages unless the sender has 'adblock.send', and
 * onCommand prints a banner or help text.
 */
package calmevio.adblock;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ADBlock extends JavaPlugin implements Listener {
	
	/**
	 * Every reply below starts with this § colour-coded tag.
	 */
	String Prefix = "§9§l[§4§lADBlock§9§l] §c";
	
	public void onEnable(){
	      // Without this registration, Chat would never receive chat events.
	      Bukkit.getPluginManager().registerEvents(this, this);
	      System.out.print("<><><><><><> ADBlock by Sample_Dev is now enabled <><><><><><>");
	      getConfig().addDefault("ADBlock.Message", "This message was blocked");
	    			
		  // copyDefaults fills in only keys missing from the file, so a notice edited in
		  // config.yml survives saveConfig on later starts.
		  getConfig().options().copyDefaults(true);
		  saveConfig();
		}
	
	public void onDisable(){
	      System.out.print("<><><><><><> ADBlock by Sample_Dev disabled <><><><><><>");
		}
	
	@EventHandler
	public void Chat(AsyncPlayerChatEvent e){
		
			// The test is a case-insensitive substring match anywhere in the message, so ".de"
			// also matches inside longer words; "(.)" and "()" catch names
			// written around the dot.
			String message = e.getMessage().toLowerCase();
			// Example: "Join Play.Example.COM" becomes "join play.example.com", which contains
			// ".com", so it is treated as advertising.
			if(message.contains(".de") || message.contains(".com") || message.contains(".net") || message.contains(".org") || message.contains(".eu") || message.contains(".gs") || message.contains(".net") || message.contains("(.)de") || message.contains("(.)com") || message.contains("(.)net") || message.contains("(.)org") || message.contains("(.)eu") || message.contains("(.)gs") || message.contains("(.)net") || message.contains("()de") || message.contains("()com") || message.contains("()net") || message.contains("()org") || message.contains("()eu") || message.contains("()gs") || message.contains("()net")){
				// Permitted players get a notice, but their message is not cancelled and is still
				// sent.
				if(e.getPlayer().hasPermission("adblock.send")){
					 e.getPlayer().sendMessage(Prefix + "Because you have the permission 'adblock.send', your message was not blocked");
					}else{
					e.setCancelled(true);
					// The ADBlock.Message default set in onEnable means this lookup finds a value
					// even in a fresh config.
					e.getPlayer().sendMessage(Prefix + getConfig().getString("ADBlock.Message"));
					}
			}
			
				
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(cmd.getName().equalsIgnoreCase("adblock")){
		if(args.length == 0){
			sender.sendMessage(Prefix + "ADBlock by Sample_Dev");
			if(sender.hasPermission("adblock.help")){
				sender.sendMessage(Prefix + "For help, type /adblock help");
			}
			
			}
		// A single argument other than "help" or "add" gets no reply.
		if(args.length == 1){
			if(args[0].equalsIgnoreCase("help")){
				if(sender.hasPermission("adblock.help")){
					sender.sendMessage(Prefix + "ADBlock help:");
					sender.sendMessage("§c- Player with permission 'adblock.help' can use the command /adblock help");
					sender.sendMessage("§c- Player with permission 'adblock.send' can make advertising");
					sender.sendMessage("§c- The rest you can configure in the config.yml");
				}
			}
			if(args[0].equalsIgnoreCase("add")){
				
			}
		}
		if(args.length > 1){
			sender.sendMessage(Prefix + "This command does not exist!");
		}
	}
		// Returning true for every input stops Bukkit from printing the command's usage text.
		return true;
	}

}
