/*
 * Continuation for a suspending emit on SwitchingFlowEmitter. On resume it stores the result, sets
 * the sign bit of label to mark the resume, and calls emit again with itself so the emitter
 * continues where it suspended.
 */
package app.ui;

import Y.SwitchingFlowEmitter;

@CoroutineDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__TransformKt$withIndex$1$1", f = "Transform.kt", l = 71, m = "emit")
public final class IndexedEmitContinuation extends SuspendContinuationImpl {
    public final SwitchingFlowEmitter emitter;
    public int label;
    public Object result;

    public IndexedEmitContinuation(SwitchingFlowEmitter switchingFlowEmitter, _03KS continuation) {
        super(continuation);
        this.emitter = switchingFlowEmitter;
    }

    @Override // X.SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
