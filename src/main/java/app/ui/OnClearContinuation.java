/*
 * Resumption frame for RefCountImpl.runOnClear. Resuming stores the incoming value, sets the sign
 * bit of label, and calls runOnClear with this same object, returning that call's result.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.lifecycle.RefCountImpl", f = "RefCountImpl.kt", l = 75, m = "onClear")
public final class OnClearContinuation extends SuspendContinuationImpl {
    public Object result;
    public final RefCountImpl this$0;
    public int label;

    public OnClearContinuation(RefCountImpl refCountImpl, Continuation<? super OnClearContinuation> continuation) {
        super(continuation);
        this.this$0 = refCountImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RefCountImpl@866e.onClear$1");
        this.result = obj;
        // The lower bits of label are kept; only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.runOnClear(this);
        TraceLogger.end("RefCountImpl@866e.onClear$1");
        return obj;
    }
}
