/*
 * Converts ContainerSourceMessage to and from protobuf bytes, with an int64 container at tag 1 and
 * a string source at tag 2. Decoding fills a ContainerSourceBuilder one field at a time and leaves
 * the required-field check to its build(). Encoding and encodedSize must cover the same fields in
 * the same order, so the computed size matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ContainerSourceAdapter extends ProtoAdapter<ContainerSourceMessage> {
   public ContainerSourceAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ContainerSourceMessage.class);
   }

   public final ContainerSourceMessage decode(ProtoReader reader) throws IOException {
      ContainerSourceBuilder builder = new ContainerSourceBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         switch(tag) {
         // nextTag returns -1 once this message's bytes are used up. endMessage(token) closes the
         // scope that beginMessage opened, and only then does the builder check the required
         // fields.
         case -1:
            reader.endMessage(token);
            return builder.build();
         case 1:
            builder.container = ProtoAdapter.INT64.decode(reader);
            break;
         case 2:
            builder.source = ProtoAdapter.STRING.decode(reader);
            break;
         // Unrecognized tags are stored raw on the builder, so encode writes them back unchanged.
         default:
            FieldEncoding encoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
         }
      }
   }

   public final void encode(ProtoWriter writer, ContainerSourceMessage value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.container);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source);
      writer.writeBytes(value.unknownFields());
   }

   public final int encodedSize(ContainerSourceMessage value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.container) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source) + value.unknownFields().size();
   }

   /**
    * Only the unknown fields are dropped, so build() passes for any message that already had both
    * values.
    */
   public final ContainerSourceMessage redact(ContainerSourceMessage value) {
      ContainerSourceBuilder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
   }
}
