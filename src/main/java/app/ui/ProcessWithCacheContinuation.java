package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Holds the locals of processWithCache while it is suspended at its one suspension point.
 */
@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.pipeline.handler.PPBaseHandler", f = "PPBaseHandler.kt", l = {154}, m = "processWithCache")
public final class ProcessWithCacheContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedItems;
    public Object savedContext;
    public TaskResultCache savedStep;
    public final BaseScheduleHandler owner;

    public ProcessWithCacheContinuation(BaseScheduleHandler baseScheduleHandler, Continuation<? super ProcessWithCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = baseScheduleHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPBaseHandler@19d7.processWithCache$1");
        this.result = obj;
        // The sign bit tells dispatchItems it is being resumed, so the null arguments are replaced
        // by the saved state.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.dispatchItems(null, null, null, this);
        TraceLogger.end("PPBaseHandler@19d7.processWithCache$1");
        return obj;
    }
}
