/*
 * Continuation for resuming the emit step of the mapped input-text flow in the quick message view
 * model. It records the resume value, marks the label, and re-enters the collector's emit with
 * itself, inside trace markers.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM$onPrepared$3$invokeSuspend$$inlined$map$1$2", f = "IMQuickMessageInputVM.kt", l = 223, m = "emit")
public final class MappingEmitContinuation extends SuspendContinuationImpl {
    public final ActionBarFlowCollector collector;
    public Object result;
    public int label;

    public MappingEmitContinuation(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMQuickMessageInputVM@b1e6.onPrepared$3$invokeSuspend$$inlined$map$1$2$1");
        this.result = result;
        // Sets the top bit while keeping the rest, e.g. a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object emitResult = this.collector.emit(null, this);
        TraceLogger.end("IMQuickMessageInputVM@b1e6.onPrepared$3$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
