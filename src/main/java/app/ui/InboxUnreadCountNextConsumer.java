/*
 * Shared stateless handler that logs each received value after a fixed onNext prefix under tag
 * MultiViewModel, inside a trace section.
 */
package app.ui;

public final class InboxUnreadCountNextConsumer<T> implements Consumer2 {
    public static final InboxUnreadCountNextConsumer INSTANCE = new InboxUnreadCountNextConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("MultiViewModel@a25.handleInboxUnreadCount$1$1");
        int level = LogConfig.level;
        Logger.info("MultiViewModel", StringBuilderPool.release(StringBuilderPool.obtain().append("rxInitNoticeCount,onNext result = ").append(o)));
        TraceLogger.end("MultiViewModel@a25.handleInboxUnreadCount$1$1");
    }
}
