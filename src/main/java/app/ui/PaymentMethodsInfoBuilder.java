/*
 * Wire builder for PaymentMethodsInfo messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentMethodsInfoBuilder extends Message.Builder<PaymentMethodsInfo, PaymentMethodsInfoBuilder> {
}
