/*
 * Mono and stereo layouts with their channel counts; fromInt maps a count back through
 * ChannelLookup.
 */
package app.ui;

public enum AudioChannelLayout {
   Mono(1),
   Stereo(2);

   public static final ChannelLookup Companion = new ChannelLookup();
   public final int channel;

   public final int getChannel() {
      return this.channel;
   }

   AudioChannelLayout(int channel) {
      this.channel = channel;
   }

   /**
    * The result for an unlisted count depends on ChannelLookup.fromChannel.
    */
   public static final AudioChannelLayout fromInt(int channel) {
      Companion.getClass();
      return ChannelLookup.fromChannel(channel);
   }
}
