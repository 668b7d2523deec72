/*
 * Immutable protobuf message pairing an optional byte payload in avatar with a required
 * link_mic_id string, plus unknown fields kept from decoding. LinkMicAvatarBuilder rejects a null
 * link_mic_id, so equals and hashCode dereference it directly. Those same methods treat avatar as
 * possibly null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicAvatar extends Message<LinkMicAvatar, LinkMicAvatarBuilder> {

   public static final long         serialVersionUID = 0;
   public static final ProtoAdapter < LinkMicAvatar > ADAPTER = new LinkMicAvatarAdapter();
   public static final ByteString   DEFAULT_AVATAR   = ByteString.EMPTY;

   @WireField(
         tag = 1, 
         adapter = "com.squareup.wire.ProtoAdapter#BYTES", 
         label = WireField.Label.OPTIONAL
   ) public final ByteString avatar;

   @WireField(
         tag = 2, 
         adapter = "com.squareup.wire.ProtoAdapter#STRING", 
         label = WireField.Label.REQUIRED
   ) public final String     link_mic_id;

   public LinkMicAvatar(ByteString avatar, String link_mic_id) {
      this(avatar, link_mic_id, ByteString.EMPTY);
   }

   public LinkMicAvatar(ByteString avatar, String link_mic_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.avatar = avatar;
      this.link_mic_id = link_mic_id;
   }

   @Override public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof LinkMicAvatar)) {
         return false;
      }
      LinkMicAvatar that = (LinkMicAvatar) other;
      // avatar may be null, so it goes through a null-tolerant comparison; unknown fields also
      // count toward equality.
      return unknownFields().equals(that.unknownFields())
         && ProtoChecks.nullSafeEquals(avatar, that.avatar)
         && link_mic_id.equals(that.link_mic_id);
   }

   @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
         result = unknownFields().hashCode();
         // A null avatar contributes 0. The total is cached in the inherited hashCode field unless
         // it comes out as 0.
         result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
         result = result * 37 + link_mic_id.hashCode();
         hashCode = result;
      }
      return result;
   }

   @Override public LinkMicAvatarBuilder newBuilder() {
      LinkMicAvatarBuilder builder = new LinkMicAvatarBuilder();
      builder.avatar = avatar;
      builder.link_mic_id = link_mic_id;
      builder.addUnknownFields(unknownFields());
      return builder;
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      // A null avatar is left out of the text rather than printed as null.
      if (avatar != null)
         builder.append(", avatar=").append(avatar);
      builder.append(", link_mic_id=");
      builder.append(link_mic_id);
      // The leading ", " becomes a fixed prefix; with no avatar and id "a", the output is that
      // prefix plus "link_mic_id=a}".
      return builder.replace(0, 2, "FuncParamsX01b19a479072d838{").append('}').toString();
   }
}
