/*
 * Wire builder for LogisticPromotion2 messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LogisticPromotion2Builder extends Message.Builder<LogisticPromotion2, LogisticPromotion2Builder> {
}
