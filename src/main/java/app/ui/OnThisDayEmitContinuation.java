/*
 * Suspension state for one emit call in the mapped on-this-day single-image flow. When resumed, it
 * stores the incoming result, marks the label and re-enters the collector's emit with itself as
 * the continuation. Trace begin and end markers wrap the whole step.
 */
package app.ui;

import Y.EditorFlowCollector;

@DebugMetadataInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.ForwardOnThisDayEnvironment$createSingleImagePrepareTaskFlow$$inlined$map$1$2", f = "ForwardOnThisDayEnvironment.kt", l = {223}, m = "emit")
public final class OnThisDayEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EditorFlowCollector collector;

    public OnThisDayEmitContinuation(EditorFlowCollector editorFlowCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = editorFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ForwardOnThisDayEnvironment@5609.createSingleImagePrepareTaskFlow$$inlined$map$1$2$1");
        this.result = obj;
        // Sets the top bit of label before re-entry and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("ForwardOnThisDayEnvironment@5609.createSingleImagePrepareTaskFlow$$inlined$map$1$2$1");
        return emit;
    }
}
