/*
 * Resume frame for requestProgress on an I2VServerTaskRunner; each resume flags label and calls
 * requestProgress again with this frame, returning its result or suspension as is.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VServerTask", f = "I2VServerTask.kt", l = {191, 194, 198}, m = "requestProgress")
public final class I2VServerTaskRequestProgressContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    // Second saved slot for requestProgress; invokeSuspend leaves it unchanged.
    public Object savedState;
    public final I2VServerTaskRunner task;

    public I2VServerTaskRequestProgressContinuation(I2VServerTaskRunner taskVar, Continuation<? super I2VServerTaskRequestProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.task = taskVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("I2VServerTask@7088.requestProgress$1");
        // The resumed value goes into result.
        this.result = obj;
        // Setting the sign bit keeps the saved state index in the low bits and marks the call as a
        // resume.
        this.label |= Integer.MIN_VALUE;
        Object requestProgress = task.requestProgress(this);
        TraceSection.end("I2VServerTask@7088.requestProgress$1");
        return requestProgress;
    }
}
