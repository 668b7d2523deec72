/*
 * Handles a failure by ignoring the error object and logging "finish guest failed" between trace
 * begin and end markers that share one key; the single INSTANCE is reused.
 */
package app.ui;

public final class FinishGuestErrorHandler<T> implements Consumer2 {
    public static final FinishGuestErrorHandler INSTANCE = new FinishGuestErrorHandler<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("LiveShowAnchorViewModel@7f85.finishGuest$2");
        Logger26.i("LiveShowAnchorViewModel", "finish guest failed");
        TraceLogger.end("LiveShowAnchorViewModel@7f85.finishGuest$2");
    }
}
