/*
 * Error handler for the reject-quit request: casts its argument to a Throwable and reports it to
 * MatchTracker between trace markers.
 */
package app.ui;

public final class RejectRequestErrorConsumer<T> implements Consumer2 {
    public static final RejectRequestErrorConsumer INSTANCE = new RejectRequestErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("IndividualMatchQuitRequestPresenter@d289.rejectRequest$2");
        Throwable throwable = (Throwable) o;
        // A null throwable is skipped, so only real errors are tracked.
        if (throwable != null) {
            MatchTracker.INSTANCE.trackError(throwable);
        }
        TraceLogger.end("IndividualMatchQuitRequestPresenter@d289.rejectRequest$2");
    }
}
