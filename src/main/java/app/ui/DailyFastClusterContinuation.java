/*
 * Holds the suspended state of DailyFastPicker.doGenerateClusters between resumptions.
 * invokeSuspend stores the resumed value in result, sets the sign bit of index and calls
 * doGenerateClusters again with null and this object. The call returns that outcome directly, with
 * TraceLogger bracketing each re-entry. The other fields keep the time window, day metadata,
 * listener and pending assets and groups across suspensions.
 */
package app.ui;

/**
 * DailyFastPicker: doGenerateClusters continuation state.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.DailyFastClusterStrategy", f = "DailyFastClusterStrategy.kt", l = 239, m = "doGenerateClusters")
public final class DailyFastClusterContinuation extends SuspendContinuationImpl {
        
        @Override
        public final Object invokeSuspend(Object obj) {
            TraceLogger.begin("DailyFastClusterStrategy@ab24.doGenerateClusters$1");
            this.result = obj;
            // The sign bit is set on every resume, whatever value index held before.
            this.index |= Integer.MIN_VALUE;
            final Object outcome = this.owner.doGenerateClusters(
                    null,
                    this
            );
            TraceLogger.end("DailyFastClusterStrategy@ab24.doGenerateClusters$1");
            return outcome;
    }

    public Object result;
    public final DailyFastPicker owner;
    public int index;
    public long dayMillis;
    public GlobalMaxDayMetadata dayMetadata;
    public StrategyContext cluster;
    public ClusterListener listener;
    public long endMillis;
    public Object pendingAssets;
    public long startMillis;
    public long nowMillis;
    public Object pendingGroups;

    public DailyFastClusterContinuation(DailyFastPicker dailyFastPicker, Continuation<? super DailyFastClusterContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = dailyFastPicker;
    }
}
