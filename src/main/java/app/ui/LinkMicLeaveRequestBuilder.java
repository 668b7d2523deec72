/*
 * Mutable builder for LinkMicLeaveRequest. Callers assign the public fields, or newBuilder on a
 * message refills them, and build checks that all three are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicLeaveRequestBuilder extends Message.Builder<LinkMicLeaveRequest, LinkMicLeaveRequestBuilder> {
   public Long   uid;

   public String link_mic_id;

   public String leave_reason;

   public LinkMicLeaveRequestBuilder() {
   }

   @Override
   public final LinkMicLeaveRequest build() {
      if (uid == null || link_mic_id == null || leave_reason == null) {
         // missingRequiredFields always throws
         ProtoChecks.missingRequiredFields(uid, "uid", link_mic_id, "link_mic_id", leave_reason, "leave_reason");
         throw null;
      }
      // Unknown fields gathered through addUnknownField go into the new message.
      return new LinkMicLeaveRequest(uid, link_mic_id, leave_reason, super.buildUnknownFields());
   }
}
