package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LogisticsDescription2; it declares no members itself.
 */
public final class LogisticsDescription2Builder extends Message.Builder<LogisticsDescription2, LogisticsDescription2Builder> {
}
