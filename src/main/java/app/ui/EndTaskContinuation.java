/*
 * Continuation frame for the task's endTask suspension. Each resume saves the delivered value in
 * result and re-enters reportFinished with this frame, inside a TraceLogger begin/end pair.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = {914, 915}, m = "endTask")
public final class EndTaskContinuation extends SuspendContinuationImpl {
    public Object result;
    public int state;
    public final GeneralI2VPostProcessingTask task;

    public EndTaskContinuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super EndTaskContinuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.endTask$1");
        this.result = $result;
        // The sign bit tells reportFinished that it is resuming this frame rather than starting a
        // new call.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.reportFinished(this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.endTask$1");
        return outcome;
    }
}
