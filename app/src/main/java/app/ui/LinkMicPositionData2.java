/*
 * Protobuf message that wraps exactly one required nested position message as field 1.
 * LinkMicPositionDataAdapter encodes and decodes it. LinkMicPositionDataBuilder assembles it and
 * requires the nested message to be present, and newBuilder copies an instance back into that
 * builder for edits.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.WireField.Label;

import okio.ByteString;

public final class LinkMicPositionData2 extends Message<LinkMicPositionData2, LinkMicPositionDataBuilder> {
   public static final ProtoAdapter<LinkMicPositionData2> ADAPTER = new LinkMicPositionDataAdapter();
   public static final long serialVersionUID = 0L;
   @WireField(
      adapter = "link_mic_sdk.proto.LinkMicLinkPosData#ADAPTER",
      label = Label.REQUIRED,
      tag = 1
   )
   public final LinkMicLinkPosData link;

   public LinkMicPositionData2(LinkMicLinkPosData link) {
      this(link, ByteString.EMPTY);
   }

   public LinkMicPositionData2(LinkMicLinkPosData link, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.link = link;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof LinkMicPositionData2)) {
         return false;
      } else {
         LinkMicPositionData2 o = (LinkMicPositionData2)other;
         // Equality is by value: unknown fields are compared first, then the nested message is
         // compared with its own equals.
         return this.unknownFields().equals(o.unknownFields()) && this.link.equals(o.link);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // Folds the nested message hash into the unknown-field hash with multiplier 37 and caches
         // the result; 0 marks the cache as empty.
         result = this.unknownFields().hashCode() * 37 + this.link.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public LinkMicPositionDataBuilder newBuilder() {
      LinkMicPositionDataBuilder builder = new LinkMicPositionDataBuilder();
      // The builder refers to the same immutable nested instance rather than a copy.
      builder.link = this.link;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", link=").append(this.link);
      // Produces LinkMicPositionData{link=...}, with the nested message rendered by its own
      // toString.
      return builder.replace(0, 2, "LinkMicPositionData{").append('}').toString();
   }
}
