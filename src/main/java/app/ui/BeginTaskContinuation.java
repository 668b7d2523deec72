/*
 * Continuation frame for the task's beginTask suspension. Each resume stores the delivered value
 * in input and re-enters reportStarted with this frame, inside a TraceLogger begin/end pair.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTask", f = "GeneralI2VPostProcessingTask.kt", l = {896, 910}, m = "beginTask")
public final class BeginTaskContinuation extends SuspendContinuationImpl {
    public Object input;
    public int state;
    public final GeneralI2VPostProcessingTask task;

    public BeginTaskContinuation(GeneralI2VPostProcessingTask $receiver, Continuation<? super BeginTaskContinuation> completion) {
        super((Continuation) completion);
        this.task = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GeneralI2VPostProcessingTask@681e.beginTask$1");
        this.input = $result;
        // Setting the sign bit marks the frame as being resumed, so reportStarted continues from
        // the saved state instead of treating the call as fresh.
        this.state |= Integer.MIN_VALUE;
        Object outcome = this.task.reportStarted(null, this);
        TraceLogger.end("GeneralI2VPostProcessingTask@681e.beginTask$1");
        return outcome;
    }
}
