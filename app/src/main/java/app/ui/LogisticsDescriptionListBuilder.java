package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in LogisticsDescriptionList's generics; it builds an empty message.
 */
public final class LogisticsDescriptionListBuilder extends Message.Builder<LogisticsDescriptionList, LogisticsDescriptionListBuilder> {
    @Override
    public LogisticsDescriptionList build() {
        return new LogisticsDescriptionList();
    }
}
