/*
 * Wire adapter that converts LinkMicApplyCallbackParams to and from protobuf bytes. decode loops
 * over tags: it sends tag 1 to the apply-parameter adapter and tag 2 to the callback adapter, and
 * keeps anything else as unknown fields. The builder then checks that both fields are set. encode,
 * encodedSize and redact go through the same two fields in tag order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicApplyCallbackParamsAdapter extends ProtoAdapter<LinkMicApplyCallbackParams> {
   public LinkMicApplyCallbackParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicApplyCallbackParams.class);
   }

   public LinkMicApplyCallbackParams decode(ProtoReader reader) throws IOException {
      LinkMicApplyCallbackParamsBuilder builder = new LinkMicApplyCallbackParamsBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // A tag of -1 marks the end of this message's bytes; endMessage must run before build so
         // the reader returns to the enclosing message's scope.
         if(tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         switch(tag) {
         case 1:
            // A repeated tag overwrites the earlier value instead of merging with it.
            builder.param = (LinkMicApplyParam2)LinkMicApplyParam2.ADAPTER.decode(reader);
            break;
         case 2:
            builder.callback = (MoltenFfiInstanceMsg2)MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
            break;
         // Any other tag is kept as raw data of its wire type, so re-encoding carries it through.
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
         }
      }
   }

   public void encode(ProtoWriter writer, LinkMicApplyCallbackParams value) throws IOException {
      LinkMicApplyParam2.ADAPTER.encodeWithTag(writer, 1, value.param);
      MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, value.callback);
      // Unknown bytes go last, after both known fields.
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(LinkMicApplyCallbackParams value) {
      // Must match encode exactly: each field's tagged size plus the raw unknown bytes, because
      // Wire uses this value for the length prefix.
      return LinkMicApplyParam2.ADAPTER.encodedSizeWithTag(1, value.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, value.callback) + value.unknownFields().size();
   }

   public LinkMicApplyCallbackParams redact(LinkMicApplyCallbackParams value) {
      LinkMicApplyCallbackParamsBuilder builder = value.newBuilder();
      builder.param = (LinkMicApplyParam2)LinkMicApplyParam2.ADAPTER.redact(builder.param);
      builder.callback = (MoltenFfiInstanceMsg2)MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback);
      // Both nested messages are redacted recursively, and unknown fields are removed because
      // their contents cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
   }
}
