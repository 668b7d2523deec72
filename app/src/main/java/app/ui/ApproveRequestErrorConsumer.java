/*
 * Error handler for the approve-quit request: casts its argument to a Throwable and reports it to
 * MatchTracker between trace begin and end markers.
 */
package app.ui;

public final class ApproveRequestErrorConsumer<T> implements Consumer2 {
    public static final ApproveRequestErrorConsumer INSTANCE = new ApproveRequestErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("IndividualMatchQuitRequestPresenter@d289.approveRequest$2");
        Throwable throwable = (Throwable) o;
        MatchTracker.INSTANCE.trackError(throwable);
        TraceLogger.end("IndividualMatchQuitRequestPresenter@d289.approveRequest$2");
    }
}
