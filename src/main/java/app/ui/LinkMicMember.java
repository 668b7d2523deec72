/*
 * Immutable protobuf message holding a required 64-bit uid and a required link_mic_id string, plus
 * unknown fields kept from decoding. LinkMicMemberBuilder refuses to build while either field is
 * null. That lets equals and hashCode call methods on both fields without null checks.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMember extends Message<LinkMicMember, LinkMicMemberBuilder> {

   public static final long         serialVersionUID = 0;
   public static final ProtoAdapter < LinkMicMember > ADAPTER = new LinkMicMemberAdapter();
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

   public LinkMicMember(Long uid, String link_mic_id) {
      this(uid, link_mic_id, ByteString.EMPTY);
   }

   public LinkMicMember(Long uid, String link_mic_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.link_mic_id = link_mic_id;
   }

   @Override public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof LinkMicMember)) {
         return false;
      }
      LinkMicMember that = (LinkMicMember) other;
      // Unknown fields take part in equality, so the same uid and id with different extra tags
      // compare unequal.
      return unknownFields().equals(that.unknownFields())
         && uid.equals(that.uid)
         && link_mic_id.equals(that.link_mic_id);
   }

   @Override public int hashCode() {
      // The result is cached in the inherited hashCode field; a computed 0 is not cached and is
      // recomputed.
      int result = hashCode;
      if (result == 0) {
         result = unknownFields().hashCode();
         result = result * 37 + uid.hashCode();
         result = result * 37 + link_mic_id.hashCode();
         hashCode = result;
      }
      return result;
   }

   @Override public LinkMicMemberBuilder newBuilder() {
      LinkMicMemberBuilder builder = new LinkMicMemberBuilder();
      builder.uid = uid;
      builder.link_mic_id = link_mic_id;
      // Unknown fields are copied, so a rebuilt member keeps them.
      builder.addUnknownFields(unknownFields());
      return builder;
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", uid=");
      builder.append(uid);
      builder.append(", link_mic_id=");
      builder.append(link_mic_id);
      // The leading ", " is swapped for a fixed prefix, so uid 9 and id "m" print as that prefix
      // plus "uid=9, link_mic_id=m}".
      return builder.replace(0, 2, "FuncParamsX84e6720e52274106{").append('}').toString();
   }
}
