/*
 * Maps CurrencyInfo2 to and from protobuf bytes, pairing each field with a fixed tag number from 1
 * to 15. decode starts from an empty message, reads tags until the reader reports the end, assigns
 * each known tag's value to its field and skips any other tag. encodedSize adds up the tagged size
 * of every non-null field plus the unknown-field bytes. Tag numbers and field types must agree
 * between decode and encodedSize and with the sender's schema, or values land in the wrong fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import java.io.IOException;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CurrencyInfoAdapter extends ProtoAdapter<CurrencyInfo2> {
  public CurrencyInfoAdapter() {
    // LENGTH_DELIMITED means that, when nested inside another message, this one is written as a
    // length prefix followed by its bytes.
    super(FieldEncoding.LENGTH_DELIMITED, CurrencyInfo2.class);
  }

  @Override
  public int encodedSize(CurrencyInfo2 value) {
    // A null field adds 0; for example sku_id = "ab" adds 4 bytes: one key byte for tag 1, one
    // length byte and two data bytes.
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
        + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_currency_space)
        + ProtoAdapter.INT32.encodedSizeWithTag(15, value.currency_show_mode) + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, CurrencyInfo2 value) throws IOException {
  }

  @Override
  public CurrencyInfo2 decode(ProtoReader reader) throws IOException {
    CurrencyInfo2 message = new CurrencyInfo2();
    long token = reader.beginMessage();
    // nextTag returns -1 once this message's bytes are used up; a tag that appears twice just
    // overwrites the earlier value.
    for (int nextTag; (nextTag = reader.nextTag()) != -1;) {
      switch (nextTag) {
        case 1: message.sku_id = ProtoAdapter.STRING.decode(reader); break;
        case 2: message.currency_name = ProtoAdapter.STRING.decode(reader); break;
        case 3: message.currency_symbol = ProtoAdapter.STRING.decode(reader); break;
        case 4: message.symbol_position = ProtoAdapter.INT32.decode(reader); break;
        case 5: message.sale_price_decimal = ProtoAdapter.STRING.decode(reader); break;
        case 6: message.origin_price_decimal = ProtoAdapter.STRING.decode(reader); break;
        case 7: message.sale_price_format = ProtoAdapter.STRING.decode(reader); break;
        case 8: message.origin_price_format = ProtoAdapter.STRING.decode(reader); break;
        case 9: message.discount_format = ProtoAdapter.STRING.decode(reader); break;
        case 10: message.discount_decimal = ProtoAdapter.STRING.decode(reader); break;
        case 11: message.price_prefix = ProtoAdapter.STRING.decode(reader); break;
        case 12: message.reduce_price_format = ProtoAdapter.STRING.decode(reader); break;
        case 13: message.single_product_price_format = ProtoAdapter.STRING.decode(reader); break;
        case 14: message.show_currency_space = ProtoAdapter.BOOL.decode(reader); break;
        case 15: message.currency_show_mode = ProtoAdapter.INT32.decode(reader); break;
        default: {
          // A tag without a case is read with the adapter for its wire type only to move past it;
          // the value is dropped.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          break;
        }
      }
    }
    // Handing back the token from beginMessage lets the reader check that it stopped exactly at
    // this message's boundary.
    reader.endMessage(token);
    return message;
  }
}
