/*
 * Wire builder for LogisticText messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LogisticTextBuilder extends Message.Builder<LogisticText, LogisticTextBuilder> {
}
