/*
 * Converts LinkMicCohostStreamConfig2 to and from protobuf bytes, with the id as field 1 and any
 * other fields passed through as unknown fields. decode fills a LinkMicCohostStreamConfigBuilder
 * tag by tag and then calls build(), so input lacking field 1 fails there. encode and encodedSize
 * must write and count the same fields in the same order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicCohostStreamConfigAdapter extends ProtoAdapter<LinkMicCohostStreamConfig2> {
   public int encodedSize(LinkMicCohostStreamConfig2 value) {
      // Unknown fields are stored already encoded, so their byte length is added as is.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.screen_share_stream_id) + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, LinkMicCohostStreamConfig2 value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_share_stream_id);
      writer.writeBytes(value.unknownFields());
   }

   public LinkMicCohostStreamConfig2 redact(LinkMicCohostStreamConfig2 value) {
      LinkMicCohostStreamConfigBuilder builder = value.newBuilder();
      // Only the unknown fields are removed; the id is kept.
      builder.clearUnknownFields();
      return builder.build();
   }

   public LinkMicCohostStreamConfigAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicCohostStreamConfig2.class);
   }

   public LinkMicCohostStreamConfig2 decode(ProtoReader reader) throws IOException {
      LinkMicCohostStreamConfigBuilder builder = new LinkMicCohostStreamConfigBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // -1 marks the end of this message's bytes; endMessage must receive the token returned by
         // beginMessage.
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            FieldEncoding encoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
         } else {
            // A repeated field 1 overwrites the earlier value.
            builder.screen_share_stream_id = ProtoAdapter.STRING.decode(reader);
         }
      }
   }
}
