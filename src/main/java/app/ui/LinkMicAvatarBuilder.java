/*
 * Mutable builder for LinkMicAvatar with public fields; build accepts a null avatar but refuses a
 * null link_mic_id.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LinkMicAvatarBuilder extends Message.Builder<LinkMicAvatar, LinkMicAvatarBuilder> {
   public ByteString avatar;

   public String     link_mic_id;

   public LinkMicAvatarBuilder() {
   }

   @Override
   public final LinkMicAvatar build() {
      if (link_mic_id == null) {
         // missingRequiredFields always throws
         ProtoChecks.missingRequiredFields(link_mic_id, "link_mic_id");
         throw null;
      }
      // Unknown fields collected during decoding are passed along to the message.
      return new LinkMicAvatar(avatar, link_mic_id, super.buildUnknownFields());
   }
}
