/*
 * Coroutine frame for BaseScheduleHandler.runHandlerChain. It keeps the task cache, handler,
 * request trace, context, items and handler chain across suspensions. On resume it saves the
 * delivered value and re-enters runHandlerChain with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.pipeline.handler.PPBaseHandler", f = "PPBaseHandler.kt", l = {102, 115, 131}, m = "process$suspendImpl")
public final class PPBaseHandlerProcessContinuation extends ContinuationImpl {
    public int label;
    public Object savedResult;
    public TaskResultCache savedStep;
    public BaseScheduleHandler savedHandler;
    public RequestTrace savedRequest;
    public PipelineContext2 savedContext;
    public Object savedItems;
    public HandlerChain2 savedChain;
    public final BaseScheduleHandler owner;

    public PPBaseHandlerProcessContinuation(BaseScheduleHandler baseScheduleHandler, Continuation<? super PPBaseHandlerProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = baseScheduleHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPBaseHandler@19d7.process$1");
        this.savedResult = obj;
        // The sign bit marks this frame as resuming, so the chain run continues from its saved
        // locals.
        this.label |= Integer.MIN_VALUE;
        // Null arguments go in here. On resume, the run uses the values saved in this frame.
        obj = BaseScheduleHandler.runHandlerChain(this.owner, null, null, null, this);
        TraceLogger.end("PPBaseHandler@19d7.process$1");
        return obj;
    }
}
