/*
 * Holds price display data as public fields tied to the Wire runtime through a shared
 * PriceInfoAdapter. The only constructor leaves every field null and the unknown-field bytes
 * empty, so values are assigned directly on the fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PriceInfo2 extends Message<PriceInfo2, MessageBuilder96> {
    /**
     * One static adapter instance is shared by every PriceInfo2 and passed to the Message base
     * class.
     */
    public static final ProtoAdapter<PriceInfo2> ADAPTER = new PriceInfoAdapter();
    public String currency;
    public String currency_symbol;
    public String da_info;
    public String discount;
    public String hide_price_tip;
    public Boolean is_interval_price;
    public String lowest_price_hint;
    public String max_sku_original_price;
    public String max_sku_price;
    public String min_sku_original_price;
    public String min_sku_price;
    public Boolean need_icon;
    public String original_price;
    public String panel_schema;
    public String price_difference;
    public PromotionPlacements price_label_info;
    public String price_prefix;
    public String real_price;
    public Boolean show_hot_zone;
    public Integer symbol_position;
    public String tax_include_desc;
    public Integer tax_include_desc_position;
    public String unit_price_desc;

    public final Builder newBuilder() {
        // Calls newBuilderInternal, then returns null whatever that call gives.
        newBuilderInternal();
        return null;
    }

    public MessageBuilder96 newBuilderInternal() {
        return null;
    }

    public PriceInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
