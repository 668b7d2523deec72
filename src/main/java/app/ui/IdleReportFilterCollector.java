/*
 * Continuation for the emit of a filter stage in the idle-reporting flow. When resumed, it stores
 * the value, marks itself as resumed, and calls the collector's emit again with itself as the
 * continuation. It returns whatever emit returns, between trace markers.
 */
package app.ui;

import Y.TaggedFlowCollector;

@CoroutineDebugInfo(c="com.ss.android.ugc.slideslip.SlideSlipIdleReportingComponent$onCreate$1$invokeSuspend$$inlined$filter$1$2", f="SlideSlipIdleReportingComponent.kt", l={223}, m="emit")
public final class IdleReportFilterCollector extends SuspendContinuationImpl {
    // The last value this continuation was resumed with.
    public Object result;
    // The high bit is set on each resume, as the existing comment describes.
    public int label;
    public final TaggedFlowCollector collector;

    @Override
    public final Object invokeSuspend(Object obj){
        TraceLogger.begin("SlideSlipIdleReportingComponent@cdeb.onCreate$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value and this continuation as the one to resume.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("SlideSlipIdleReportingComponent@cdeb.onCreate$1$invokeSuspend$$inlined$filter$1$2$1");
        return emit;
    }

    public IdleReportFilterCollector(TaggedFlowCollector collector2, SuspendContinuation continuation){
        super(continuation);
        this.collector = collector2;
    }
}
