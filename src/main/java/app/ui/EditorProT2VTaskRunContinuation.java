/*
 * Resume record for EditorProT2VTask.runTask, listed as run in its metadata. It keeps the
 * TaskInput and the resume label, and it re-enters runTask with the delivered value when the
 * awaited call completes.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {75, 76, 80, 81, 82, 83}, m = "run")
public final class EditorProT2VTaskRunContinuation extends ContinuationImpl2 {
    public TaskInput state;
    public Object result;
    public int label;
    public final EditorProT2VTask task;

    public EditorProT2VTaskRunContinuation(EditorProT2VTask task, Continuation<? super EditorProT2VTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2VTask@7008.run$1");
        this.result = obj;
        // Marks a resume so runTask continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.task.runTask(null, this);
        TraceSection.end("EditorProT2VTask@7008.run$1");
        return runTask;
    }
}
