/*
 * Saved state for a suspending onFinished call on a BaseScheduleHandler. When resumed,
 * invokeSuspend stores the delivered value and re-enters BaseScheduleHandler.runHandlerLoop,
 * passing itself as the continuation. Begin and end trace markers wrap that call.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.pipeline.handler.PPBaseHandler", f = "PPBaseHandler.kt", l = {282, 342}, m = "onFinished$suspendImpl")
public final class OnFinishedContinuation extends SuspendContinuationImpl {
    public Object stateA;
    public Object stateB;
    public BaseScheduleHandler handler;
    public Object stateC;
    public PipelineHandler currentHandler;
    public Object stateD;
    public PipelineContext2 pipelineContext;
    public Object stateE;
    public Object stateF;
    // The handler whose loop is resumed; it is fixed at construction.
    public final BaseScheduleHandler owner;
    public Object result;
    public int label;

    public OnFinishedContinuation(BaseScheduleHandler baseScheduleHandler, Continuation<? super OnFinishedContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = baseScheduleHandler;
    }

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPBaseHandler@19d7.onFinished$1");
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume of this frame rather than a
        // fresh entry, following the Kotlin suspend-function convention.
        this.label |= Integer.MIN_VALUE;
        Object runHandlerLoop = BaseScheduleHandler.runHandlerLoop(this.owner, null, null, null, null, this);
        TraceLogger.end("PPBaseHandler@19d7.onFinished$1");
        return runHandlerLoop;
    }
}
