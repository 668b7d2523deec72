/*
 * Converts ParentChildPair to and from the protobuf wire format as a length-delimited message,
 * using ParentChildPairBuilder while decoding. encode and encodedSize must stay in step: both
 * cover tag 1, then tag 2, then the unknown bytes.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class ParentChildPairAdapter extends ProtoAdapter {
   public ParentChildPairAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ParentChildPair.class);
   }

   public final Object decode(ProtoReader reader) throws IOException {
      ParentChildPairBuilder builder = new ParentChildPairBuilder();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // -1 marks the end of this message; build() then throws if either tag was absent.
         if (tag == -1) {
            reader.endMessage(token);
            return builder.build();
         }

         if (tag != 1) {
            if (tag != 2) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Any other tag is kept as an unknown field so that encode writes it back
               // unchanged. A known tag that appears twice overwrites the earlier value.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               builder.child = INT64.decode(reader);
            }
         } else {
            builder.parent = INT64.decode(reader);
         }
      }
   }

   public final void encode(ProtoWriter writer, Object value) throws IOException {
      ParentChildPair message = (ParentChildPair)value;
      ProtoAdapter<Long> adapter = INT64;
      adapter.encodeWithTag(writer, 1, message.parent);
      adapter.encodeWithTag(writer, 2, message.child);
      writer.writeBytes(message.unknownFields());
   }

   public final int encodedSize(Object value) {
      ParentChildPair message = (ParentChildPair)value;
      ProtoAdapter<Long> adapter = INT64;
      int parentSize = adapter.encodedSizeWithTag(1, message.parent);
      // Example: parent 5 costs 1+1 bytes and child 300 costs 1+2, giving 5 plus the unknown
      // bytes; a negative int64 takes 10 varint bytes.
      return adapter.encodedSizeWithTag(2, message.child) + parentSize + message.unknownFields().size();
   }

   public final Object redact(Object value) {
      ParentChildPairBuilder builder = ((ParentChildPair)value).newBuilder();
      // Only the unknown fields are dropped; parent and child are copied as they are.
      builder.clearUnknownFields();
      return builder.build();
   }
}
