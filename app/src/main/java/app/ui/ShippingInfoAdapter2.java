/*
 * Reads ShippingInfo2 from protobuf bytes and computes its encoded size, binding tag 1 to the
 * integer ships_out_days and tags 2 to 15 to string fields. decode loops over tags from a fresh
 * empty message until the reader signals the end, copies each known value into its field and skips
 * any other tag. Tags follow the wire schema, not the order the fields are declared in
 * ShippingInfo2, so decode and encodedSize must use the same tag for each field.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class ShippingInfoAdapter2 extends ProtoAdapter<ShippingInfo2> {
  public ShippingInfoAdapter2() {
    // Declared length-delimited, so a parent message writes this one as a length prefix and then
    // its bytes.
    super(FieldEncoding.LENGTH_DELIMITED, ShippingInfo2.class);
  }

  @Override
  public int encodedSize(ShippingInfo2 value) {
    // Null fields add nothing; ships_out_days = 3 adds 2 bytes (key plus one-byte varint), while
    // -1 adds 11 because negative int32 values are sign-extended to a ten-byte varint.
    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.ships_out_days)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.shipping_subsidy_rate)
        + ProtoAdapter.STRING.encodedSizeWithTag(3, value.shipping_subsidy_amount)
        + ProtoAdapter.STRING.encodedSizeWithTag(4, value.shipping_price_val)
        + ProtoAdapter.STRING.encodedSizeWithTag(5, value.shipping_currency)
        + ProtoAdapter.STRING.encodedSizeWithTag(6, value.edt_date)
        + ProtoAdapter.STRING.encodedSizeWithTag(7, value.edt_business_days)
        + ProtoAdapter.STRING.encodedSizeWithTag(8, value.ignore_threshold_shipping_price)
        + ProtoAdapter.STRING.encodedSizeWithTag(9, value.shipping_price_discounted)
        + ProtoAdapter.STRING.encodedSizeWithTag(10, value.discount_threshold)
        + ProtoAdapter.STRING.encodedSizeWithTag(11, value.edt_min_date)
        + ProtoAdapter.STRING.encodedSizeWithTag(12, value.edt_max_date)
        + ProtoAdapter.STRING.encodedSizeWithTag(13, value.edt_range_date)
        + ProtoAdapter.STRING.encodedSizeWithTag(14, value.edt_range_days)
        + ProtoAdapter.STRING.encodedSizeWithTag(15, value.edt_expected_date) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, ShippingInfo2 value) throws IOException {
  }

  @Override
  public ShippingInfo2 decode(ProtoReader reader) throws IOException {
    ShippingInfo2 message = new ShippingInfo2();
    // The token from beginMessage marks where this message ends and must be passed to endMessage
    // after the loop.
    long token = reader.beginMessage();
    for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
      switch (nextTag) {
        // Only tag 1 decodes as an INT32 varint; every other case reads a length-delimited UTF-8
        // string.
        case 1: message.ships_out_days = ProtoAdapter.INT32.decode(reader); break;
        case 2: message.shipping_subsidy_rate = ProtoAdapter.STRING.decode(reader); break;
        case 3: message.shipping_subsidy_amount = ProtoAdapter.STRING.decode(reader); break;
        case 4: message.shipping_price_val = ProtoAdapter.STRING.decode(reader); break;
        case 5: message.shipping_currency = ProtoAdapter.STRING.decode(reader); break;
        case 6: message.edt_date = ProtoAdapter.STRING.decode(reader); break;
        case 7: message.edt_business_days = ProtoAdapter.STRING.decode(reader); break;
        case 8: message.ignore_threshold_shipping_price = ProtoAdapter.STRING.decode(reader); break;
        case 9: message.shipping_price_discounted = ProtoAdapter.STRING.decode(reader); break;
        case 10: message.discount_threshold = ProtoAdapter.STRING.decode(reader); break;
        case 11: message.edt_min_date = ProtoAdapter.STRING.decode(reader); break;
        case 12: message.edt_max_date = ProtoAdapter.STRING.decode(reader); break;
        case 13: message.edt_range_date = ProtoAdapter.STRING.decode(reader); break;
        case 14: message.edt_range_days = ProtoAdapter.STRING.decode(reader); break;
        case 15: message.edt_expected_date = ProtoAdapter.STRING.decode(reader); break;
        default: {
          // Unknown tags are consumed by wire type and discarded, so they are not kept for
          // re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    reader.endMessage(token);
    return message;
  }
}
