/*
 * Continuation for GeneralI2VServerProgressTask.runTask. Besides the TaskInput, it keeps two long
 * values, startTime and elapsed, and an int counter across suspension points. invokeSuspend
 * re-enters runTask with the delivered value and returns that call's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerProgressTask", f = "GeneralI2VServerProgressTask.kt", l = {52, 53, 56, 65, 69, 71, 72, 74}, m = "run")
public final class GeneralI2VServerProgressTaskRunContinuation extends ContinuationImpl2 {
    public TaskInput state;
    // The two long fields and the counter keep their values while runTask is suspended.
    public long startTime;
    public long elapsed;
    public int count;
    public Object result;
    public int label;
    public final GeneralI2VServerProgressTask task;

    public GeneralI2VServerProgressTaskRunContinuation(GeneralI2VServerProgressTask task, Continuation<? super GeneralI2VServerProgressTaskRunContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerProgressTask@5734.run$1");
        this.result = obj;
        // The sign bit distinguishes a resume from a new caller's continuation.
        this.label |= Integer.MIN_VALUE;
        Object runTask = this.task.runTask(null, this);
        TraceSection.end("GeneralI2VServerProgressTask@5734.run$1");
        return runTask;
    }
}
