/*
 * Wire message with three string fields: donation id, fee and currency, all held as text.
 * DonationInfoAdapter fills them from protobuf tags 1, 2 and 3 in that order.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DonationInfo2 extends Message<DonationInfo2, DonationInfoBuilder> {
    public static final ProtoAdapter<DonationInfo2> ADAPTER = new DonationInfoAdapter();
    public String currency;
    /**
     * The fee is kept as a string, so no numeric parsing or rounding happens while decoding.
     */
    public String donation_fee;
    public String donation_id;

    public DonationInfoBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public DonationInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
