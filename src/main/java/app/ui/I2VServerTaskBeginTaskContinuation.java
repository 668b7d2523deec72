/*
 * Resume frame for beginTask of an I2VServerTaskRunner; the incoming value goes to result, label
 * is flagged as resumed and startTask runs again with this frame.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VServerTask", f = "I2VServerTask.kt", l = {95, 104}, m = "beginTask")
public final class I2VServerTaskBeginTaskContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final I2VServerTaskRunner task;

    public I2VServerTaskBeginTaskContinuation(I2VServerTaskRunner taskVar, Continuation<? super I2VServerTaskBeginTaskContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("I2VServerTask@7088.beginTask$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null fills the first argument; the resumed call is meant to find its state in this
        // frame.
        Object startTask = task.startTask(null, this);
        TraceSection.end("I2VServerTask@7088.beginTask$1");
        return startTask;
    }
}
