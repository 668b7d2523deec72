/*
 * State-holding continuation for PopupStateCollector.emit. When resumed, it stores the resumed
 * value in result, sets the sign bit of label, and calls emit again with itself, returning
 * whatever emit returns.
 */
package app.ui;

import Y.PopupStateCollector;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl$getWorkflowStateFlowWithLifecycle$1$invokeSuspend$$inlined$map$1$2", f = "AIGCArchWorkflowManagerImpl.kt", l = 223, m = "emit")
public final class EmitContinuation3 extends SuspendContinuationImpl {
    /**
     * Holds the value passed in on the latest resumption.
     */
    public Object result;
    public final PopupStateCollector this$0;
    public int label;

    public EmitContinuation3(PopupStateCollector popupStateCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = popupStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchWorkflowManagerImpl@6dc5.getWorkflowStateFlowWithLifecycle$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, which mark a resumed
        // call in the usual coroutine frame pattern.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.emit(null, this);
        TraceLogger.end("AIGCArchWorkflowManagerImpl@6dc5.getWorkflowStateFlowWithLifecycle$1$invokeSuspend$$inlined$map$1$2$1");
        return obj;
    }
}
