/*
 * Wire builder for PaymentGuaranteeInfo2 messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentGuaranteeInfo2Builder extends Message.Builder<PaymentGuaranteeInfo2, PaymentGuaranteeInfo2Builder> {
}
