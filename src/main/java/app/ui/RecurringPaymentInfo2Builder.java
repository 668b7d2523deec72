/*
 * Wire builder for RecurringPaymentInfo2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RecurringPaymentInfo2Builder extends Message.Builder<RecurringPaymentInfo2, RecurringPaymentInfo2Builder> {
}
