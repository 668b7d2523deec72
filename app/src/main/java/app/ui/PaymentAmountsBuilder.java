/*
 * Builder type that PaymentAmounts declares for Message.Builder; build() returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentAmountsBuilder extends Message.Builder<PaymentAmounts, PaymentAmountsBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public PaymentAmounts build() {
        return null;
    }
}
