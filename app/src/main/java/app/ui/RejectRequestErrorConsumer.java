package app.ui;

public final class RejectRequestErrorConsumer<T> implements Consumer2 {
    public static final RejectRequestErrorConsumer INSTANCE = new RejectRequestErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        // Records a reject failure. A null argument is skipped rather than tracked.
        TraceLogger.begin("IndividualMatchQuitRequestPresenter@d289.rejectRequest$2");
        Throwable th = (Throwable) o;
        if (th != null) {
            MatchTracker.INSTANCE.trackError(th);
        }
        TraceLogger.end("IndividualMatchQuitRequestPresenter@d289.rejectRequest$2");
    }
}
