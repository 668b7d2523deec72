package app.ui;

/* No-op consumer for the mark-drawer-unread-to-remote request */
public final class FeedDataMarker<T> implements Consumer2 {

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final FeedDataMarker INSTANCE = new FeedDataMarker<>();

    @Override
    public final void accept(Object obj) {
        // The begin and end labels must stay identical so the trace pairs them.
        TraceLogger.begin("FeedDataManager@35a7.markDrawerUnReadToRemote$2");
        /* no-op: result is ignored */
        TraceLogger.end("FeedDataManager@35a7.markDrawerUnReadToRemote$2");
    }
}
