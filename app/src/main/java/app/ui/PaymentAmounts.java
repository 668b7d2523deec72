/*
 * Wire protobuf message pairing two Price3 values, an actual and an original payment amount,
 * serialized through the shared ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PaymentAmounts extends Message<PaymentAmounts, PaymentAmountsBuilder> {
    public static final ProtoAdapter<PaymentAmounts> ADAPTER = new PaymentAmountsAdapter();
    public Price3 actual_payment_amount;
    public Price3 original_payment_amount;

    // No builder is provided; always returns null.
    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newBuilderInternal();
        return null;
    }

    /**
     * Both amounts start null and unknown fields start empty. PaymentAmountsAdapter.decode assigns
     * the amounts it finds.
     */
    public PaymentAmounts() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PaymentAmountsBuilder newBuilderInternal() {
        return null;
    }
}
