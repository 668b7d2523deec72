package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LogisticsInfo; it declares no members itself.
 */
public final class LogisticsInfoBuilder extends Message.Builder<LogisticsInfo, LogisticsInfoBuilder> {
}
