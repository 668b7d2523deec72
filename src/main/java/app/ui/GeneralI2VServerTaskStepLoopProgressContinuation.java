/*
 * Continuation listed as stepLoopProgress of GeneralI2VServerTask. Its resume path calls
 * pollTaskStatus. Across suspensions it keeps the I2VServerTaskInput, two long values, startTime
 * and elapsed, and an int counter.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = {257, 267, 270, 271, 272, 275}, m = "stepLoopProgress")
public final class GeneralI2VServerTaskStepLoopProgressContinuation extends ContinuationImpl2 {
    public I2VServerTaskInput input;
    public long startTime;
    public long elapsed;
    public int count;
    public Object state;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskStepLoopProgressContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskStepLoopProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.stepLoopProgress$1");
        // This class has no result field, so the delivered value is stored in state instead.
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        // The flagged label makes pollTaskStatus resume its loop instead of starting again.
        Object pollTaskStatus = this.task.pollTaskStatus(null, this);
        TraceSection.end("GeneralI2VServerTask@4e5.stepLoopProgress$1");
        return pollTaskStatus;
    }
}
