/*
 * Mutable builder for LinkMicMember; the public fields are set directly, and build fails unless
 * both are non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMemberBuilder extends Message.Builder<LinkMicMember, LinkMicMemberBuilder> {
   public Long   uid;

   public String link_mic_id;

   public LinkMicMemberBuilder() {
   }

   @Override
   public final LinkMicMember build() {
      if (uid == null || link_mic_id == null) {
         // missingRequiredFields always throws
         ProtoChecks.missingRequiredFields(uid, "uid", link_mic_id, "link_mic_id");
         throw null;
      }
      // Unknown fields collected during decoding pass into the new member.
      return new LinkMicMember(uid, link_mic_id, super.buildUnknownFields());
   }
}
