/*
 * Holds quantity-limit settings as a Wire message with public boxed fields, so each field stays
 * null until it is set. Every instance shares one static adapter and starts with empty
 * unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class QuantityLimitInfo extends Message<QuantityLimitInfo, QuantityLimitInfoBuilder> {
    /**
     * Built during class initialization and passed to every instance by the constructor.
     */
    public static final ProtoAdapter<QuantityLimitInfo> ADAPTER = new QuantityLimitInfoAdapter();
    public String hit_max_da_info;
    public String hit_max_toast;
    public String hit_min_da_info;
    public String hit_min_toast;
    /**
     * Boxed, so null means the bound was never set and stays distinct from 0.
     */
    public Integer max;
    public Integer max_quantity_type;
    public Integer min;
    public Integer min_quantity_type;
    public String notice;
    public Integer notice_color;
    public String purchase_limit_data_info;
    public Boolean quantity_available;
    public Boolean quantity_editable;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public QuantityLimitInfo() {
        // Starts each instance with no unknown-field bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    public QuantityLimitInfoBuilder createBuilder() {
        return null;
    }
}
