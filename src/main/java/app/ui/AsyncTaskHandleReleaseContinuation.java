/*
 * Holds the suspension state for AsyncTaskHandle.release and resumes it. When resumed, it records
 * the result and re-enters release with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.lifecycle.resourcemanager.AsyncTaskHandle", f = "AsyncTaskHandle.kt", l = 43, m = "release")
public final class AsyncTaskHandleReleaseContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final AsyncTaskHandle this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AsyncTaskHandle@2ba6.release$1");
        this.result = obj;
        // Sets the sign bit of label, the Kotlin continuation convention that lets release tell a
        // resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever release returns, including the suspended marker if it suspends again.
        Object release = this.this$0.release(this);
        TraceLogger.end("AsyncTaskHandle@2ba6.release$1");
        return release;
    }

    public AsyncTaskHandleReleaseContinuation(AsyncTaskHandle asyncTaskHandle, Continuation<? super AsyncTaskHandleReleaseContinuation> continuation) {
        super(continuation);
        this.this$0 = asyncTaskHandle;
    }
}
