/*
 * Continuation for GeneralI2VServerTask.requestProgress. Apart from the continuation, that method
 * takes no parameter. An untyped value field carries data across its suspension points. On resume,
 * requestProgress is re-entered and its return value is passed up.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = {305, 313}, m = "requestProgress")
public final class GeneralI2VServerTaskRequestProgressContinuation extends ContinuationImpl2 {
    public Object value;
    public Object result;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskRequestProgressContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskRequestProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.requestProgress$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // requestProgress continues from the flagged label, using value and the stored result.
        Object requestProgress = this.task.requestProgress(this);
        TraceSection.end("GeneralI2VServerTask@4e5.requestProgress$1");
        return requestProgress;
    }
}
