/*
 * Mutable builder for LinkMicRequest3; callers set its public fields, and build rejects the
 * message unless both are non-null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicRequestBuilder2 extends Message.Builder<LinkMicRequest3, LinkMicRequestBuilder2> {
   public Long   uid;

   public String link_mic_id;

   public LinkMicRequestBuilder2() {
   }

   @Override
   public final LinkMicRequest3 build() {
      if (uid == null || link_mic_id == null) {
         // missingRequiredFields always throws
         ProtoChecks.missingRequiredFields(uid, "uid", link_mic_id, "link_mic_id");
         throw null;
      }
      // Unknown fields collected by addUnknownField travel into the new message.
      return new LinkMicRequest3(uid, link_mic_id, super.buildUnknownFields());
   }
}
