/*
 * Recharge channels, each paired with the string name kept in channelName.
 */
package app.ui;

public enum ChannelType {
   GOOGLE("GP"),
   AMAZON("amazon"),
   UNKNOWN("UNKNOWN");

   public final String channelName;

   private ChannelType(String channelName) {
      this.channelName = channelName;
   }
}
