/*
 * Reads and writes Scene4 in protobuf form, where tag 1 is an int32 and tags 2 to 4 are strings.
 * encode and encodedSize list the tags in one order and must stay in step when a field is added.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SceneAdapter extends ProtoAdapter<Scene4> {
   public SceneAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Scene4.class);
   }

   public Scene4 decode(ProtoReader reader) throws IOException {
      Scene4 value = new Scene4();
      // Bounds decoding to this message; the matching endMessage runs when nextTag reports -1.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return value;
         }

         switch(tag) {
         case 1:
            value.scene = ProtoAdapter.INT32.decode(reader);
            break;
         case 2:
            value.category_id = ProtoAdapter.STRING.decode(reader);
            break;
         case 3:
            value.name = ProtoAdapter.STRING.decode(reader);
            break;
         case 4:
            value.metric_name = ProtoAdapter.STRING.decode(reader);
            break;
         default:
            // Skips a tag this adapter does not know, which keeps the reader aligned; the skipped
            // value is not stored.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public void encode(ProtoWriter writer, Scene4 value) throws IOException {
      // A scene of 5 costs two bytes, key 0x08 plus one varint byte, while a negative value takes
      // a ten-byte varint.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.scene);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.metric_name);
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(Scene4 value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.scene)
         + ProtoAdapter.STRING.encodedSizeWithTag(2, value.category_id)
         + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
         + ProtoAdapter.STRING.encodedSizeWithTag(4, value.metric_name)
         + value.unknownFields().size();
   }
}
