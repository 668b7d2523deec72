/*
 * Reads a BillItem2 from protobuf wire data and computes its encoded byte size, using tags 1 to 27
 * plus 101 and 102. decode builds a fresh BillItem2 and fills it as tags arrive, handing nested
 * messages to each type's own ADAPTER; this includes BillItem2.ADAPTER for sub_items, so decoding
 * recurses. encodedSize adds up per-field sizes using the same tag numbers, so the tag a field
 * uses in one method has to match the other.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class BillItemAdapter extends ProtoAdapter {
   public BillItemAdapter() {
      // LENGTH_DELIMITED marks a BillItem2 as an embedded message when it appears inside another
      // message, such as sub_items here or fields of BillSummary and PriceBreakdown.
      super(FieldEncoding.LENGTH_DELIMITED, BillItem2.class);
   }

   @Override
   public final int encodedSize(Object o) {
      BillItem2 value = (BillItem2)o;
      ProtoAdapter<Integer> int32Adapter = ProtoAdapter.INT32;
      // encodedSizeWithTag counts the field key plus the value and gives 0 for a null field, so
      // unset fields add nothing; for example item_type = 5 at tag 1 costs 1 key byte plus 1
      // varint byte, 2 in all.
      int size = int32Adapter.encodedSizeWithTag(1, value.item_type);
      ProtoAdapter<String> stringAdapter = ProtoAdapter.STRING;
      size = size + stringAdapter.encodedSizeWithTag(2, value.item_name);
      ProtoAdapter<PriceInfo3> priceAdapter = PriceInfo3.ADAPTER;
      size = size + priceAdapter.encodedSizeWithTag(3, value.item_price);
      ProtoAdapter<Icon3> iconAdapter = Icon3.ADAPTER;
      // Repeated fields are sized per element, each with its own key, and an empty list adds 0.
      // Tags 16 and above need a two-byte key: tag 101 with the length-delimited wire type gives
      // 101*8+2 = 810, which takes two varint bytes.
      size = size + iconAdapter.encodedSizeWithTag(4, value.logo) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.item_text_color) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.item_text) + BillItem2.ADAPTER.asRepeated().encodedSizeWithTag(7, value.sub_items) + ProtoAdapter.INT32.encodedSizeWithTag(8, value.item_text_font) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.item_explain) + TemplateText2.ADAPTER.encodedSizeWithTag(10, value.popup_explain) + ButtonText.ADAPTER.encodedSizeWithTag(11, value.popup_button) + TemplateText2.ADAPTER.encodedSizeWithTag(12, value.rich_text_item_name) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.group_name) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.sku_ids) + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.has_popup) + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.has_divider) + iconAdapter.asRepeated().encodedSizeWithTag(17, value.popup_banner) + priceAdapter.encodedSizeWithTag(18, value.item_original_price) + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.has_pullup_sheet) + iconAdapter.encodedSizeWithTag(20, value.pullup_sheet_icon) + ProtoAdapter.INT32.encodedSizeWithTag(21, value.vertical_divider_style) + ProtoAdapter.INT32.encodedSizeWithTag(22, value.popup_style) + ProtoAdapter.STRING.encodedSizeWithTag(23, value.da_info) + ProtoAdapter.STRING.encodedSizeWithTag(24, value.item_name_en) + ColoredText2.ADAPTER.encodedSizeWithTag(25, value.item_suffix) + TemplateText2.ADAPTER.encodedSizeWithTag(26, value.item_name_rich_text) + TcExplanation.ADAPTER.encodedSizeWithTag(27, value.tc_explanation) + CardContent2.ADAPTER.encodedSizeWithTag(101, value.pop_up) + CardInfo9.ADAPTER.encodedSizeWithTag(102, value.pullup_sheet);
      // Unknown-field bytes already held by the message are added unchanged to the total.
      int unknownSize = value.unknownFields().size();
      return size + unknownSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object o) {
   }

   @Override
   public final Object decode(ProtoReader reader) throws IOException {
      BillItem2 value = new BillItem2();
      // beginMessage returns a token for the current message boundary; endMessage(token) is called
      // with it once nextTag reports -1, so an enclosing read resumes at the right place.
      long token = reader.beginMessage();

      while(true) {
         switch(reader.nextTag()) {
            // nextTag returns -1 when the reader reaches the end of this message, and the filled
            // value is returned then.
            case -1:
               reader.endMessage(token);
               return value;
            case 1:
               // Singular fields are assigned, so if a tag repeats in the input the last value
               // read wins.
               value.item_type = ProtoAdapter.INT32.decode(reader);
               break;
            case 2:
               value.item_name = ProtoAdapter.STRING.decode(reader);
               break;
            case 3:
               value.item_price = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 4:
               value.logo = Icon3.ADAPTER.decode(reader);
               break;
            case 5:
               value.item_text_color = ProtoAdapter.INT32.decode(reader);
               break;
            case 6:
               value.item_text = ProtoAdapter.STRING.decode(reader);
               break;
            case 7:
               // Each occurrence of tag 7 decodes one nested item and appends it, so list order
               // follows input order; nesting recurses through this same adapter.
               value.sub_items.add(BillItem2.ADAPTER.decode(reader));
               break;
            case 8:
               value.item_text_font = ProtoAdapter.INT32.decode(reader);
               break;
            case 9:
               value.item_explain = ProtoAdapter.STRING.decode(reader);
               break;
            case 10:
               value.popup_explain = TemplateText2.ADAPTER.decode(reader);
               break;
            case 11:
               value.popup_button = ButtonText.ADAPTER.decode(reader);
               break;
            case 12:
               value.rich_text_item_name = TemplateText2.ADAPTER.decode(reader);
               break;
            case 13:
               value.group_name = ProtoAdapter.STRING.decode(reader);
               break;
            case 14:
               value.sku_ids.add(ProtoAdapter.STRING.decode(reader));
               break;
            case 15:
               value.has_popup = ProtoAdapter.BOOL.decode(reader);
               break;
            case 16:
               value.has_divider = ProtoAdapter.BOOL.decode(reader);
               break;
            case 17:
               value.popup_banner.add(Icon3.ADAPTER.decode(reader));
               break;
            case 18:
               value.item_original_price = PriceInfo3.ADAPTER.decode(reader);
               break;
            case 19:
               value.has_pullup_sheet = ProtoAdapter.BOOL.decode(reader);
               break;
            case 20:
               value.pullup_sheet_icon = Icon3.ADAPTER.decode(reader);
               break;
            case 21:
               value.vertical_divider_style = ProtoAdapter.INT32.decode(reader);
               break;
            case 22:
               value.popup_style = ProtoAdapter.INT32.decode(reader);
               break;
            case 23:
               value.da_info = ProtoAdapter.STRING.decode(reader);
               break;
            case 24:
               value.item_name_en = ProtoAdapter.STRING.decode(reader);
               break;
            case 25:
               value.item_suffix = ColoredText2.ADAPTER.decode(reader);
               break;
            case 26:
               value.item_name_rich_text = TemplateText2.ADAPTER.decode(reader);
               break;
            case 27:
               value.tc_explanation = TcExplanation.ADAPTER.decode(reader);
               break;
            case 101:
               value.pop_up = CardContent2.ADAPTER.decode(reader);
               break;
            case 102:
               value.pullup_sheet = CardInfo9.ADAPTER.decode(reader);
               break;
            // Any tag not listed is read with the adapter for its wire encoding and the result
            // discarded, which leaves the reader positioned on the next field.
            default:
               // Skip unknown fields
               reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
         }
      }
   }
}
