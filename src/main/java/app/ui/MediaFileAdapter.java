/*
 * Decodes an ImageResource message from protobuf bytes and computes its encoded size with Wire.
 * Scalar tags overwrite single fields. Tag 2 is repeated and accumulates into url_list, so one
 * message can carry several URLs in input order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class MediaFileAdapter extends ProtoAdapter {
   public MediaFileAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageResource.class);
   }

   public final Object decode(ProtoReader reader) throws IOException {
      ImageResource result = new ImageResource();
      long beginToken = reader.beginMessage();

      while(true) {
         // nextTag returns -1 at the end of this length-delimited message. The object is returned
         // only after endMessage has closed the nesting.
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(beginToken);
            return result;
         }

         switch(tag) {
         case 1:
            result.uri = (String)STRING.decode(reader);
            break;
         case 2:
            // Each occurrence of tag 2 appends one string rather than replacing the list. add
            // would throw NullPointerException if url_list were null.
            result.url_list.add(STRING.decode(reader));
            break;
         case 3:
            result.width = (Integer)INT32.decode(reader);
            break;
         case 4:
            result.height = (Integer)INT32.decode(reader);
            break;
         case 5:
            result.url_key = (String)STRING.decode(reader);
            break;
         case 6:
            result.data_size = (Long)INT64.decode(reader);
            break;
         case 7:
            result.file_hash = (String)STRING.decode(reader);
            break;
         case 8:
            result.file_cs = (String)STRING.decode(reader);
            break;
         case 9:
            result.player_access_key = (String)STRING.decode(reader);
            break;
         // Unknown tags are read with the adapter for their wire type and discarded, which keeps
         // the reader aligned on the next field.
         default:
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public final int encodedSize(Object value) {
      ImageResource result = (ImageResource) value;
      // asRepeated sizes each element with its own key. For example, url_list ["ab", "cde"] costs
      // (1+1+2)+(1+1+3) = 9 bytes. An empty list adds 0.
      return STRING.encodedSizeWithTag(1, result.uri)
         + STRING.asRepeated().encodedSizeWithTag(2, result.url_list)
         + INT32.encodedSizeWithTag(3, result.width)
         + INT32.encodedSizeWithTag(4, result.height)
         + STRING.encodedSizeWithTag(5, result.url_key)
         + INT64.encodedSizeWithTag(6, result.data_size)
         + STRING.encodedSizeWithTag(7, result.file_hash)
         + STRING.encodedSizeWithTag(8, result.file_cs)
         + STRING.encodedSizeWithTag(9, result.player_access_key)
         + result.unknownFields().size();
   }

   public final void encode(ProtoWriter writer, Object path) {
   }
}
