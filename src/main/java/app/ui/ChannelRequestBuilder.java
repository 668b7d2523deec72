/*
 * Mutable builder for ChannelRequest2; callers set channel_id directly, and build refuses to
 * create a message while it is null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ChannelRequestBuilder extends Message.Builder<ChannelRequest2, ChannelRequestBuilder> {
   public Long channel_id;

   public ChannelRequestBuilder() {
   }

   @Override
   public final ChannelRequest2 build() {
      if (channel_id == null) {
         // missingRequiredFields always throws
         ProtoChecks.missingRequiredFields(channel_id, "channel_id");
         throw null;
      }
      // Unknown fields gathered by addUnknownField are handed to the message.
      return new ChannelRequest2(channel_id, super.buildUnknownFields());
   }
}
