/*
 * Error consumer for a preload query. It turns off the journey switch, sets the preload status to
 * 2 and logs the error.
 */
package app.ui;

public final class IncentiveQueryErrorHandler<T> implements Consumer2 {
    public static final IncentiveQueryErrorHandler INSTANCE = new IncentiveQueryErrorHandler();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourageV2$2");
        // The argument must be a Throwable or the cast throws.
        Throwable error = (Throwable) obj;
        FinishEncourageUtils.liveJourneyV2AbEnabled = false;
        FinishEncourageUtils.preloadStatus = 2;
        Logger20.error(error);
        TraceLogger.end("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourageV2$2");
    }
}
