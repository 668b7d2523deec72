/*
 * Sizes, writes and reads Rect2 as four INT32 fields with tags 1 (top), 2 (left), 3 (right) and 4
 * (bottom). Unknown-field bytes are carried through when writing but skipped when reading.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RectAdapter extends ProtoAdapter<Rect2> {
   public RectAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Rect2.class);
   }

   public int encodedSize(Rect2 value) {
      // Each non-null edge costs one tag byte plus its varint, and null edges add 0. For example,
      // top = 5 takes 1 + 1 = 2 bytes, top = 300 takes 1 + 2 = 3, and a negative edge is
      // sign-extended to a 10-byte varint, so 11.
      ProtoAdapter adapter = INT32;
      int topSize = adapter.encodedSizeWithTag(1, value.top);
      int leftSize = adapter.encodedSizeWithTag(2, value.left);
      int rightSize = adapter.encodedSizeWithTag(3, value.right);
      int bottomSize = adapter.encodedSizeWithTag(4, value.bottom);
      return bottomSize + (topSize + leftSize + rightSize) + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, Rect2 value) throws IOException {
      // Fields are written in tag order, and null edges are left out. The unknown-field bytes
      // follow unchanged, so the byte count matches encodedSize.
      ProtoAdapter adapter = INT32;
      adapter.encodeWithTag(writer, 1, value.top);
      adapter.encodeWithTag(writer, 2, value.left);
      adapter.encodeWithTag(writer, 3, value.right);
      adapter.encodeWithTag(writer, 4, value.bottom);
      writer.writeBytes(value.unknownFields());
   }

   public Rect2 decode(ProtoReader reader) throws IOException {
      Rect2 message = new Rect2();
      long token = reader.beginMessage();

      while(true) {
         // A repeated tag overwrites the earlier edge, so the last occurrence wins. Because decode
         // records no unknown fields, a decoded Rect2 re-encodes only its four edges.
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               if (tag != 3) {
                  if (tag != 4) {
                     // Unknown fields are read and dropped.
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     encoding.rawProtoAdapter().decode(reader);
                  } else {
                     message.bottom = INT32.decode(reader);
                  }
               } else {
                  message.right = INT32.decode(reader);
               }
            } else {
               message.left = INT32.decode(reader);
            }
         } else {
            message.top = INT32.decode(reader);
         }
      }
   }
}
