/*
 * Consumer that ignores its value and only opens and closes one trace section under a fixed label,
 * with no other work.
 */
package app.ui;

public final class FeedRevisitToastConsumer<T> implements Consumer2 {
    public static final FeedRevisitToastConsumer INSTANCE = new FeedRevisitToastConsumer<>();

    public FeedRevisitToastConsumer() {
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("FeedRevisitPopupToast@d7e3.showAt$2");
        TraceLogger.end("FeedRevisitPopupToast@d7e3.showAt$2");
    }
}
