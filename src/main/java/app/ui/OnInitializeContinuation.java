/*
 * Resumption frame for RefCountImpl.runOnInitialize. When resumed, it saves the value in result,
 * sets the sign bit of label, and re-enters runOnInitialize with itself, returning what that call
 * returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.lifecycle.RefCountImpl", f = "RefCountImpl.kt", l = 69, m = "onInitialize")
public final class OnInitializeContinuation extends SuspendContinuationImpl {
    public Object result;
    public final RefCountImpl this$0;
    public int label;

    public OnInitializeContinuation(RefCountImpl refCountImpl, Continuation<? super OnInitializeContinuation> continuation) {
        super(continuation);
        this.this$0 = refCountImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RefCountImpl@866e.onInitialize$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.runOnInitialize(this);
        TraceLogger.end("RefCountImpl@866e.onInitialize$1");
        return obj;
    }
}
