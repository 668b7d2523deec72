package app.ui;

/* No-op consumer for the rank opt-out switch status request */
public final class RankOptOutSwitchTracker<T> implements Consumer2 {

    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final RankOptOutSwitchTracker INSTANCE = new RankOptOutSwitchTracker<>();

    @Override
    public final void accept(Object obj) {
        // Only the trace pair runs; the value is ignored.
        TraceLogger.begin("RankOptOutPresenter@79e.requestSwitchStatus$2");
        TraceLogger.end("RankOptOutPresenter@79e.requestSwitchStatus$2");
    }
}
