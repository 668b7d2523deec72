/*
 * Immutable protobuf message holding a required 64-bit uid and a required link_mic_id string,
 * along with unknown fields kept from decoding. When built through LinkMicRequestBuilder2 or
 * decoded by ADAPTER, both fields are set. equals, hashCode and toString use them directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicRequest3 extends Message<LinkMicRequest3, LinkMicRequestBuilder2> {

   public static final long         serialVersionUID = 0;
   /**
    * Adapter shared by every instance; the base constructor receives it, so encoding goes through
    * LinkMicRequestAdapter2.
    */
   public static final ProtoAdapter < LinkMicRequest3 > ADAPTER = new LinkMicRequestAdapter2();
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

   public LinkMicRequest3(Long uid, String link_mic_id) {
      this(uid, link_mic_id, ByteString.EMPTY);
   }

   public LinkMicRequest3(Long uid, String link_mic_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.uid = uid;
      this.link_mic_id = link_mic_id;
   }

   @Override public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof LinkMicRequest3)) {
         return false;
      }
      LinkMicRequest3 that = (LinkMicRequest3) other;
      // Unknown fields count toward equality along with uid and link_mic_id.
      return unknownFields().equals(that.unknownFields())
         && uid.equals(that.uid)
         && link_mic_id.equals(that.link_mic_id);
   }

   @Override public int hashCode() {
      // Cached in the inherited hashCode field; a computed 0 is never stored, so it is recomputed
      // on each call.
      int result = hashCode;
      if (result == 0) {
         result = unknownFields().hashCode();
         result = result * 37 + uid.hashCode();
         result = result * 37 + link_mic_id.hashCode();
         hashCode = result;
      }
      return result;
   }

   @Override public LinkMicRequestBuilder2 newBuilder() {
      LinkMicRequestBuilder2 builder = new LinkMicRequestBuilder2();
      builder.uid = uid;
      builder.link_mic_id = link_mic_id;
      builder.addUnknownFields(unknownFields());
      return builder;
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", uid=");
      builder.append(uid);
      builder.append(", link_mic_id=");
      builder.append(link_mic_id);
      // The leading ", " is replaced by a fixed prefix, so uid 4 and id "z" print as that prefix
      // plus "uid=4, link_mic_id=z}".
      return builder.replace(0, 2, "FuncParamsX08240fb2afb17ffe{").append('}').toString();
   }
}
