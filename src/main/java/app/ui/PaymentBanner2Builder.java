/*
 * Wire builder for PaymentBanner2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentBanner2Builder extends Message.Builder<PaymentBanner2, PaymentBanner2Builder> {
}
