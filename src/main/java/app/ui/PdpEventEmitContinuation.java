/*
 * Continuation for a suspended emit in the event-center subscription. When resumed, it saves the
 * result, flags re-entry in label, and calls handleEvent on the collector with itself, between
 * trace markers.
 */
package app.ui;

import Y.StickerFlowCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.eventcenter.PdpEventCenter$subscribeEvent$job$1$2", f = "PdpEventCenter.kt", l = 109, m = "emit")
public final class PdpEventEmitContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public PdpEvent L$1;
    public int label;
    public final StickerFlowCollector this$0;

    public PdpEventEmitContinuation(StickerFlowCollector collector, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpEventCenter@c50e.subscribeEvent$job$1$2$emit$1");
        this.L$0 = obj;
        // The sign bit marks a resume, so handleEvent continues from the state saved in this
        // object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        StickerFlowCollector collector = this.this$0;
        Object runWithTracing = collector.handleEvent(null, this);
        TraceLogger.end("PdpEventCenter@c50e.subscribeEvent$job$1$2$emit$1");
        return runWithTracing;
    }
}
