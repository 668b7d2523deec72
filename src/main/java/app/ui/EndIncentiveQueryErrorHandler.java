/*
 * Failure handler for the finish-encourage query. Like the success path, it sets
 * encourageQueryState to 2. It also forces lopAbMatched to false and logs the throwable.
 */
package app.ui;

public final class EndIncentiveQueryErrorHandler<T> implements Consumer {
    public static final EndIncentiveQueryErrorHandler INSTANCE = new EndIncentiveQueryErrorHandler<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourage$2");
        Throwable th = (Throwable) obj;
        FinishEncourageUtils.lopAbMatched = false;
        FinishEncourageUtils.encourageQueryState = 2;
        Logger20.logException(th);
        TraceLogger.end("EndIncentiveSettlementHelper@916.preloadQueryFinishEncourage$2");
    }
}
