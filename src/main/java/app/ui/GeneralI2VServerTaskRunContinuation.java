/*
 * Resume record for GeneralI2VServerTask.runTask, named run in its metadata. It keeps the
 * TaskInput and the label, and re-enters runTask once the awaited call delivers its value.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = {74, 75, 78, 79, 81, 83}, m = "run")
public final class GeneralI2VServerTaskRunContinuation extends ContinuationImpl2 {
    public TaskInput state;
    public Object result;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskRunContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.run$1");
        this.result = obj;
        // Marks a resume so runTask continues from where it stopped.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.task.runTask(null, this);
        TraceSection.end("GeneralI2VServerTask@4e5.run$1");
        return runTask;
    }
}
