/*
 * Continuation for the emit step of a mapped flow that feeds the muted state to an action bar
 * collector; on resume it stores the result and calls emit again with itself.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineMetadata(c = "detailpage.actions.MuteActionKt$bindIsMuted$1$invokeSuspend$$inlined$map$1$2", f = "MuteAction.kt", l = {223}, m = "emit")
public final class MuteActionEmitContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final ActionBarFlowCollector collector;
    public MuteActionEmitContinuation(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption for emit to read.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
