/*
 * Paused state of the stepLoopProgress step in EditI2VServerTask. On resume it calls pollUntilDone
 * on the task, so that is the method this object continues. The I2VServerTaskInput and an int
 * counter are kept across suspensions between polls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = {187, 197, 201, 204, 205, 207, 210}, m = "stepLoopProgress")
public final class EditI2VServerTaskStepLoopProgressContinuation extends ContinuationImpl2 {
    public I2VServerTaskInput input;
    public int count;
    public Object result;
    public int label;
    public final EditI2VServerTask task;

    public EditI2VServerTaskStepLoopProgressContinuation(EditI2VServerTask task, Continuation<? super EditI2VServerTaskStepLoopProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditI2VServerTask@cf5c.stepLoopProgress$1");
        this.result = obj;
        // Without this flag, pollUntilDone would treat the continuation as a new caller and start
        // polling again.
        this.label |= Integer.MIN_VALUE;
        Object pollUntilDone = this.task.pollUntilDone(null, this);
        TraceSection.end("EditI2VServerTask@cf5c.stepLoopProgress$1");
        return pollUntilDone;
    }
}
