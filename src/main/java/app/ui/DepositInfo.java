/*
 * Wire protobuf message combining a fee description String, a nested PriceFormatInfo for the
 * minimum price and an Integer price type. All fields are nullable and serialized through the
 * static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DepositInfo extends Message<DepositInfo, DepositInfoBuilder> {
    public static final ProtoAdapter<DepositInfo> ADAPTER = new DepositInfoAdapter();
    public String deposit_fee_desc;
    public PriceFormatInfo min_price;
    public Integer price_type;

    public DepositInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final DepositInfoBuilder newTypedBuilder() {
        return null;
    }
}
