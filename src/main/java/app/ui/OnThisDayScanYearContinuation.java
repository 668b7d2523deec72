/*
 * Saves the suspended state of OnThisDayClusterStrategy.scanYearClusters. invokeSuspend puts the
 * resumed value in items, ORs Integer.MIN_VALUE into state and calls scanYearClusters again with
 * null, three zeros and this continuation, traced by TraceLogger. The remaining fields hold the
 * year, batch and window counters and buffers kept across suspensions.
 */
package app.ui;

/**
 * OnThisDayClusterStrategy: scan year clusters continuation state.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.OnThisDayClusterStrategy", f = "OnThisDayClusterStrategy.kt", l = 253, m = "scanYearClusters")
public final class OnThisDayScanYearContinuation extends SuspendContinuationImpl {
    
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayClusterStrategy@81e2.scanYearClusters$1");
        this.items = obj;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.owner.scanYearClusters(
                null, 0, 0, 0, this
        );
        TraceLogger.end("OnThisDayClusterStrategy@81e2.scanYearClusters$1");
        return outcome;
    }

    public final OnThisDayClusterStrategy owner;
    public int scanDepth;
    public long windowStartMillis;
    public Object pendingClusters;
    public int maxYears;
    public int state;
    public int yearIndex;
    public int batchIndex;
    public int batchCount;
    public StrategyContext cluster;
    public int batchSize;
    public long timeStamp;
    public Object clusterBuffer;
    public Object items;

    public OnThisDayScanYearContinuation(OnThisDayClusterStrategy onThisDayClusterStrategy, Continuation<? super OnThisDayScanYearContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = onThisDayClusterStrategy;
    }
}
