/*
 * Suspension state for one emit call in the mapped prepare-task flow. When resumed, it stores the
 * incoming result, marks the label and re-enters the lambda collector's emit with itself as the
 * continuation. Trace begin and end markers wrap the whole step.
 */
package app.ui;

import Y.AigcPublishLambda;

@DebugMetadataInfo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.Forward2StoryEnvironment$createPrepareTaskFlow$$inlined$map$1$2", f = "Forward2StoryEnvironment.kt", l = {223}, m = "emit")
public final class PrepareTaskFlowEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AigcPublishLambda collector;

    public PrepareTaskFlowEmitContinuation(AigcPublishLambda aigcPublishLambda, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = aigcPublishLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Forward2StoryEnvironment@d506.createPrepareTaskFlow$$inlined$map$1$2$1");
        this.result = obj;
        // Sets the top bit of label before re-entry and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("Forward2StoryEnvironment@d506.createPrepareTaskFlow$$inlined$map$1$2$1");
        return emit;
    }
}
