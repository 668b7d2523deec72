/*
 * Mutable holder whose build returns a ChannelConfig2 only when config, channel_id and
 * event_listener are all non-null, and otherwise passes each value with its name to
 * ListUtils15.throwMissingFields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ChannelConfigBuilder extends Message.Builder<ChannelConfig2, ChannelConfigBuilder> {
   public Long config;
   public Long channel_id;
   public MoltenFfiInstanceMsg2 event_listener;

   @Override
   public final ChannelConfig2 build() {
      Long configValue = this.config;
      if (configValue != null && this.channel_id != null && this.event_listener != null) {
         return new ChannelConfig2(config, channel_id, event_listener, this.buildUnknownFields());
      } else {
         ListUtils15.throwMissingFields(configValue, "config", this.channel_id, "channel_id", this.event_listener, "event_listener");
         // Ends the branch for the compiler; reaching it raises NullPointerException.
         throw null;
      }
   }
}
