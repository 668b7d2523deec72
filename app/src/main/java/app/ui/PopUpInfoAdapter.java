/*
 * Converts PopUpInfo to and from the protobuf wire format, mapping tags 1 to 6 onto its string
 * fields. decode fills a fresh instance one field at a time. encode and encodedSize walk the same
 * tags in the same order, so the size they compute matches the bytes written.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PopUpInfoAdapter extends ProtoAdapter<PopUpInfo> {
   public PopUpInfoAdapter() {
      // Embedded PopUpInfo values are written as length-delimited records.
      super(FieldEncoding.LENGTH_DELIMITED, PopUpInfo.class);
   }

   public PopUpInfo decode(ProtoReader reader) throws IOException {
      PopUpInfo value = new PopUpInfo();
      // The token marks this message's bounds. nextTag returns -1 once they are reached, and
      // endMessage must be given the same token back.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return value;
         }

         // A tag seen twice overwrites the earlier value, so the last occurrence wins.
         switch(tag) {
         case 1:
            value.title = ProtoAdapter.STRING.decode(reader);
            break;
         case 2:
            value.sub_title = ProtoAdapter.STRING.decode(reader);
            break;
         case 3:
            value.button_text = ProtoAdapter.STRING.decode(reader);
            break;
         case 4:
            value.highlight_text = ProtoAdapter.STRING.decode(reader);
            break;
         case 5:
            value.highlight_color = ProtoAdapter.STRING.decode(reader);
            break;
         case 6:
            value.pop_up_image_url = ProtoAdapter.STRING.decode(reader);
            break;
         default:
            // Unknown tags are read with the adapter for their wire type so the reader moves past
            // them. The value is dropped rather than kept in unknownFields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            fieldEncoding.rawProtoAdapter().decode(reader);
         }
      }
   }

   public void encode(ProtoWriter writer, PopUpInfo value) throws IOException {
      // Null fields write nothing. A title of "Hi" writes key 0x0A, length 2 and two data bytes,
      // four bytes in all.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.button_text);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.highlight_text);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.highlight_color);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.pop_up_image_url);
      writer.writeBytes(value.unknownFields());
   }

   public int encodedSize(PopUpInfo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
         + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_title)
         + ProtoAdapter.STRING.encodedSizeWithTag(3, value.button_text)
         + ProtoAdapter.STRING.encodedSizeWithTag(4, value.highlight_text)
         + ProtoAdapter.STRING.encodedSizeWithTag(5, value.highlight_color)
         + ProtoAdapter.STRING.encodedSizeWithTag(6, value.pop_up_image_url)
         + value.unknownFields().size();
   }
}
