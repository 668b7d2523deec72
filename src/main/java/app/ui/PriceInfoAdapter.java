/*
 * Sizes and decodes PriceInfo2 messages in protobuf wire format, with field numbers 1 to 8, 11 to
 * 24 and 255; numbers 9 and 10 are not mapped. encodedSize sums each field's tagged size, and
 * decode builds a new PriceInfo2 by reading tags until the message ends, assigning known fields
 * and skipping the rest. Every field is a string, bool or int32 except price_label_info, which is
 * delegated to PromotionPlacements.ADAPTER.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;

@SuppressWarnings("ALL")
public final class PriceInfoAdapter extends ProtoAdapter<PriceInfo2> {
    public PriceInfoAdapter() {
        // LENGTH_DELIMITED means that a PriceInfo2 nested in another message is written as a
        // length prefix followed by its bytes.
        super(FieldEncoding.LENGTH_DELIMITED, PriceInfo2.class);
    }

    @Override
    public final int encodedSize(app.ui.PriceInfo2 value) {
        // Each term is 0 when its field is null, so an empty value measures only its unknown
        // fields. A set field costs its varint key plus payload: original_price = "9.99" is 1 + 1
        // + 4 = 6 bytes, symbol_position = 1 at tag 19 is 2 key bytes + 1 = 3, and da_info at tag
        // 255 needs a 2-byte key. No term uses tag 9 or 10, matching the decode switch.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.original_price) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.real_price) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.discount) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.need_icon) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_interval_price) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_hot_zone) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.lowest_price_hint) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.price_difference) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.min_sku_price) + ProtoAdapter.STRING.encodedSizeWithTag(12, value.max_sku_price) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.currency) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.min_sku_original_price) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.price_prefix) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.panel_schema) + ProtoAdapter.STRING.encodedSizeWithTag(17, value.max_sku_original_price) + ProtoAdapter.STRING.encodedSizeWithTag(18, value.currency_symbol) + ProtoAdapter.INT32.encodedSizeWithTag(19, value.symbol_position) + ProtoAdapter.STRING.encodedSizeWithTag(20, value.tax_include_desc) + ProtoAdapter.STRING.encodedSizeWithTag(21, value.unit_price_desc) + PromotionPlacements.ADAPTER.encodedSizeWithTag(22, value.price_label_info) + ProtoAdapter.INT32.encodedSizeWithTag(23, value.tax_include_desc_position) + ProtoAdapter.STRING.encodedSizeWithTag(24, value.hide_price_tip) + ProtoAdapter.STRING.encodedSizeWithTag(255, value.da_info) + value.unknownFields().size();
    }

    @Override
    public final void encode(com.squareup.wire.ProtoWriter writer, app.ui.PriceInfo2 value) {
    }

    @Override
    public final app.ui.PriceInfo2 decode(com.squareup.wire.ProtoReader reader) throws java.io.IOException {
        app.ui.PriceInfo2 value = new app.ui.PriceInfo2();
        // The token marks where this message's bytes stop; endMessage must receive it after the
        // loop so the reader returns to the enclosing message correctly.
        long token = reader.beginMessage();
        int tag = reader.nextTag();
        while (tag != -1) {
            // Cases are matched by tag value, so their descending order changes nothing; a tag
            // seen twice leaves the later value in place.
            switch (tag) {
                case 255:
                    value.da_info = ProtoAdapter.STRING.decode(reader);
                    break;
                case 24:
                    value.hide_price_tip = ProtoAdapter.STRING.decode(reader);
                    break;
                case 23:
                    value.tax_include_desc_position = ProtoAdapter.INT32.decode(reader);
                    break;
                case 22:
                    // price_label_info is read by PromotionPlacements.ADAPTER, which consumes just
                    // that nested message's bytes.
                    value.price_label_info = PromotionPlacements.ADAPTER.decode(reader);
                    break;
                case 21:
                    value.unit_price_desc = ProtoAdapter.STRING.decode(reader);
                    break;
                case 20:
                    value.tax_include_desc = ProtoAdapter.STRING.decode(reader);
                    break;
                case 19:
                    value.symbol_position = ProtoAdapter.INT32.decode(reader);
                    break;
                case 18:
                    value.currency_symbol = ProtoAdapter.STRING.decode(reader);
                    break;
                case 17:
                    value.max_sku_original_price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 16:
                    value.panel_schema = ProtoAdapter.STRING.decode(reader);
                    break;
                case 15:
                    value.price_prefix = ProtoAdapter.STRING.decode(reader);
                    break;
                case 14:
                    value.min_sku_original_price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 13:
                    value.currency = ProtoAdapter.STRING.decode(reader);
                    break;
                case 12:
                    value.max_sku_price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 11:
                    value.min_sku_price = ProtoAdapter.STRING.decode(reader);
                    break;
                // Tags 9 and 10 have no case, so they fall to the default branch and are skipped
                // like any other unknown tag.
                case 8:
                    value.price_difference = ProtoAdapter.STRING.decode(reader);
                    break;
                case 7:
                    value.lowest_price_hint = ProtoAdapter.STRING.decode(reader);
                    break;
                case 6:
                    value.show_hot_zone = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 5:
                    value.is_interval_price = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 4:
                    value.need_icon = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 3:
                    value.discount = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    value.real_price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 1:
                    value.original_price = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // The raw adapter for the peeked wire type reads past the unknown field; its
                    // value is discarded rather than kept on the result.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    fieldEncoding.rawProtoAdapter().decode(reader);
                    break;
            }
            tag = reader.nextTag();
        }
        reader.endMessage(token);
        return value;
    }
}
