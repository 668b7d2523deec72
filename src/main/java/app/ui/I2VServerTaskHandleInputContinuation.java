/*
 * Resume frame for handleInput of an I2VServerTaskRunner; a resume stores the value in result,
 * flags label and re-enters updateTaskState with this frame inside a trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VServerTask", f = "I2VServerTask.kt", l = {73, 79, 80}, m = "handleInput")
public final class I2VServerTaskHandleInputContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final I2VServerTaskRunner task;

    public I2VServerTaskHandleInputContinuation(I2VServerTaskRunner taskVar, Continuation<? super I2VServerTaskHandleInputContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("I2VServerTask@7088.handleInput$1");
        this.result = obj;
        // Kotlin's coroutine convention reads this sign bit as the mark of a resumed frame rather
        // than a new call.
        this.label |= Integer.MIN_VALUE;
        Object updateTaskState = task.updateTaskState(null, this);
        TraceSection.end("I2VServerTask@7088.handleInput$1");
        return updateTaskState;
    }
}
