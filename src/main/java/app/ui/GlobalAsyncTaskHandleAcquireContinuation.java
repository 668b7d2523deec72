/*
 * Continuation for GlobalAsyncTaskHandlerWrapperHandle.acquire. When it is resumed, invokeSuspend
 * stores the resumed value in result, marks label, and calls acquire again with this same object
 * so acquire can continue from its saved state. The call sits between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.lifecycle.resourcemanager.GlobalAsyncTaskHandlerWrapperHandle", f = "GlobalAsyncTaskHandlerWrapperHandle.kt", l = {21, 25}, m = "acquire")
public final class GlobalAsyncTaskHandleAcquireContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final GlobalAsyncTaskHandlerWrapperHandle handle;

    public GlobalAsyncTaskHandleAcquireContinuation(GlobalAsyncTaskHandlerWrapperHandle handle, Continuation<? super GlobalAsyncTaskHandleAcquireContinuation> continuation) {
        super((Continuation) continuation);
        this.handle = handle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GlobalAsyncTaskHandlerWrapperHandle@aac5.acquire$1");
        this.result = obj;
        // The sign bit is set on label, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object acquire = this.handle.acquire(this);
        // If acquire throws, this end marker is skipped, because there is no finally block.
        TraceLogger.end("GlobalAsyncTaskHandlerWrapperHandle@aac5.acquire$1");
        return acquire;
    }
}
