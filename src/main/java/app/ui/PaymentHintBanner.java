/*
 * Protobuf message made up only of seven nullable strings, with ADAPTER as the codec the Message
 * base uses for encoding and decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PaymentHintBanner extends Message<PaymentHintBanner, PaymentHintBannerBuilder> {
    public static final ProtoAdapter<PaymentHintBanner> ADAPTER = new PaymentHintBannerAdapter();
    public String bag_icon;
    public String bag_text;
    public String clock_icon;
    public String clock_text;
    public String legal_text;
    public String wallet_icon;
    public String wallet_text;

    @Override // com.squareup.wire.Message
    public PaymentHintBannerBuilder newBuilder() {
        return null;
    }

    public PaymentHintBanner() {
        // New instances start with no unknown fields, passed as ByteString.EMPTY.
        super(ADAPTER, ByteString.EMPTY);
    }

}
