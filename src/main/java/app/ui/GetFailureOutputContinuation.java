/*
 * Continuation frame for the task's getFailureOutput suspension. Each resume saves the delivered
 * value and re-enters reportFailure with this frame, inside a TraceLogger begin/end pair.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = 946, m = "getFailureOutput")
public final class GetFailureOutputContinuation extends SuspendContinuationImpl {
    /**
     * Keeps the integer argument between suspensions, since the resumed call receives 0 in its
     * place.
     */
    public int errorCode;
    public Object input;
    public Object result;
    public int state;
    public final GeneralI2VPostProcessingTask task;

    public GetFailureOutputContinuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super GetFailureOutputContinuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.getFailureOutput$1");
        this.result = $result;
        // The sign bit tells reportFailure that this is a resume of this frame.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.reportFailure(0, null, this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.getFailureOutput$1");
        return outcome;
    }
}
