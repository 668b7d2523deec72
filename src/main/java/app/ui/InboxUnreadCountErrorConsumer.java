/*
 * Shared stateless handler that logs the received object after a fixed onError prefix under tag
 * MultiViewModel, inside a trace section.
 */
package app.ui;

public final class InboxUnreadCountErrorConsumer<T> implements Consumer2 {
    public static final InboxUnreadCountErrorConsumer INSTANCE = new InboxUnreadCountErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MultiViewModel@a25.handleInboxUnreadCount$1$2");
        int level = LogConfig.level;
        Logger.info("MultiViewModel", StringBuilderPool.release(StringBuilderPool.obtain().append("rxInitNoticeCount,onError result = ").append(o)));
        TraceLogger.end("MultiViewModel@a25.handleInboxUnreadCount$1$2");
    }
}
