/*
 * Wire protobuf message of four strings describing a price: amount, currency, expiry_time and
 * price_str. All of them start null, and PriceAdapter fills them on decode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class Price3 extends Message<Price3, PriceBuilder> {
    public static final ProtoAdapter<Price3> ADAPTER = new PriceAdapter();
    public String amount;
    public String currency;
    public String expiry_time;
    public String price_str;

    // No builder is provided; always returns null.
    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }

    /**
     * Starts with empty unknown fields, and the ADAPTER passed here handles its serialization.
     */
    public Price3() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PriceBuilder newBuilderInternal() {
        return null;
    }
}
