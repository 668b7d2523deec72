/*
 * Holds one message whose public fields are mostly strings, plus a Boolean, three Integers and one
 * nested PriceHideInfo3, all set directly and all starting null. ADAPTER, a PriceFormatAdapter, is
 * the codec handed to the Message base, so any reader of these fields must treat each one as
 * optional.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

@SuppressWarnings("ALL")
public final class PriceFormatInfo extends Message<PriceFormatInfo, MessageBuilder94> {
    /**
     * Initialised once with the class, before any instance exists, so the constructor can pass it
     * to super.
     */
    public static final ProtoAdapter<PriceFormatInfo> ADAPTER = new PriceFormatAdapter();
    public String sale_price_format;
    public String origin_price_format;
    public String discount_format;

    public String sale_price_decimal;
    public String currency_symbol;
    public String origin_price_decimal;

    public String decimal_point_symbol;
    public String discount_decimal;

    public String currency_name;
    public Boolean show_currency_space;
    public String sale_price_integer_part_format;
    public String sale_price_decimal_part_format;
    public String after_coupon_price_format;

    public String after_coupon_price_decimal;
    public String after_coupon_price_integer_part_format;
    public String after_coupon_price_decimal_part_format;
    public Integer symbol_position;
    public Integer price_display_mode;

    public Integer currency_show_mode;
    public String sku_id;
    public String post_seller_pre_platform_coupon_price;
    public String single_product_price_format;
    public String single_product_price_decimal;

    public String reduce_price_format;
    public String unit_price_desc;

    public String deposit_price_amount;
    public PriceHideInfo3 price_hide_info;
    public String price_serialized_extra;
    public String price_prefix;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    /**
     * Unknown-field bytes start as ByteString.EMPTY, so a value built here carries no extra
     * fields.
     */
    public PriceFormatInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MessageBuilder94 createBuilder() {
        return null;
    }
}
