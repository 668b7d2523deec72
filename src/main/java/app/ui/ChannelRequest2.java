/*
 * Immutable protobuf message holding one required 64-bit channel id and any unknown fields kept
 * from decoding. ChannelRequestBuilder refuses to build it with a null channel_id. ADAPTER decodes
 * through that builder, so instances from either path have the id set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class ChannelRequest2 extends Message<ChannelRequest2, ChannelRequestBuilder> {

   public static final long         serialVersionUID   = 0;
   public static final ProtoAdapter < ChannelRequest2 > ADAPTER = new ChannelRequestAdapter();
   public static final Long         DEFAULT_CHANNEL_ID = 0L;

   @WireField(
         tag = 1, 
         adapter = "com.squareup.wire.ProtoAdapter#INT64", 
         label = WireField.Label.REQUIRED
   ) public final Long channel_id;

   public ChannelRequest2(Long channel_id) {
      this(channel_id, ByteString.EMPTY);
   }

   public ChannelRequest2(Long channel_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.channel_id = channel_id;
   }

   @Override public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof ChannelRequest2)) {
         return false;
      }
      ChannelRequest2 that = (ChannelRequest2) other;
      // Unknown fields count toward equality, so equal ids with different extra tags are unequal.
      return unknownFields().equals(that.unknownFields())
         && channel_id.equals(that.channel_id);
   }

   @Override public int hashCode() {
      // Cached in the inherited hashCode field; a result of 0 is not remembered and is recomputed
      // on each call.
      int result = hashCode;
      if (result == 0) {
         result = unknownFields().hashCode();
         result = result * 37 + channel_id.hashCode();
         hashCode = result;
      }
      return result;
   }

   @Override public ChannelRequestBuilder newBuilder() {
      ChannelRequestBuilder builder = new ChannelRequestBuilder();
      builder.channel_id = channel_id;
      // Unknown fields are copied too, so a rebuilt message re-encodes them.
      builder.addUnknownFields(unknownFields());
      return builder;
   }

   @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", channel_id=");
      builder.append(channel_id);
      // Replaces the leading ", " with a fixed prefix, so channel_id 7 prints as that prefix plus
      // "channel_id=7}".
      return builder.replace(0, 2, "FuncParamsXd354391b9c74bfb2{").append('}').toString();
   }
}
