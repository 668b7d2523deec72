package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in LogisticsDescriptionList's generics; declares no members of its own.
 */
public final class LogisticsDescriptionListBuilder extends Message.Builder<LogisticsDescriptionList, LogisticsDescriptionListBuilder> {
}
