/*
 * Ignores its argument and only opens and closes one trace span; it keeps no state, so the single
 * shared INSTANCE serves all callers.
 */
package app.ui;

public final class ShowAtConsumer<T> implements Consumer2 {
    public static final ShowAtConsumer<Object> INSTANCE = new ShowAtConsumer<>();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.showAt$4$doClick$2");
        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.showAt$4$doClick$2");
    }
}
