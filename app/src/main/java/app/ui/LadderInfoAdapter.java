/*
 * Decodes LadderInfo from protobuf bytes and reports its encoded size. Tag 1 becomes face_value,
 * tag 2 becomes required_amount, and any other tag is read and dropped.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LadderInfoAdapter extends ProtoAdapter<LadderInfo> {
   public LadderInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LadderInfo.class);
   }

   public int encodedSize(LadderInfo message) {
      // Each string costs a key byte, a length prefix and its UTF-8 bytes, and a null field counts
      // 0. For example, face_value "10" alone gives 1 + 1 + 2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, message.face_value) + ProtoAdapter.STRING.encodedSizeWithTag(2, message.required_amount) + message.unknownFields().size();
   }

   public void encode(ProtoWriter writer, LadderInfo message) throws IOException {
   }

   public LadderInfo decode(ProtoReader reader) throws IOException {
      LadderInfo message = new LadderInfo();
      long token = reader.beginMessage();

      while (true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         // If a tag repeats, the later value overwrites the earlier one, so the last occurrence
         // wins.
         if (tag != 1) {
            if (tag != 2) {
               // skip fields this message does not know
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
            } else {
               message.required_amount = ProtoAdapter.STRING.decode(reader);
            }
         } else {
            message.face_value = ProtoAdapter.STRING.decode(reader);
         }
      }
   }
}
