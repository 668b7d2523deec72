/*
 * Sizes and decodes ProductSellingInfo in protobuf wire format by dispatching each of tags 1 to 14
 * to the adapter for that field's type. Strings use the STRING adapter, integers use INT32 and
 * nested messages use their own static ADAPTER, and any other tag is skipped. encodedSize sums
 * each field's tagged size with the retained unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class ProductSellingInfoAdapter extends ProtoAdapter<ProductSellingInfo> {
  public ProductSellingInfoAdapter() {
    super(FieldEncoding.LENGTH_DELIMITED, ProductSellingInfo.class);
  }

  @Override
  public int encodedSize(ProductSellingInfo value) {
    // All 14 field numbers are below 16, so each tag key takes 1 byte. As an example, title "Hi"
    // gives 1 + 1 length + 2 = 4, and position 5 gives 1 + 1 = 2; null fields add 0.
    return Icon3.ADAPTER.encodedSizeWithTag(1, value.icon) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) + CouponColor.ADAPTER.encodedSizeWithTag(3, value.background_color) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.description) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.button_type) + CouponColor.ADAPTER.encodedSizeWithTag(6, value.label_color) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.position) + TemplateText2.ADAPTER.encodedSizeWithTag(8, value.selling_point_data) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.da_info) + CountdownInfo.ADAPTER.encodedSizeWithTag(10, value.selling_point_countdown) + ProtoAdapter.INT32.encodedSizeWithTag(11, value.style) + ProtoAdapter.INT32.encodedSizeWithTag(12, value.tag_type) + ProtoAdapter.INT32.encodedSizeWithTag(13, value.product_badge_type) + PopUpEnvelope.ADAPTER.encodedSizeWithTag(14, value.lockup_badge_ui) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ProductSellingInfo value) throws IOException {
  }

  @Override
  public ProductSellingInfo decode(ProtoReader reader) throws IOException {
    ProductSellingInfo message = new ProductSellingInfo();
    long token = reader.beginMessage();
    // Tags can arrive in any order and be repeated, and each case assigns directly, so the last
    // value of a tag wins, including for nested messages.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: message.icon = Icon3.ADAPTER.decode(reader); break;
        case 2: message.title = ProtoAdapter.STRING.decode(reader); break;
        case 3: message.background_color = CouponColor.ADAPTER.decode(reader); break;
        case 4: message.description = ProtoAdapter.STRING.decode(reader); break;
        case 5: message.button_type = ProtoAdapter.STRING.decode(reader); break;
        case 6: message.label_color = CouponColor.ADAPTER.decode(reader); break;
        case 7: message.position = ProtoAdapter.INT32.decode(reader); break;
        case 8: message.selling_point_data = TemplateText2.ADAPTER.decode(reader); break;
        case 9: message.da_info = ProtoAdapter.STRING.decode(reader); break;
        case 10: message.selling_point_countdown = CountdownInfo.ADAPTER.decode(reader); break;
        case 11: message.style = ProtoAdapter.INT32.decode(reader); break;
        case 12: message.tag_type = ProtoAdapter.INT32.decode(reader); break;
        case 13: message.product_badge_type = ProtoAdapter.INT32.decode(reader); break;
        case 14: message.lockup_badge_ui = PopUpEnvelope.ADAPTER.decode(reader); break;
        default: {
          // Tags outside 1 to 14 are read through the raw adapter for their wire encoding and
          // discarded, so the reader stays aligned and they are not kept.
          reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
        }
      }
    }
    // The token from beginMessage must be returned here; endMessage checks that the body was fully
    // consumed at its declared length.
    reader.endMessage(token);
    return message;
  }
}
