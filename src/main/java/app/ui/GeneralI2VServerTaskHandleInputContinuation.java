/*
 * Paused state of GeneralI2VServerTask.handleInput, keeping the TaskInput across the method's
 * suspension points. invokeSuspend stores the delivered value, flags a resume and calls
 * handleInput again with this continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = {101, 108, 109}, m = "handleInput")
public final class GeneralI2VServerTaskHandleInputContinuation extends ContinuationImpl2 {
    public TaskInput state;
    public Object result;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskHandleInputContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskHandleInputContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.handleInput$1");
        this.result = obj;
        // Without the sign bit, handleInput would treat this as a new invocation.
        this.label |= Integer.MIN_VALUE;
        Object handleInput = this.task.handleInput(null, this);
        TraceSection.end("GeneralI2VServerTask@4e5.handleInput$1");
        return handleInput;
    }
}
