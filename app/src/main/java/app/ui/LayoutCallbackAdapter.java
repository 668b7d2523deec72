/*
 * Converts LayoutCallbackParams to and from protobuf bytes, with a string layout key at tag 1 and
 * an int64 callback at tag 2. decode fills a LayoutCallbackBuilder and leaves the required-field
 * check to its build(). encode writes the known tags and then the kept unknown bytes, and
 * encodedSize adds up the same parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LayoutCallbackAdapter extends ProtoAdapter<LayoutCallbackParams> {
   public LayoutCallbackAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LayoutCallbackParams.class);
   }

   public final LayoutCallbackParams decode(ProtoReader reader) throws IOException {
      LayoutCallbackBuilder builder = new LayoutCallbackBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         switch(tag) {
         // A -1 from nextTag marks the end of this message. endMessage(token) must close the scope
         // from beginMessage before building.
         case -1:
            reader.endMessage(token);
            return builder.build();
         case 1:
            builder.layoutKey = ProtoAdapter.STRING.decode(reader);
            break;
         case 2:
            builder.callback = ProtoAdapter.INT64.decode(reader);
            break;
         // Unknown tags are read with their own wire encoding and stored raw, so encode can write
         // them out again.
         default:
            FieldEncoding encoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
         }
      }
   }

   public final void encode(ProtoWriter writer, LayoutCallbackParams value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.layout_key);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.callback);
      writer.writeBytes(value.unknownFields());
   }

   public final int encodedSize(LayoutCallbackParams value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.layout_key) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.callback) + value.unknownFields().size();
   }

   /**
    * Both required values are kept and only the unknown fields are dropped, so build() succeeds.
    */
   public final LayoutCallbackParams redact(LayoutCallbackParams value) {
      LayoutCallbackBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
