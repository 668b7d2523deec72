/*
 * Sizes and decodes AddonInfo messages for the Wire protobuf runtime. The constructor builds two
 * map adapters once, and both encodedSize and decode reuse them, so fields 2 and 9 are handled
 * with the same entry layout in each. decode creates a fresh AddonInfo and fills it field by field
 * while the current message still has tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.Map;

public final class AddonInfoAdapter extends ProtoAdapter<AddonInfo> {
  /**
   * Map adapter for field 2. Each entry is a nested record with the string key at tag 1 and the
   * boolean value at tag 2.
   */
  public final ProtoAdapter<Map<String, Boolean>> selectedMapAdapter;
  /**
   * Map adapter for field 9, with the same entry layout as field 2 but with a DeliveryInfo message
   * as the value at tag 2.
   */
  public final ProtoAdapter<Map<String, DeliveryInfo>> mainOrderMapAdapter;

  public AddonInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, AddonInfo.class);
    selectedMapAdapter = newMapAdapter(STRING, BOOL);
    mainOrderMapAdapter = newMapAdapter(STRING, DeliveryInfo.ADAPTER);
  }

  @Override
  public int encodedSize(AddonInfo value) {
    // Sums each field's tagged size. Wire counts 0 for a null field, and counts one tagged record
    // per element of a list or map entry. Example: addon_title "ab" at tag 3 costs one key byte,
    // one length byte and two data bytes, 4 in all. The total leaves out this message's own key
    // and length prefix.
    return ProductSku.ADAPTER.asRepeated().encodedSizeWithTag(1, value.packed_skus)
        + selectedMapAdapter.encodedSizeWithTag(2, value.is_selected)
        + STRING.encodedSizeWithTag(3, value.addon_title)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.type)
        + ExpandableToast.ADAPTER.encodedSizeWithTag(5, value.notice)
        + STRING.asRepeated().encodedSizeWithTag(6, value.filtered_sku_list)
        + STRING.encodedSizeWithTag(7, value.da_info)
        + TemplateText2.ADAPTER.encodedSizeWithTag(8, value.addon_order_title)
        + mainOrderMapAdapter.encodedSizeWithTag(9, value.addon_sku_to_main_order)
        + ProtoAdapter.INT32.encodedSizeWithTag(10, value.addon_scene)
        + STRING.encodedSizeWithTag(11, value.recommend_scene)
        + AddonProductConfig.ADAPTER.encodedSizeWithTag(12, value.addon_ui_config)
        + ButtonNameWrapper.ADAPTER.encodedSizeWithTag(13, value.addon_order_button)
        + STRING.encodedSizeWithTag(14, value.addon_display_product_id)
        + STRING.encodedSizeWithTag(15, value.recommend_session_id)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, AddonInfo value) {
  }

  @Override
  public AddonInfo decode(ProtoReader reader) throws IOException {
    AddonInfo value = new AddonInfo();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1; ) {
      switch (tag) {
        case 1:
          // Each tag-1 record appends one element, so a repeated field arrives as several records
          // that accumulate in wire order.
          value.packed_skus.add(ProductSku.ADAPTER.decode(reader));
          break;
        case 2:
          // The map adapter yields the entry from a single record, and putAll merges it in, so a
          // key seen twice keeps its later value.
          value.is_selected.putAll(selectedMapAdapter.decode(reader));
          break;
        case 3:
          value.addon_title = STRING.decode(reader);
          break;
        case 4:
          value.type = ProtoAdapter.INT32.decode(reader);
          break;
        case 5:
          value.notice = ExpandableToast.ADAPTER.decode(reader);
          break;
        case 6:
          value.filtered_sku_list.add(STRING.decode(reader));
          break;
        case 7:
          value.da_info = STRING.decode(reader);
          break;
        case 8:
          value.addon_order_title = TemplateText2.ADAPTER.decode(reader);
          break;
        case 9:
          value.addon_sku_to_main_order.putAll(mainOrderMapAdapter.decode(reader));
          break;
        case 10:
          value.addon_scene = ProtoAdapter.INT32.decode(reader);
          break;
        case 11:
          value.recommend_scene = STRING.decode(reader);
          break;
        case 12:
          value.addon_ui_config = AddonProductConfig.ADAPTER.decode(reader);
          break;
        case 13:
          value.addon_order_button = ButtonNameWrapper.ADAPTER.decode(reader);
          break;
        case 14:
          value.addon_display_product_id = STRING.decode(reader);
          break;
        case 15:
          value.recommend_session_id = STRING.decode(reader);
          break;
        default:
          // Any tag without a case has its value read by a raw adapter that matches its wire
          // encoding, and the value is then dropped. This keeps the reader aligned on the next
          // tag.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
          break;
      }
    }
    reader.endMessage(token);
    return value;
  }
}
