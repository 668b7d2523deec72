package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LogisticsGroup; it declares no members itself.
 */
public final class LogisticsGroupBuilder extends Message.Builder<LogisticsGroup, LogisticsGroupBuilder> {
}
