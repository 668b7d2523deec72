/*
 * Wire adapter that streams LinkMicPositionData2 to and from protobuf bytes. decode reads tags
 * until the message ends, sends tag 1 to the nested position adapter and keeps every other tag as
 * an unknown field, then lets the builder check the required field. encode and encodedSize follow
 * the same layout.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicPositionDataAdapter extends ProtoAdapter<LinkMicPositionData2> {
   public LinkMicPositionDataAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicPositionData2.class);
   }

   public LinkMicPositionData2 decode(ProtoReader reader) throws IOException {
      LinkMicPositionDataBuilder builder = new LinkMicPositionDataBuilder();
      // The token from beginMessage must be passed back to endMessage so the reader can confirm
      // that the nested length was consumed exactly.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         // Unrecognized tags are read with the raw adapter for their wire type and stored
         // verbatim, so they reappear on encode.
         if(tag != 1) {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
         } else {
            // If tag 1 appears more than once, the last occurrence wins.
            builder.link = LinkMicLinkPosData.ADAPTER.decode(reader);
         }
      }
   }

   public void encode(ProtoWriter writer, LinkMicPositionData2 value) throws IOException {
      LinkMicLinkPosData.ADAPTER.encodeWithTag(writer, 1, value.link);
      // Unknown fields are written after field 1, so their original position relative to it is not
      // kept.
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(LinkMicPositionData2 value) {
      return LinkMicLinkPosData.ADAPTER.encodedSizeWithTag(1, value.link) + value.unknownFields().size();
   }

   public LinkMicPositionData2 redact(LinkMicPositionData2 value) {
      LinkMicPositionDataBuilder builder = value.newBuilder();
      builder.link = LinkMicLinkPosData.ADAPTER.redact(builder.link);
      // Redaction drops unknown fields after recursively redacting the nested message.
      builder.clearUnknownFields();
      return builder.build();
   }
}
