/*
 * Continuation for GeneralI2VServerTask.cancel. It holds just the resumed value and the label.
 * invokeSuspend re-enters cancel with this object and returns what cancel returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = {407, 408}, m = "cancel")
public final class GeneralI2VServerTaskCancelContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskCancelContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.cancel$1");
        this.result = obj;
        // Sets the sign bit so cancel resumes rather than restarting.
        this.label |= Integer.MIN_VALUE;
        Object cancel = this.task.cancel(this);
        TraceSection.end("GeneralI2VServerTask@4e5.cancel$1");
        return cancel;
    }
}
