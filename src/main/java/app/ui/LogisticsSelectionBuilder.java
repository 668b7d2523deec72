package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LogisticsSelection; it declares no members itself.
 */
public final class LogisticsSelectionBuilder extends Message.Builder<LogisticsSelection, LogisticsSelectionBuilder> {
}
