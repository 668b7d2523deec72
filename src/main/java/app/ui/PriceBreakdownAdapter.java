/*
 * Reads a PriceBreakdown from protobuf wire data and computes its encoded size across five tags.
 * total and discount are PriceInfo3 messages, while product_total and total_discount are plain
 * strings. sales_tax is a full BillItem2, so its sizing and decoding run through BillItemAdapter,
 * including any nested sub_items. decode and encodedSize must keep the same tag for each field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class PriceBreakdownAdapter extends ProtoAdapter {
   public PriceBreakdownAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, PriceBreakdown.class);
   }

   @Override
   public final int encodedSize(Object o) {
      PriceBreakdown value = (PriceBreakdown)o;
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      int size = stringAdapter.encodedSizeWithTag(1, value.product_total);
      ProtoAdapter<PriceInfo3> priceAdapter = PriceInfo3.ADAPTER;
      // priceAdapter is reused for tags 2 and 5; tag 3 is sized as a string even though tag 2
      // holds a PriceInfo3, matching how decode reads each.
      size = size + priceAdapter.encodedSizeWithTag(2, value.total) + stringAdapter.encodedSizeWithTag(3, value.total_discount) + BillItem2.ADAPTER.encodedSizeWithTag(4, value.sales_tax) + priceAdapter.encodedSizeWithTag(5, value.discount);
      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) {
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      PriceBreakdown value = new PriceBreakdown();
      long token = reader.beginMessage();

      while(true) {
         switch(reader.nextTag()) {
            case -1:
               reader.endMessage(token);
               return value;
            case 1:
               value.product_total = ProtoAdapter.STRING.decode(reader);
               break;
            case 2:
               value.total = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 3:
               value.total_discount = ProtoAdapter.STRING.decode(reader);
               break;
            case 4:
               // Decoding sales_tax recurses through BillItem2.ADAPTER, which opens its own nested
               // message boundary.
               value.sales_tax = BillItem2.ADAPTER.decode(reader);
               break;
            case 5:
               value.discount = PriceInfo3.ADAPTER.decode(reader);
               break;
            default:
               // Skip unknown fields
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }
}
