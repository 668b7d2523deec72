/*
 * Suspension state object for the grid emitter. It stores the value it is resumed with, flags its
 * label and calls processEmission again with itself, with trace markers around the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.main.SocMediaPickerGridListKt$SocMediaPickerGridList$4$3", f = "SocMediaPickerGridList.kt", l = {126, 128}, m = "emit")
public final class GridEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SocMediaGridListEmitter emitter;

    public GridEmitContinuation(SocMediaGridListEmitter socMediaGridListEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = socMediaGridListEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$4$3$emit$1");
        this.result = obj;
        // ORs in the sign bit, so label turns negative while its lower 31 bits are kept.
        this.label |= Integer.MIN_VALUE;
        // Passes 0 as the first argument and returns the result of processEmission unchanged.
        Object objProcessEmission = this.emitter.processEmission(0, this);
        TraceLogger.end("SocMediaPickerGridListKt@a939.SocMediaPickerGridList$4$3$emit$1");
        return objProcessEmission;
    }
}
