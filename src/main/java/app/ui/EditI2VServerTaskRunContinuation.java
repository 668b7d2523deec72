/*
 * Continuation for EditI2VServerTask.runTask, whose metadata names it run. It stores the TaskInput
 * and the resume label. When the awaited step finishes, runTask is re-entered with the delivered
 * value.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = {61, 62, 65, 66, 67, 68}, m = "run")
public final class EditI2VServerTaskRunContinuation extends ContinuationImpl2 {
    public TaskInput state;
    public Object result;
    public int label;
    public final EditI2VServerTask task;

    public EditI2VServerTaskRunContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditI2VServerTask@cf5c.run$1");
        this.result = obj;
        // The sign bit tells runTask to continue from the label it saved.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.task.runTask(null, this);
        TraceSection.end("EditI2VServerTask@cf5c.run$1");
        return runTask;
    }
}
