/*
 * Suspended state of EditI2VServerTask.requestProgress. Besides the resumed result, it keeps two
 * untyped fields, value and state, that the method uses across its suspension points.
 * invokeSuspend re-enters requestProgress with this object and returns what that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = {223, 226, 230, 231, 232, 244}, m = "requestProgress")
public final class EditI2VServerTaskRequestProgressContinuation extends ContinuationImpl2 {
    public Object value;
    public Object state;
    public Object result;
    public int label;
    public final EditI2VServerTask task;

    public EditI2VServerTaskRequestProgressContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskRequestProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditI2VServerTask@cf5c.requestProgress$1");
        this.result = obj;
        // Marks a resume of requestProgress instead of a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object requestProgress = this.task.requestProgress(null, this);
        TraceSection.end("EditI2VServerTask@cf5c.requestProgress$1");
        return requestProgress;
    }
}
