/*
 * Continuation for a suspended emit on an EmitSwitch. Resuming stores the result, flags label, and
 * calls emit again with this same object.
 */
package app.ui;

import Y.EmitSwitch;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__EmittersKt$onEmpty$1$1", f = "Emitters.kt", l = {185}, m = "emit")
public final class OnEmptyEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EmitSwitch emitSwitch;

    public OnEmptyEmitContinuation(EmitSwitch emitSwitch, Continuation continuation) {
        super(continuation);
        this.emitSwitch = emitSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit flags label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.emitSwitch.emit(null, this);
    }
}
