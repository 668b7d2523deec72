/*
 * Continuation for GlobalAsyncTaskHandlerWrapperHandle.release. When it is resumed, invokeSuspend
 * stores the resumed value in result, marks label, and calls release again with this same object
 * so release can continue from its saved state. The call sits between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.lifecycle.resourcemanager.GlobalAsyncTaskHandlerWrapperHandle", f = "GlobalAsyncTaskHandlerWrapperHandle.kt", l = {35}, m = "release")
public final class GlobalAsyncTaskHandleReleaseContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final GlobalAsyncTaskHandlerWrapperHandle handle;

    public GlobalAsyncTaskHandleReleaseContinuation(GlobalAsyncTaskHandlerWrapperHandle handle, Continuation<? super GlobalAsyncTaskHandleReleaseContinuation> continuation) {
        super((Continuation) continuation);
        this.handle = handle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GlobalAsyncTaskHandlerWrapperHandle@aac5.release$1");
        this.result = obj;
        // The sign bit is set on label, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object release = this.handle.release(this);
        // If release throws, this end marker is skipped, because there is no finally block.
        TraceLogger.end("GlobalAsyncTaskHandlerWrapperHandle@aac5.release$1");
        return release;
    }
}
