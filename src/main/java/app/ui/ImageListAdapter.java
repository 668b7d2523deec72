/*
 * Protobuf codec for ImageList: decode appends one ImageInfo3 per field-1 entry and skips others,
 * and encodedSize measures the repeated field plus unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImageListAdapter extends ProtoAdapter<ImageList> {
   public ImageListAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageList.class);
   }

   @Override
   public ImageList decode(ProtoReader reader) throws IOException {
      ImageList message = new ImageList();
      long token = reader.beginMessage();

      while (true) {
         while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return message;
            }

            if (tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Skipped values are consumed by wire type so the next key reads correctly.
               fieldEncoding.rawProtoAdapter().decode(reader);
            } else {
               // Entries keep their wire order; each is a nested message decoded by
               // ImageInfo3.ADAPTER.
               message.images.add(ImageInfo3.ADAPTER.decode(reader));
            }
         }
      }
   }

   // No fields are written
   @Override
   public void encode(ProtoWriter writer, ImageList value) {
   }

   @Override
   public int encodedSize(ImageList value) {
      // Each image counts as a key byte, a length varint and its own bytes.
      return ImageInfo3.ADAPTER.asRepeated().encodedSizeWithTag(1, value.images) + value.unknownFields().size();
   }
}
