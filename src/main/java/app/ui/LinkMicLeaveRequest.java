/*
 * Immutable protobuf message with three required fields, plus unknown fields kept from decoding: a
 * 64-bit uid and the strings link_mic_id and leave_reason. LinkMicLeaveRequestBuilder refuses to
 * build while any of the three is null. equals and hashCode rely on that by calling methods on
 * each field directly. newBuilder copies every field back, so a message can be changed and
 * rebuilt.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLeaveRequest extends Message<LinkMicLeaveRequest, LinkMicLeaveRequestBuilder> {

   public static final long         serialVersionUID = 0;
   public static final ProtoAdapter < LinkMicLeaveRequest > ADAPTER = new LinkMicLeaveRequestAdapter();
   public static final Long         DEFAULT_UID      = 0L;

   @WireField(
         tag = 1, 
         adapter = "com.squareup.wire.ProtoAdapter#INT64", 
         label = WireField.Label.REQUIRED
   ) public final Long   uid;

   @WireField(
         tag = 2, 
         adapter = "com.squareup.wire.ProtoAdapter#STRING", 
         label = WireField.Label.REQUIRED
   ) public final String link_mic_id;

   @WireField(
         tag = 3, 
         adapter = "com.squareup.wire.ProtoAdapter#STRING", 
         label = WireField.Label.REQUIRED
   ) public final String leave_reason;

   public LinkMicLeaveRequest(Long uid, String link_mic_id, String leave_reason) {
      this(uid, link_mic_id, leave_reason, ByteString.EMPTY);
   }

   public LinkMicLeaveRequest(Long uid, String link_mic_id, String leave_reason, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.link_mic_id = link_mic_id;
      this.leave_reason = leave_reason;
   }

   @Override public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof LinkMicLeaveRequest)) {
         return false;
      }
      LinkMicLeaveRequest that = (LinkMicLeaveRequest) other;
      // Unknown fields are compared first, so messages with equal values but different extra tags
      // are unequal.
      return unknownFields().equals(that.unknownFields())
         && uid.equals(that.uid)
         && link_mic_id.equals(that.link_mic_id)
         && leave_reason.equals(that.leave_reason);
   }

   @Override public int hashCode() {
      // Cached in the inherited hashCode field; each field folds in as result * 37 + its hash, and
      // a final value of 0 is recomputed on every call.
      int result = hashCode;
      if (result == 0) {
         result = unknownFields().hashCode();
         result = result * 37 + uid.hashCode();
         result = result * 37 + link_mic_id.hashCode();
         result = result * 37 + leave_reason.hashCode();
         hashCode = result;
      }
      return result;
   }

   @Override public LinkMicLeaveRequestBuilder newBuilder() {
      LinkMicLeaveRequestBuilder builder = new LinkMicLeaveRequestBuilder();
      builder.uid = uid;
      builder.link_mic_id = link_mic_id;
      builder.leave_reason = leave_reason;
      builder.addUnknownFields(unknownFields());
      return builder;
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", uid=");
      builder.append(uid);
      builder.append(", link_mic_id=");
      builder.append(link_mic_id);
      builder.append(", leave_reason=");
      builder.append(leave_reason);
      // Replaces the leading ", " with a fixed prefix; uid 3, id "a" and reason "x" print as that
      // prefix plus "uid=3, link_mic_id=a, leave_reason=x}".
      return builder.replace(0, 2, "FuncParamsXf1ccf5e4d2c6211f{").append('}').toString();
   }
}
