/*
 * Resume frame for the stepped progress loop of an I2VServerTaskRunner; each resume saves the
 * value in savedState, flags label and re-enters pollUntilDone with this frame.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VServerTask", f = "I2VServerTask.kt", l = {170, 180, 183}, m = "stepLoopProgress")
public final class I2VServerTaskStepLoopProgressContinuation extends ContinuationImpl2 {
    // Int state held across suspensions of the loop; nothing in this class reads or writes it.
    public int index;
    public int label;
    public Object savedState;
    public final I2VServerTaskRunner task;

    public I2VServerTaskStepLoopProgressContinuation(I2VServerTaskRunner taskVar, Continuation<? super I2VServerTaskStepLoopProgressContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("I2VServerTask@7088.stepLoopProgress$1");
        this.savedState = obj;
        this.label |= Integer.MIN_VALUE;
        Object pollUntilDone = task.pollUntilDone(this);
        TraceSection.end("I2VServerTask@7088.stepLoopProgress$1");
        return pollUntilDone;
    }
}
