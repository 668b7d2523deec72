package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type that PaymentFeeInfo declares for Message.Builder; build() returns null.
 */
public final class PaymentFeeInfoBuilder extends Message.Builder<PaymentFeeInfo, PaymentFeeInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public PaymentFeeInfo build() {
        return null;
    }
}
