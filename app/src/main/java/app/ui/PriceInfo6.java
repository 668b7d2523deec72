/*
 * Wire message with four optional string fields, sized and decoded by the shared ADAPTER and
 * nested as field 8 of ApplePayAgreement.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PriceInfo6 extends Message<PriceInfo6, PriceInfoBuilder2> {
    public static final ProtoAdapter<PriceInfo6> ADAPTER = new PriceInfoAdapter3();
    public String country_code;
    public String currency;
    public String merchant_name;
    public String price_val;

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public PriceInfo6() {
        // Starts with no unknown fields, so they add nothing to its encoded size.
        super(ADAPTER, ByteString.EMPTY);
    }

    public final PriceInfoBuilder2 createBuilder() {
        return null;
    }
}
