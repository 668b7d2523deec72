/*
 * Resumption state for AICreateServiceImpl's manual workflow-state observation. Each resume stores
 * the incoming value in data, sets the top label bit and calls fetchCreateState again with this
 * continuation, returning its result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.AICreateServiceImpl;

@DebugInfo(c = "com.ss.android.ugc.aweme.aigc.AICreateServiceImpl", f = "AICreateServiceImpl.kt", l = {140, 145}, m = "observeWorkflowStateManul")
public final class ObserveWorkflowStateContinuation extends SuspendContinuationImpl {
    public Object result;
    public Object data;
    public int label;
    public final AICreateServiceImpl service;

    public ObserveWorkflowStateContinuation(AICreateServiceImpl service, Continuation<? super ObserveWorkflowStateContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("AICreateServiceImpl@9f29.observeWorkflowStateManul$1");
        this.data = data;
        // The OR keeps the existing bits; for example, 0 becomes 0x80000000.
        this.label = this.label | 0x80000000;
        Object returned = this.service.fetchCreateState(null, this);
        TraceLogger.end("AICreateServiceImpl@9f29.observeWorkflowStateManul$1");
        return returned;
    }
}
