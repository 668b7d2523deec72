/*
 * Reads a DiscountInfo2 message from protobuf wire data and computes its encoded size. It uses tag
 * 1 for a string title, tag 2 for a TextStyle3 and tag 3 for an ExceptionInfo. decode fills a new
 * DiscountInfo2 as tags arrive and encodedSize adds up the same three tags, so both must agree on
 * the numbering.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class DiscountInfoAdapter extends ProtoAdapter {
   public DiscountInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DiscountInfo2.class);
   }

   @Override
   public final int encodedSize(Object o) {
      DiscountInfo2 value = (DiscountInfo2)o;
      // A null title adds 0; a 3-character ASCII title adds 1 key byte, 1 length byte and 3 bytes,
      // 5 in all.
      int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.discount_title);
      ProtoAdapter<TextStyle3> textAdapter = TextStyle3.ADAPTER;
      size = size + textAdapter.encodedSizeWithTag(2, value.discount_text) + ExceptionInfo.ADAPTER.encodedSizeWithTag(3, value.discount_info);
      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) {
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      DiscountInfo2 value = new DiscountInfo2();
      long token = reader.beginMessage();

      while(true) {
         switch(reader.nextTag()) {
            case -1:
               reader.endMessage(token);
               return value;
            case 1:
               value.discount_title = ProtoAdapter.STRING.decode(reader);
               break;
            case 2:
               value.discount_text = TextStyle3.ADAPTER.decode(reader);
               break;
            case 3:
               value.discount_info = ExceptionInfo.ADAPTER.decode(reader);
               break;
            // Unlisted tags are consumed and dropped, so later known fields still decode.
            default:
               // Skip unknown fields
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }
}
