/*
 * Message holding an Integer purchase type and two string ids, each null until decoded; every
 * instance starts with empty unknown fields and uses the shared static PdpButtonInfoAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PdpButtonInfo extends Message<PdpButtonInfo, PdpButtonInfoBuilder> {
    public static final ProtoAdapter<PdpButtonInfo> ADAPTER = new PdpButtonInfoAdapter();
    public String apple_pay_express_button_area_id;
    public String pdp_button_area_id;
    public Integer product_purchase_type;

    @Override
    public PdpButtonInfoBuilder newBuilder() {
        return null;
    }

    public PdpButtonInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
