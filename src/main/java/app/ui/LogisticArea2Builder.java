/*
 * Wire builder for LogisticArea2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LogisticArea2Builder extends Message.Builder<LogisticArea2, LogisticArea2Builder> {
}
