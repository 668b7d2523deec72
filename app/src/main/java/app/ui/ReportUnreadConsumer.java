/*
 * Stateless consumer shared through INSTANCE that ignores its result and only opens and closes one
 * trace section under a fixed label.
 */
package app.ui;

public final class ReportUnreadConsumer<T> implements Consumer2 {
    public static final ReportUnreadConsumer INSTANCE = new ReportUnreadConsumer<>();

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("FeedItemFetcher@682d.reportLastUnread$2");
        TraceLogger.end("FeedItemFetcher@682d.reportLastUnread$2");
    }

}
