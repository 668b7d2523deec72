/*
 * Maps ProductItem3 to protobuf fields: sku 1, code 2, name 3, quantity 4 as a 64-bit varint, and
 * unit price 5 as a string. decode creates an empty ProductItem3 and assigns each recognized tag
 * straight onto it until the reader reports the end of the message.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProductItemAdapter extends ProtoAdapter<ProductItem3> {
   public ProductItemAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ProductItem3.class);
   }

   public int encodedSize(ProductItem3 value) {
      // Null fields add zero bytes, since Wire's encodedSizeWithTag returns 0 for null; for
      // example, a quantity of 3 costs 2 bytes, one for the tag key and one for the varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.item_product_sku) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_product_code) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_product_name) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.item_quantity) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.item_unit_price) + value.unknownFields().size();
   }

   public void encode(ProtoWriter writer, ProductItem3 value) throws IOException {
   }

   public ProductItem3 decode(ProtoReader reader) throws IOException {
      ProductItem3 message = new ProductItem3();
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         if (tag == -1) {
            reader.endMessage(token);
            return message;
         }

         switch(tag) {
         case 1:
            message.item_product_sku = ProtoAdapter.STRING.decode(reader);
            break;
         case 2:
            message.item_product_code = ProtoAdapter.STRING.decode(reader);
            break;
         case 3:
            message.item_product_name = ProtoAdapter.STRING.decode(reader);
            break;
         case 4:
            message.item_quantity = ProtoAdapter.INT64.decode(reader);
            break;
         case 5:
            message.item_unit_price = ProtoAdapter.STRING.decode(reader);
            break;
         default:
            // Unknown fields are read and dropped
            FieldEncoding encoding = reader.peekFieldEncoding();
            // Decoding the value still consumes its bytes, so the next nextTag call starts at a
            // field boundary.
            encoding.rawProtoAdapter().decode(reader);
         }
      }
   }
}
