/*
 * Wire adapter for LinkMicApplyResponse. decode collects the apply parameters from tag 1, the JSON
 * string from tag 2 and the byte payload from tag 3, keeps other tags as unknown fields, and
 * leaves the required-field check to the builder. encode and encodedSize follow the same tag order
 * and skip null payloads. redact rebuilds the message without unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class LinkMicApplyResponseAdapter extends ProtoAdapter<LinkMicApplyResponse> {
   public LinkMicApplyResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicApplyResponse.class);
   }

   public LinkMicApplyResponse decode(ProtoReader reader) throws IOException {
      LinkMicApplyResponseBuilder builder = new LinkMicApplyResponseBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // -1 signals the end of the current message; endMessage checks the consumed length
         // against the token before the message is built.
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch(tag) {
         case 1:
            builder.param = (LinkMicApplyParam2)LinkMicApplyParam2.ADAPTER.decode(reader);
            break;
         case 2:
            builder.rspJson = (String)ProtoAdapter.STRING.decode(reader);
            break;
         case 3:
            // The bytes are kept as an opaque ByteString; this adapter does not parse them.
            builder.rspPb = (ByteString)ProtoAdapter.BYTES.decode(reader);
            break;
         default:
            // Unrecognized tags are read as raw values of their wire type and kept for
            // re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   public void encode(ProtoWriter writer, LinkMicApplyResponse value) throws IOException {
      LinkMicApplyParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
      // A null rsp_json or rsp_pb produces no bytes, so its absence survives a round trip.
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rsp_json);
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.rsp_pb);
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(LinkMicApplyResponse value) {
      // Must equal the byte count that encode produces; null payloads add 0.
      return LinkMicApplyParam2.ADAPTER.encodedSizeWithTag(1, value.param) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.rsp_json) + ProtoAdapter.BYTES.encodedSizeWithTag(3, value.rsp_pb) + value.unknownFields().size();
   }

   public LinkMicApplyResponse redact(LinkMicApplyResponse value) {
      LinkMicApplyResponseBuilder builder = value.newBuilder();
      // Only param is redacted recursively; rsp_json and rsp_pb are copied unchanged, and unknown
      // fields are removed afterwards.
      builder.param = (LinkMicApplyParam2)LinkMicApplyParam2.ADAPTER.redact(builder.param);
      builder.clearUnknownFields();
      return builder.build();
   }
}
