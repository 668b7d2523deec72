/*
 * Continuation for AsyncTaskHandle.acquire. When it is resumed, invokeSuspend stores the resumed
 * value in result, marks label, and calls acquire again with this same object so acquire can pick
 * up where it stopped. The call sits between begin and end trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.lifecycle.resourcemanager.AsyncTaskHandle", f = "AsyncTaskHandle.kt", l = {30, 33}, m = "acquire")
public final class AsyncTaskHandleAcquireContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final AsyncTaskHandle handle;

    public AsyncTaskHandleAcquireContinuation(AsyncTaskHandle asyncTaskHandle, Continuation<? super AsyncTaskHandleAcquireContinuation> continuation) {
        super((Continuation) continuation);
        this.handle = asyncTaskHandle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AsyncTaskHandle@2ba6.acquire$1");
        this.result = obj;
        // The sign bit is set on label, so a label of 1 becomes 0x80000001, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object acquired = this.handle.acquire(this);
        TraceLogger.end("AsyncTaskHandle@2ba6.acquire$1");
        return acquired;
    }
}
