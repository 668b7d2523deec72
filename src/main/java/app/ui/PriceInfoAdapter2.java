/*
 * Reads PriceInfo3 messages tag by tag, mapping tags 1 to 18 to its string, integer and boolean
 * fields. Tags 4, 7 and 10 go to the Promotion3, FeeTag2 and PromotionDiscount2 adapters, and
 * their results are appended to three lists. encodedSize follows the same mapping to predict the
 * encoded length. Tag numbers are the only link between the wire format and the field names, so
 * any tag change must be made in decode and encodedSize together.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * ProtoAdapter for PriceInfo3.
 *
 * Decodes messages and computes their encoded size; encoding writes nothing.
 *
 * @see ProtoAdapter
 */
public final class PriceInfoAdapter2 extends ProtoAdapter {
    public PriceInfoAdapter2() {
        super(FieldEncoding.LENGTH_DELIMITED, PriceInfo3.class);
    }

    /**
     * Returns a new PriceInfo3 on each call; calls share nothing except the static nested
     * adapters.
     */
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        PriceInfo3 result = new PriceInfo3();
        long _token = reader.beginMessage();
        for (int _tag; (_tag = reader.nextTag()) != -1;) {
            switch (_tag) {
                case 1:
                    result.price_str = ProtoAdapter.STRING.decode(reader);
                    break;

                case 2:
                    result.price_val = ProtoAdapter.STRING.decode(reader);
                    break;

                case 3:
                    result.currency = ProtoAdapter.STRING.decode(reader);
                    break;

                case 4:
                    // Each tag 4 occurrence decodes one embedded message and appends it, so even
                    // when tags are interleaved each list keeps wire order.
                    result.promotions.add(Promotion3.ADAPTER.decode(reader));
                    break;

                case 5:
                    result.price_text_color = ProtoAdapter.INT32.decode(reader);
                    break;

                case 6:
                    result.decimal_places = ProtoAdapter.INT32.decode(reader);
                    break;

                case 7:
                    result.fee_tags.add(FeeTag2.ADAPTER.decode(reader));
                    break;

                case 8:
                    result.symbol = ProtoAdapter.STRING.decode(reader);
                    break;

                case 9:
                    result.price_str_no_symbol = ProtoAdapter.STRING.decode(reader);
                    break;

                case 10:
                    // Tag 10 fills a separate list from tag 4 and uses a different element type.
                    result.payment_methods_promotions.add(PromotionDiscount2.ADAPTER.decode(reader));
                    break;

                case 11:
                    result.price_text_font = ProtoAdapter.INT32.decode(reader);
                    break;

                case 12:
                    result.original_price = ProtoAdapter.STRING.decode(reader);
                    break;

                case 13:
                    result.price_integer_part_format = ProtoAdapter.STRING.decode(reader);
                    break;

                case 14:
                    result.price_decimal_part_format = ProtoAdapter.STRING.decode(reader);
                    break;

                case 15:
                    result.decimal_point_symbol = ProtoAdapter.STRING.decode(reader);
                    break;

                case 16:
                    // From tag 16 on, the field key no longer fits in one byte: 16 << 3 = 128
                    // needs a two-byte varint.
                    result.symbol_position = ProtoAdapter.INT32.decode(reader);
                    break;

                case 17:
                    result.discount_percentage = ProtoAdapter.STRING.decode(reader);
                    break;

                case 18:
                    result.show_currency_space = ProtoAdapter.BOOL.decode(reader);
                    break;

                default:
                    FieldEncoding _fieldEncoding = reader.peekFieldEncoding();
                    // Unknown fields are read to keep the reader aligned but are not stored.
                    Object value = _fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
        }
        // endMessage closes the frame opened by beginMessage and restores the outer limit, so an
        // enclosing decode can carry on from the right place.
        reader.endMessage(_token);
        return result;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) {

    }

    @Override
    public final int encodedSize(Object value) {

        PriceInfo3 _size;
        _size = ((PriceInfo3) value);
        // Adds up the tagged sizes of all 18 fields plus the unknown bytes. Example: symbol "x"
        // alone is 3 bytes (key, length and one byte); adding show_currency_space true costs 3
        // more, because tag 18 uses a two-byte key plus one value byte, for 6.
        return 0 + ProtoAdapter.STRING.encodedSizeWithTag(1, _size.price_str) + ProtoAdapter.STRING.encodedSizeWithTag(2, _size.price_val) + ProtoAdapter.STRING.encodedSizeWithTag(3, _size.currency) + Promotion3.ADAPTER.asRepeated().encodedSizeWithTag(4, _size.promotions) + ProtoAdapter.INT32.encodedSizeWithTag(5, _size.price_text_color) + ProtoAdapter.INT32.encodedSizeWithTag(6, _size.decimal_places) + FeeTag2.ADAPTER.asRepeated().encodedSizeWithTag(7, _size.fee_tags) + ProtoAdapter.STRING.encodedSizeWithTag(8, _size.symbol) + ProtoAdapter.STRING.encodedSizeWithTag(9, _size.price_str_no_symbol) + PromotionDiscount2.ADAPTER.asRepeated().encodedSizeWithTag(10, _size.payment_methods_promotions) + ProtoAdapter.INT32.encodedSizeWithTag(11, _size.price_text_font) + ProtoAdapter.STRING.encodedSizeWithTag(12, _size.original_price) + ProtoAdapter.STRING.encodedSizeWithTag(13, _size.price_integer_part_format) + ProtoAdapter.STRING.encodedSizeWithTag(14, _size.price_decimal_part_format) + ProtoAdapter.STRING.encodedSizeWithTag(15, _size.decimal_point_symbol) + ProtoAdapter.INT32.encodedSizeWithTag(16, _size.symbol_position) + ProtoAdapter.STRING.encodedSizeWithTag(17, _size.discount_percentage) + ProtoAdapter.BOOL.encodedSizeWithTag(18, _size.show_currency_space) + _size.unknownFields().size();
    }


}
