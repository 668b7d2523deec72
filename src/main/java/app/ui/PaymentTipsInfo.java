/*
 * Holds a Wire protobuf message with a list of payment tips and a string for an abnormal card bin.
 * PaymentTipsInfoAdapter, shared as ADAPTER, converts it to and from bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PaymentTipsInfo extends Message<PaymentTipsInfo, PaymentTipsInfoBuilder> {
    public static final ProtoAdapter<PaymentTipsInfo> ADAPTER = new PaymentTipsInfoAdapter();
    public String abnormal_card_bin;
    public List<PaymentTips> payment_tips = ListUtils15.emptyList();

    @Override // com.squareup.wire.Message
    public Message.Builder<PaymentTipsInfo, PaymentTipsInfoBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public PaymentTipsInfo() {
        // Starts with no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

    public PaymentTipsInfoBuilder createBuilder() {
        return null;
    }
}
