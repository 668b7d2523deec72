/*
 * Wire builder for PaymentMethod2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentMethod2Builder extends Message.Builder<PaymentMethod2, PaymentMethod2Builder> {
}
