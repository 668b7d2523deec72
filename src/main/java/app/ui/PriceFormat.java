/*
 * Holds price display settings as a Wire message with public mutable fields, most of them strings,
 * with a few integers, one boolean and a nested PriceHideInfo2. Its single ADAPTER instance, a
 * PriceFormatAdapter2, carries the wire conversion, and every new PriceFormat starts with no
 * unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PriceFormat extends Message<PriceFormat, PriceFormatBuilder> {
    /**
     * Static, so it is created when the class initializes, before any constructor passes it to
     * super.
     */
    public static final ProtoAdapter<PriceFormat> ADAPTER = new PriceFormatAdapter2();
    public String currency_name;
    public Integer currency_show_mode;
    public String currency_symbol;
    public String decimal_point_symbol;
    public String discount_decimal;
    public String discount_format;
    public String origin_price_decimal;
    public String origin_price_format;
    public String pfand_price_desc;
    public String post_seller_pre_platform_coupon_price;
    public Integer price_display_mode;
    public PriceHideInfo2 price_hide_info;
    public String price_prefix;
    public String price_serialized_extra;
    public String reduce_price_format;
    public String sale_price_decimal;
    public String sale_price_decimal_part_format;
    public String sale_price_format;
    public String sale_price_integer_part_format;
    public Boolean show_currency_space;
    public String single_product_price_decimal;
    public String single_product_price_format;
    public String sku_id;
    public Integer symbol_position;
    public String unit_price_desc;

    @Override
    public PriceFormatBuilder newBuilder() {
        return null;
    }

    public PriceFormat() {
        // Fields stay null until set; Wire's tagged-size methods count null fields as 0 bytes.
        super(ADAPTER, ByteString.EMPTY);
    }
}
