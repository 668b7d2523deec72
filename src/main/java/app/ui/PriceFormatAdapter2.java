/*
 * Converts PriceFormat values for the Wire runtime. encodedSize totals the bytes of twenty-five
 * tagged fields plus retained unknown bytes, and decode rebuilds a PriceFormat from a
 * length-limited run of tags. Most fields are strings, a few are INT32 or BOOL, and one nests
 * PriceHideInfo2 through that type's ADAPTER. One field uses tag 200, far above the rest, so
 * decode tests that tag before a switch that covers tags 1–24.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Has no fields of its own; everything it works on is passed in, so one instance can be shared.
 */
public final class PriceFormatAdapter2 extends ProtoAdapter<PriceFormat> {
  public PriceFormatAdapter2() {
    // LENGTH_DELIMITED means a nested PriceFormat is framed by a byte count that Wire takes from
    // encodedSize.
    super(FieldEncoding.LENGTH_DELIMITED, PriceFormat.class);
  }

  @Override
  public final int encodedSize(PriceFormat value) {
    // Order inside the sum does not matter, which is why tag 17 can sit between 13 and 14. Each
    // term includes its key and a null field adds 0. Tags 1–15 need a one-byte key, tags 16–24
    // need two, and tag 200 also needs two, since its key 200×8+2 = 1602 fits in 14 bits. Example:
    // show_currency_space = true costs 1 key byte + 1 value byte = 2.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sku_id)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency_name)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.currency_symbol)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.symbol_position)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.sale_price_decimal)
        + ProtoAdapter.STRING.encodedSizeWithTag(6, value.origin_price_decimal)
        + ProtoAdapter.STRING.encodedSizeWithTag(7, value.sale_price_format)
        + ProtoAdapter.STRING.encodedSizeWithTag(8, value.origin_price_format)
        + ProtoAdapter.STRING.encodedSizeWithTag(9, value.discount_format)
        + ProtoAdapter.STRING.encodedSizeWithTag(10, value.discount_decimal)
        + ProtoAdapter.STRING.encodedSizeWithTag(11, value.price_prefix)
        + ProtoAdapter.STRING.encodedSizeWithTag(12, value.reduce_price_format)
        + ProtoAdapter.STRING.encodedSizeWithTag(13, value.single_product_price_format)
        + ProtoAdapter.STRING.encodedSizeWithTag(17, value.single_product_price_decimal)
        + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_currency_space)
        + ProtoAdapter.INT32.encodedSizeWithTag(15, value.currency_show_mode)
        + ProtoAdapter.STRING.encodedSizeWithTag(16, value.unit_price_desc)
        + ProtoAdapter.STRING.encodedSizeWithTag(18, value.post_seller_pre_platform_coupon_price)
        + ProtoAdapter.INT32.encodedSizeWithTag(19, value.price_display_mode)
        + PriceHideInfo2.ADAPTER.encodedSizeWithTag(20, value.price_hide_info)
        + ProtoAdapter.STRING.encodedSizeWithTag(21, value.sale_price_integer_part_format)
        + ProtoAdapter.STRING.encodedSizeWithTag(22, value.sale_price_decimal_part_format)
        + ProtoAdapter.STRING.encodedSizeWithTag(23, value.decimal_point_symbol)
        + ProtoAdapter.STRING.encodedSizeWithTag(24, value.pfand_price_desc)
        + ProtoAdapter.STRING.encodedSizeWithTag(200, value.price_serialized_extra)
        + value.unknownFields().size();
  }

  @Override
  public final void encode(ProtoWriter protoWriter, PriceFormat value) throws IOException {
    // Writes nothing.
  }

  @Override
  public final PriceFormat decode(ProtoReader protoReader) throws IOException {
    PriceFormat priceFormat = new PriceFormat();
    // Bounds reading to this message's bytes and returns the token endMessage uses to check that
    // reading stopped at the message's end.
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      // -1 marks the end of this message's bytes. Fields whose tags never appeared keep their
      // values from new PriceFormat().
      if (nextTag == -1) {
        protoReader.endMessage(beginMessage);
        return priceFormat;
      }
      // Tag 200 lies outside the 1–24 range the switch covers, so it is handled first. A string
      // field with key 1602 lands here.
      if (nextTag == 200) {
        priceFormat.price_serialized_extra = ProtoAdapter.STRING.decode(protoReader);
      } else {
        // Cases follow tag number, so 17 comes after 16 here even though encodedSize lists it
        // after 13. A repeated tag overwrites the earlier value.
        switch (nextTag) {
          case 1:
            priceFormat.sku_id = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 2:
            priceFormat.currency_name = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 3:
            priceFormat.currency_symbol = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 4:
            priceFormat.symbol_position = ProtoAdapter.INT32.decode(protoReader);
            break;
          case 5:
            priceFormat.sale_price_decimal = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 6:
            priceFormat.origin_price_decimal = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 7:
            priceFormat.sale_price_format = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 8:
            priceFormat.origin_price_format = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 9:
            priceFormat.discount_format = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 10:
            priceFormat.discount_decimal = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 11:
            priceFormat.price_prefix = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 12:
            priceFormat.reduce_price_format = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 13:
            priceFormat.single_product_price_format = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 14:
            priceFormat.show_currency_space = ProtoAdapter.BOOL.decode(protoReader);
            break;
          case 15:
            priceFormat.currency_show_mode = ProtoAdapter.INT32.decode(protoReader);
            break;
          case 16:
            priceFormat.unit_price_desc = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 17:
            priceFormat.single_product_price_decimal = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 18:
            priceFormat.post_seller_pre_platform_coupon_price = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 19:
            priceFormat.price_display_mode = ProtoAdapter.INT32.decode(protoReader);
            break;
          case 20:
            // PriceHideInfo2's own adapter consumes the nested length-prefixed bytes and returns
            // the whole sub-message.
            priceFormat.price_hide_info = PriceHideInfo2.ADAPTER.decode(protoReader);
            break;
          case 21:
            priceFormat.sale_price_integer_part_format = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 22:
            priceFormat.sale_price_decimal_part_format = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 23:
            priceFormat.decimal_point_symbol = ProtoAdapter.STRING.decode(protoReader);
            break;
          case 24:
            priceFormat.pfand_price_desc = ProtoAdapter.STRING.decode(protoReader);
            break;
          default:
            // Any other tag, such as 25 to 199 or anything above 200, is read with the raw adapter
            // for its wire type and discarded rather than stored on priceFormat.
            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            break;
        }
      }
    }
  }
}
