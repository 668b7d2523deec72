/*
 * Continuation frame for the task's logTaskFailure suspension. Each resume stores the delivered
 * value in input and re-enters reportTaskFailed with this frame, inside a TraceLogger begin/end
 * pair.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = {932, 938}, m = "logTaskFailure")
public final class LogTaskFailureContinuation extends SuspendContinuationImpl {
    public Object input;
    public int state;
    public final GeneralI2VPostProcessingTask task;

    public LogTaskFailureContinuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super LogTaskFailureContinuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.logTaskFailure$1");
        this.input = $result;
        // Flagging the frame as resumed lets reportTaskFailed continue from its saved state. The 0
        // and null arguments are then not used as real input.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.reportTaskFailed(0, null, this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.logTaskFailure$1");
        return outcome;
    }
}
