/*
 * Wire builder for PaymentMethod3 messages; it declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentMethod3Builder extends Message.Builder<PaymentMethod3, PaymentMethod3Builder> {
}
