/*
 * Saves the suspended state of OnThisDayClusterStrategy.doGenerateClusters. On resume,
 * invokeSuspend stores the incoming value in the field named index and ORs Integer.MIN_VALUE into
 * state. It then re-enters doGenerateClusters with null and this continuation inside a TraceLogger
 * begin/end pair and returns whatever that call returns.
 */
package app.ui;

/**
 * OnThisDayClusterStrategy: doGenerateClusters continuation state.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.impl.OnThisDayClusterStrategy", f = "OnThisDayClusterStrategy.kt", l = 88, m = "doGenerateClusters")
public final class OnThisDayClusterContinuation extends SuspendContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayClusterStrategy@81e2.doGenerateClusters$1");
        this.index = obj;
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.owner.doGenerateClusters(
                null, this
        );
        TraceLogger.end("OnThisDayClusterStrategy@81e2.doGenerateClusters$1");
        return outcome;
    }

    public int spilledValue;
    public Object index;
    public int state;
    public final OnThisDayClusterStrategy owner;

    public OnThisDayClusterContinuation(OnThisDayClusterStrategy onThisDayClusterStrategy, Continuation<? super OnThisDayClusterContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = onThisDayClusterStrategy;
    }
}
