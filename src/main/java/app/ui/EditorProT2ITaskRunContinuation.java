/*
 * Resume record for EditorProT2ITask.runTask, named run in its metadata. It holds the TaskInput
 * and the resume label, and on resume it feeds the delivered value back by calling runTask with
 * itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {71, 72, 74, 75, 76, 77}, m = "run")
public final class EditorProT2ITaskRunContinuation extends ContinuationImpl2 {
    public TaskInput state;
    public Object result;
    public int label;
    public final EditorProT2ITask task;

    public EditorProT2ITaskRunContinuation(EditorProT2ITask task, Continuation<? super EditorProT2ITaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2ITask@3dc4.run$1");
        this.result = obj;
        // Flags the label so that runTask continues rather than starting over.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.task.runTask(null, this);
        TraceSection.end("EditorProT2ITask@3dc4.run$1");
        return runTask;
    }
}
