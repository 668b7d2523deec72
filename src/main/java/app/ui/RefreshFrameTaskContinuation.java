/*
 * Holds the suspended state of RefreshFrameTask.beginTask. Its result and label record where
 * execution paused, and invokeSuspend re-enters runTask with this object so the task continues
 * after a suspension.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.RefreshFrameTask", f = "RefreshFrameTask.kt", l = {141, 150}, m = "beginTask")
public final class RefreshFrameTaskContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RefreshFrameTask task;

    public RefreshFrameTaskContinuation(RefreshFrameTask refreshFrameTask, Continuation<? super RefreshFrameTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.task = refreshFrameTask;
    }

    @Override // X.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RefreshFrameTask@9a30.beginTask$1");
        this.result = obj;
        // Setting the sign bit of label tells runTask this is a resume of this continuation, not a
        // fresh call with the null argument.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.task.runTask(null, this);
        TraceLogger.end("RefreshFrameTask@9a30.beginTask$1");
        return runTask;
    }
}
