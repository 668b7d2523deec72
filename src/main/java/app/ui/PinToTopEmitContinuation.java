/*
 * Continuation for the emit step of a mapped flow that carries the pinned state to an action bar
 * collector. On resume it stores the result and calls emit again with itself, between trace begin
 * and end markers.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.actions.BasePinToTopActionKt$bindIsPinned$1$invokeSuspend$$inlined$map$1$2", f = "BasePinToTopAction.kt", l = {223}, m = "emit")
public final class PinToTopEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final ActionBarFlowCollector collector;
    public PinToTopEmitContinuation(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Track trace begin
        TraceLogger.begin("BasePinToTopActionKt@e22.bindIsPinned$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Held in a local so the trace end is logged before returning, even when emit hands back
        // the suspended marker.
        Object emitResult = collector.emit(null, this);
        // Track trace end
        TraceLogger.end("BasePinToTopActionKt@e22.bindIsPinned$1$invokeSuspend$$inlined$map$1$2$1");
        return emitResult;
    }
}
