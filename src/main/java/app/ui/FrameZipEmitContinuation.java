/*
 * Keeps the state that a suspended emit call on the collector needs in order to resume. When
 * resumed, invokeSuspend stores the incoming result, flags the label, and calls fold.emit again
 * with this object as its continuation. It returns whatever emit returns, which may be the
 * suspension marker or a finished value.
 */
package app.ui;

import Y.AsyncTaskFlowCollector;

/* Continuation state for the frame collector's suspended emit call. */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.gamora.editor.mixediting.resource.feature.MixEditingFeatureExtractionService$createAllFramesPackage$$inlined$fold$1",
        f = "MixEditingFeatureExtractionService.kt", l = 174, m = "emit")
public final class FrameZipEmitContinuation extends SuspendContinuationImpl {

    public final AsyncTaskFlowCollector fold;
    public ValueBox flowCollector;
    public Object result;
    public int label;

    public FrameZipEmitContinuation(AsyncTaskFlowCollector fold, TaskContinuation continuation) {
        super(continuation);
        this.fold = fold;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("MixEditingFeatureExtractionService@fa48.createAllFramesPackage$$inlined$fold$1$1");
        this.result = object;
        // Setting the sign bit tells emit that it is being re-entered with this saved state, not
        // called afresh.
        this.label |= Integer.MIN_VALUE;
        Object object2 = this.fold.emit(null, this);
        TraceLogger.end("MixEditingFeatureExtractionService@fa48.createAllFramesPackage$$inlined$fold$1$1");
        return object2;
    }
}
