/*
 * Sizes and decodes Price2 messages in protobuf wire format, with field numbers 1 to 17 plus 255.
 * encodedSize adds the tagged size of each field, and decode reads tags until the message ends,
 * storing each known field on a new Price2 and skipping unknown ones. The PriceInfo3, Icon3 and
 * PromotionLabelList fields are handled by those types' static adapters, so a change to one of
 * them changes the bytes counted and read here.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;

@SuppressWarnings("ALL")
public final class PriceDetailAdapter extends ProtoAdapter<Price2> {
    public PriceDetailAdapter() {
        // LENGTH_DELIMITED makes an embedded Price2 appear as a length prefix followed by its
        // bytes.
        super(FieldEncoding.LENGTH_DELIMITED, Price2.class);
    }

    @Override
    public final int encodedSize(app.ui.Price2 value) {
        // Null fields add 0; a set field costs its varint key plus payload, so key size depends on
        // the tag. Example: tag 15 has string key 122, one byte, but tag 16 has key 130, two
        // bytes, and tag 255 has key 2042, also two. INT32 writes negatives as ten-byte varints,
        // so discount_color = -1 costs 1 + 10 = 11 bytes, while need_icon = true at tag 17 costs 2
        // + 1 = 3.
        return app.ui.PriceInfo3.ADAPTER.encodedSizeWithTag(1, value.real_price) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.original_price) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.discount) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.original_price_value) + app.ui.PriceInfo3.ADAPTER.encodedSizeWithTag(5, value.discount_price) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.unit_price_desc) + app.ui.Icon3.ADAPTER.encodedSizeWithTag(7, value.icon) + app.ui.PromotionLabelList.ADAPTER.encodedSizeWithTag(8, value.price_label_info) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.sku_list_price) + ProtoAdapter.INT32.encodedSizeWithTag(10, value.discount_color) + ProtoAdapter.INT32.encodedSizeWithTag(11, value.discount_font) + ProtoAdapter.INT32.encodedSizeWithTag(12, value.original_price_color) + ProtoAdapter.INT32.encodedSizeWithTag(13, value.original_price_font) + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.front_load_discount) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.pfand_price_desc) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.hide_price_tip) + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.need_icon) + ProtoAdapter.STRING.encodedSizeWithTag(255, value.da_info) + value.unknownFields().size();
    }

    @Override
    public final void encode(com.squareup.wire.ProtoWriter writer, app.ui.Price2 value) {
    }

    @Override
    public final app.ui.Price2 decode(com.squareup.wire.ProtoReader reader) {
        app.ui.Price2 value = new app.ui.Price2();
        // The token pairs with endMessage below; it limits reading to this message's bytes so
        // nextTag reports -1 at its end.
        long token = reader.beginMessage();
        int tag = reader.nextTag();
        while (tag != -1) {
            // Cases are matched by value, not position; when a tag appears twice the later value
            // replaces the earlier one.
            switch (tag) {
                case 255:
                    value.da_info = ProtoAdapter.STRING.decode(reader);
                    break;
                case 17:
                    value.need_icon = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 16:
                    value.hide_price_tip = ProtoAdapter.STRING.decode(reader);
                    break;
                case 15:
                    value.pfand_price_desc = ProtoAdapter.STRING.decode(reader);
                    break;
                case 14:
                    value.front_load_discount = ProtoAdapter.BOOL.decode(reader);
                    break;
                case 13:
                    value.original_price_font = ProtoAdapter.INT32.decode(reader);
                    break;
                case 12:
                    value.original_price_color = ProtoAdapter.INT32.decode(reader);
                    break;
                case 11:
                    value.discount_font = ProtoAdapter.INT32.decode(reader);
                    break;
                case 10:
                    value.discount_color = ProtoAdapter.INT32.decode(reader);
                    break;
                case 9:
                    value.sku_list_price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 8:
                    // A nested field is decoded by its own adapter, which consumes exactly that
                    // field's length-prefixed bytes before the loop continues.
                    value.price_label_info = app.ui.PromotionLabelList.ADAPTER.decode(reader);
                    break;
                case 7:
                    value.icon = app.ui.Icon3.ADAPTER.decode(reader);
                    break;
                case 6:
                    value.unit_price_desc = ProtoAdapter.STRING.decode(reader);
                    break;
                case 5:
                    value.discount_price = app.ui.PriceInfo3.ADAPTER.decode(reader);
                    break;
                case 4:
                    value.original_price_value = ProtoAdapter.STRING.decode(reader);
                    break;
                case 3:
                    value.discount = ProtoAdapter.STRING.decode(reader);
                    break;
                case 2:
                    value.original_price = ProtoAdapter.STRING.decode(reader);
                    break;
                case 1:
                    value.real_price = app.ui.PriceInfo3.ADAPTER.decode(reader);
                    break;
                default:
                    // Fields with unmatched tags are read by the raw adapter for their wire type
                    // and thrown away, keeping the reader in step without storing them on value.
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
