/*
 * Protobuf codec for ParentChildZOrder. decode fills a ParentChildZOrderBuilder tag by tag, and
 * encode writes tags 1, 2 and 3 in order, followed by the stored unknown bytes. encodedSize must
 * return exactly the number of bytes that encode produces.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ParentChildZOrderAdapter extends ProtoAdapter {
   public ParentChildZOrderAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ParentChildZOrder.class);
   }

   public final Object decode(ProtoReader reader) throws IOException {
      ParentChildZOrderBuilder builder = new ParentChildZOrderBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            // Throws through the builder if parent, child or z_order never appeared in the input.
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  // An unrecognised tag is decoded with the raw adapter for its wire encoding and
                  // stored, so re-encoding reproduces it after the known fields.
                  builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               } else {
                  builder.z_order = INT64.decode(reader);
               }
            } else {
               builder.child = INT64.decode(reader);
            }
         } else {
            builder.parent = INT64.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, Object value) throws IOException {
      ParentChildZOrder message = (ParentChildZOrder)value;
      ProtoAdapter<Long> adapter = INT64;
      adapter.encodeWithTag(writer, 1, message.parent);
      adapter.encodeWithTag(writer, 2, message.child);
      adapter.encodeWithTag(writer, 3, message.z_order);
      writer.writeBytes(message.unknownFields());
   }

   public final int encodedSize(Object value) {
      ParentChildZOrder message = (ParentChildZOrder)value;
      ProtoAdapter<Long> adapter = INT64;
      int parentSize = adapter.encodedSizeWithTag(1, message.parent);
      int childSize = adapter.encodedSizeWithTag(2, message.child);
      // Example: parent 1, child 2 and z_order 3 each take one tag byte and one varint byte, so
      // the total is 6 plus the unknown-field length.
      return adapter.encodedSizeWithTag(3, message.z_order) + childSize + parentSize + message.unknownFields().size();
   }

   public final Object redact(Object value) {
      ParentChildZOrderBuilder builder = ((ParentChildZOrder)value).newBuilder();
      // Known values stay in place; only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
   }
}
