/*
 * Reads and sizes TagInfo2 messages. decode walks the tagged fields until the end marker, passing
 * tag 1 to the int32 adapter and tag 2 to the string adapter.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class TagInfoAdapter2 extends ProtoAdapter<TagInfo2> {
   public TagInfoAdapter2() {
      super(FieldEncoding.LENGTH_DELIMITED, TagInfo2.class);
   }

   public int encodedSize(TagInfo2 message) {
      // INT32 is sized as a varint, so tag_name 5 costs 2 bytes (key plus one byte). A negative
      // value costs 11 bytes, because int32 negatives are sign-extended to ten bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, message.tag_name) + ProtoAdapter.STRING.encodedSizeWithTag(2, message.tag_value) + message.unknownFields().size();
   }

   public void encode(ProtoWriter writer, TagInfo2 message) throws IOException {
   }

   public TagInfo2 decode(ProtoReader reader) throws IOException {
      TagInfo2 message = new TagInfo2();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         if (tag != 1) {
            if (tag != 2) {
               // skip fields this message does not know
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
               message.tag_value = ProtoAdapter.STRING.decode(reader);
            }
         } else {
            // A repeated tag 1 replaces any earlier tag_name.
            message.tag_name = ProtoAdapter.INT32.decode(reader);
         }
      }
   }
}
