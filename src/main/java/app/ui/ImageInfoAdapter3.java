/*
 * Reads an ImageLabelInfo from protobuf wire data and computes its encoded size: two INT32
 * dimensions at tags 1 and 2 and two ImageResource messages at tags 3 and 4. decode fills a new
 * ImageLabelInfo tag by tag, and encodedSize adds up those same four tags plus any stored
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ImageInfoAdapter3 extends ProtoAdapter {
   public ImageInfoAdapter3() {
      super(FieldEncoding.LENGTH_DELIMITED, ImageLabelInfo.class);
   }

   @Override
   public final int encodedSize(Object o) {
      ImageLabelInfo value = (ImageLabelInfo)o;
      ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
      // For example, height 100 and width 200 give 2 and 3 bytes: one key byte each, with 100
      // fitting in one varint byte and 200 needing two.
      int size = int32Adapter.encodedSizeWithTag(1, value.height) + int32Adapter.encodedSizeWithTag(2, value.width);
      ProtoAdapter<ImageResource> imageAdapter = ImageResource.ADAPTER;
      size = size + imageAdapter.encodedSizeWithTag(3, value.label_large) + imageAdapter.encodedSizeWithTag(4, value.label_thumb);
      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) {
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      ImageLabelInfo value = new ImageLabelInfo();
      long token = reader.beginMessage();

      while(true) {
         switch(reader.nextTag()) {
            case -1:
               reader.endMessage(token);
               return value;
            case 1:
               // Repeated height or width tags overwrite, so the last value read is kept.
               value.height = ProtoAdapter.INT32.decode(reader);
               break;
            case 2:
               value.width = ProtoAdapter.INT32.decode(reader);
               break;
            case 3:
               value.label_large = ImageResource.ADAPTER.decode(reader);
               break;
            case 4:
               value.label_thumb = ImageResource.ADAPTER.decode(reader);
               break;
            default:
               // Skip unknown fields
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }
}
