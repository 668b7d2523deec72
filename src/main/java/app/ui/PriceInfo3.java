/*
 * Wire message for a price display: price strings, currency symbol placement and formatting,
 * styling integers, and three repeated lists of promotions, fee tags and payment-method
 * promotions. PriceInfoAdapter2.decode sets the scalar fields and appends to the lists; every
 * other field stays null until its tag appears.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

/**
 * Wire message holding price display data.
 *
 * @see Message
 */
public final class PriceInfo3 extends Message<PriceInfo3, PriceInfoBuilder> {
    public static final ProtoAdapter<PriceInfo3> ADAPTER = new PriceInfoAdapter2();
    public String currency;
    public Integer decimal_places;
    public String decimal_point_symbol;
    public String discount_percentage;
    public String original_price;
    public String price_decimal_part_format;
    public String price_integer_part_format;
    public String price_str;
    public String price_str_no_symbol;
    public Integer price_text_color;
    public Integer price_text_font;
    public String price_val;
    public Boolean show_currency_space;
    public String symbol;
    public Integer symbol_position;

    /**
     * Each instance gets its own three lists so decode can append to each one; they keep wire
     * order.
     */
    public List<Promotion3> promotions = ListUtils15.newMutableList();

    public List<FeeTag2> fee_tags = ListUtils15.newMutableList();

    public List<PromotionDiscount2> payment_methods_promotions = ListUtils15.newMutableList();

    public PriceInfo3() {
        super(ADAPTER, ByteString.EMPTY);
    }


    // No builder is provided; always returns null.
    @Override
    public PriceInfoBuilder newBuilder() {
        return null;
    }

}
