/*
 * Continuation listed as beginTask of GeneralI2VServerTask. Its resume path calls markStarted on
 * the task. It holds only the resumed value and the label, since no other state is saved across
 * the suspensions.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = {122, 133}, m = "beginTask")
public final class GeneralI2VServerTaskBeginTaskContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskBeginTaskContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskBeginTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The flagged label makes markStarted pick up after its last suspension.
        Object markStarted = this.task.markStarted(null, this);
        TraceSection.end("GeneralI2VServerTask@4e5.beginTask$1");
        return markStarted;
    }
}
