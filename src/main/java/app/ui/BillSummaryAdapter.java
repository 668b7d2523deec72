/*
 * Decodes a BillSummary from protobuf wire data and computes its encoded size, mapping tags 1 to
 * 34 onto its fields. decode takes the tags in whatever order they arrive and hands nested
 * messages to their own adapters. Among these is BillItem2.ADAPTER, used for bill_items,
 * total_bill_item and hsa_fsa_bill_item, so both sizing and decoding recurse into BillItemAdapter.
 * encodedSize and decode use the same tag for each field; changing one without the other would
 * misalign sizes and decoded values.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BillSummaryAdapter extends ProtoAdapter {
   public BillSummaryAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, BillSummary.class);
   }

   @Override
   public final int encodedSize(Object o) {
      BillSummary value = (BillSummary)o;
      ProtoAdapter<BillItem2> billItemAdapter = BillItem2.ADAPTER;
      // asRepeated sizes each list element with its own key and length prefix; an empty bill_items
      // list contributes 0, as does any null singular field below.
      int size = billItemAdapter.asRepeated().encodedSizeWithTag(1, value.bill_items);
      ProtoAdapter<PriceInfo3> priceAdapter = PriceInfo3.ADAPTER;
      // total and total_discount share the PriceInfo3 adapter; each non-null one adds a one-byte
      // key, a length varint and the nested message's own encodedSize.
      size += priceAdapter.encodedSizeWithTag(2, value.total) + priceAdapter.encodedSizeWithTag(3, value.total_discount);
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      // desc_color is sized as INT64, a varint of the long value, so a small value like 255 takes
      // 2 bytes plus the 1-byte key, 3 in all.
      size = size + stringAdapter.encodedSizeWithTag(4, value.desc) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.desc_color) + priceAdapter.encodedSizeWithTag(6, value.origin);
      ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
      // From tag 16 on, keys take two bytes: 16*8+2 = 130 exceeds 127, so total_bill_item and
      // later fields each pay one more key byte than tags 1 to 15.
      size = size + int32Adapter.encodedSizeWithTag(7, value.tips) + stringAdapter.encodedSizeWithTag(8, value.title) + stringAdapter.encodedSizeWithTag(9, value.link) + int32Adapter.encodedSizeWithTag(10, value.sku_total_quantity) + priceAdapter.encodedSizeWithTag(11, value.payment_before_pay_promotion) + Icon3.ADAPTER.encodedSizeWithTag(12, value.total_logo) + stringAdapter.encodedSizeWithTag(13, value.addon_discount_desc) + stringAdapter.encodedSizeWithTag(14, value.cart_bottom_discount_desc) + stringAdapter.encodedSizeWithTag(15, value.product_tax_desc) + billItemAdapter.encodedSizeWithTag(16, value.total_bill_item) + stringAdapter.encodedSizeWithTag(17, value.name) + int32Adapter.encodedSizeWithTag(18, value.status) + CartBottomBarInfo.ADAPTER.encodedSizeWithTag(19, value.cart_bottom_bar_info) + SavedAmountMessage.ADAPTER.encodedSizeWithTag(20, value.aggr_meta_info) + BillItemList.ADAPTER.encodedSizeWithTag(21, value.checkout_bottom_bar_info) + stringAdapter.encodedSizeWithTag(22, value.sub_title) + stringAdapter.encodedSizeWithTag(23, value.total_icon_info);
      ProtoAdapter<InstallmentInfo4> installmentAdapter = InstallmentInfo4.ADAPTER;
      // total_price_sub_text (tag 24) is a single InstallmentInfo4, while
      // total_price_sub_text_list (tag 31) is a list of the same type, sized through asRepeated.
      size = size + installmentAdapter.encodedSizeWithTag(24, value.total_price_sub_text) + int32Adapter.encodedSizeWithTag(25, value.desc_type) + stringAdapter.encodedSizeWithTag(26, value.da_info) + int32Adapter.encodedSizeWithTag(27, value.style) + stringAdapter.encodedSizeWithTag(28, value.invisible_params) + stringAdapter.encodedSizeWithTag(29, value.total_discount_benefit_text) + BenefitInfo2.ADAPTER.encodedSizeWithTag(30, value.cart_checkout_button_info) + installmentAdapter.asRepeated().encodedSizeWithTag(31, value.total_price_sub_text_list) + EarnInfo.ADAPTER.encodedSizeWithTag(32, value.bonus_info) + MessageType9.ADAPTER.encodedSizeWithTag(33, value.payment_method) + billItemAdapter.encodedSizeWithTag(34, value.hsa_fsa_bill_item);
      // Unknown-field bytes already held by the message are added unchanged to the total.
      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) {
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      BillSummary value = new BillSummary();
      // The token from beginMessage marks this message's boundary and is passed back to endMessage
      // once nextTag returns -1.
      long token = reader.beginMessage();

      while(true) {
         switch(reader.nextTag()) {
            case -1:
               reader.endMessage(token);
               return value;
            case 1:
               // Each tag 1 occurrence appends one decoded BillItem2, so bill_items keeps input
               // order and may hold duplicates.
               value.bill_items.add(BillItem2.ADAPTER.decode(reader));
               break;
            case 2:
               // Singular fields are overwritten on each occurrence; with two tag 2 entries the
               // second PriceInfo3 replaces the first.
               value.total = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 3:
               value.total_discount = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 4:
               value.desc = ProtoAdapter.STRING.decode(reader);
               break;
            case 5:
               value.desc_color = ProtoAdapter.INT64.decode(reader);
               break;
            case 6:
               value.origin = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 7:
               value.tips = ProtoAdapter.INT32.decode(reader);
               break;
            case 8:
               value.title = ProtoAdapter.STRING.decode(reader);
               break;
            case 9:
               value.link = ProtoAdapter.STRING.decode(reader);
               break;
            case 10:
               value.sku_total_quantity = ProtoAdapter.INT32.decode(reader);
               break;
            case 11:
               value.payment_before_pay_promotion = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 12:
               value.total_logo = Icon3.ADAPTER.decode(reader);
               break;
            case 13:
               value.addon_discount_desc = ProtoAdapter.STRING.decode(reader);
               break;
            case 14:
               value.cart_bottom_discount_desc = ProtoAdapter.STRING.decode(reader);
               break;
            case 15:
               value.product_tax_desc = ProtoAdapter.STRING.decode(reader);
               break;
            case 16:
               // total_bill_item (16) and hsa_fsa_bill_item (34) reuse BillItem2.ADAPTER, so they
               // decode exactly like list entries but into single fields.
               value.total_bill_item = BillItem2.ADAPTER.decode(reader);
               break;
            case 17:
               value.name = ProtoAdapter.STRING.decode(reader);
               break;
            case 18:
               value.status = ProtoAdapter.INT32.decode(reader);
               break;
            case 19:
               value.cart_bottom_bar_info = CartBottomBarInfo.ADAPTER.decode(reader);
               break;
            case 20:
               value.aggr_meta_info = SavedAmountMessage.ADAPTER.decode(reader);
               break;
            case 21:
               value.checkout_bottom_bar_info = BillItemList.ADAPTER.decode(reader);
               break;
            case 22:
               value.sub_title = ProtoAdapter.STRING.decode(reader);
               break;
            case 23:
               value.total_icon_info = ProtoAdapter.STRING.decode(reader);
               break;
            case 24:
               value.total_price_sub_text = InstallmentInfo4.ADAPTER.decode(reader);
               break;
            case 25:
               value.desc_type = ProtoAdapter.INT32.decode(reader);
               break;
            case 26:
               value.da_info = ProtoAdapter.STRING.decode(reader);
               break;
            case 27:
               value.style = ProtoAdapter.INT32.decode(reader);
               break;
            case 28:
               value.invisible_params = ProtoAdapter.STRING.decode(reader);
               break;
            case 29:
               value.total_discount_benefit_text = ProtoAdapter.STRING.decode(reader);
               break;
            case 30:
               value.cart_checkout_button_info = BenefitInfo2.ADAPTER.decode(reader);
               break;
            case 31:
               // Tag 31 appends, unlike tag 24, which replaces total_price_sub_text.
               value.total_price_sub_text_list.add(InstallmentInfo4.ADAPTER.decode(reader));
               break;
            case 32:
               value.bonus_info = EarnInfo.ADAPTER.decode(reader);
               break;
            case 33:
               value.payment_method = MessageType9.ADAPTER.decode(reader);
               break;
            case 34:
               value.hsa_fsa_bill_item = BillItem2.ADAPTER.decode(reader);
               break;
            // Unlisted tags are read with the raw adapter for their wire encoding and discarded,
            // so decoding continues at the next field instead of stopping.
            default:
               // Skip unknown fields
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }
}
