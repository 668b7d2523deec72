/*
 * Holds a Wire protobuf message with two text fields and a nested DialogText dialog, all null
 * until set or decoded. The shared ADAPTER handles its wire format, and the constructor gives it
 * no unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShippingInfo extends Message<ShippingInfo, ShippingInfoBuilder> {
    public static final ProtoAdapter<ShippingInfo> ADAPTER = new ShippingInfoAdapter();

    public String logistics_panel_shipping_display_text;

    public DialogText shipping_dialog;

    public String shipping_display_text;

    public final ShippingInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public final Builder newBuilder() {
        createBuilder();
        return null;
    }

    public ShippingInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
