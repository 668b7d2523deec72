/*
 * Continuation used when the prepare-task flow's mapper suspends inside emit. It keeps the resumed
 * value and the state label, and on resumption calls mapper.emit again with itself, between begin
 * and end trace markers.
 */
package app.ui;

import Y.AigcPublishLambda;

@CoroutineMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.ForwardOnThisDayEnvironment$createPrepareTaskFlow$$inlined$map$1$2", f = "ForwardOnThisDayEnvironment.kt", l = {223}, m = "emit")
public final class PrepareTaskContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AigcPublishLambda mapper;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("ForwardOnThisDayEnvironment@5609.createPrepareTaskFlow$$inlined$map$1$2$1");
        result = object;
        // The sign bit of label is set before emit is re-entered; if emit throws, the end trace
        // marker is never written.
        label |= Integer.MIN_VALUE;
        object = mapper.emit(null, this);
        TraceLogger.end("ForwardOnThisDayEnvironment@5609.createPrepareTaskFlow$$inlined$map$1$2$1");
        return object;
    }

    public PrepareTaskContinuation(AigcPublishLambda mapper, ContinuationHandle continuation) {
        super(continuation);
        this.mapper = mapper;
    }
}
