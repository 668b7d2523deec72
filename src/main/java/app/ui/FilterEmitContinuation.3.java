/*
 * Suspension state object for an emit call. It saves the value it is resumed with, flags its label
 * and calls the emitter's emit again with itself as the continuation. Trace begin and end markers
 * surround that call.
 */
package app.ui;

import Y.EmitSwitch;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.SocMediaPickerGridListKt$SocMediaPickerGridList$4$invokeSuspend$$inlined$filter$1$2", f = "SocMediaPickerGridList.kt", l = 223, m = "emit")
public final class FilterEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EmitSwitch emitSwitch;

    public FilterEmitContinuation(EmitSwitch emitSwitch, Continuation continuation) {
        super(continuation);
        this.emitSwitch = emitSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$4$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // ORs in the sign bit, which makes label negative while keeping its lower 31 bits.
        this.label |= Integer.MIN_VALUE;
        // Emits with a null item and passes whatever emit returns straight back to the caller.
        Object objEmit = this.emitSwitch.emit(null, this);
        TraceLogger.end("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$4$invokeSuspend$$inlined$filter$1$2$1");
        return objEmit;
    }
}
