/*
 * Resume frame for the timeout check of a GeneralI2VServerProgressTask; each resume keeps the
 * value in result, flags label and calls isTimedOut again with this frame.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerProgressTask", f = "GeneralI2VServerProgressTask.kt", l = {133}, m = "checkTimeOut")
public final class GeneralI2VServerProgressTaskCheckTimeOutContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final GeneralI2VServerProgressTask task;

    public GeneralI2VServerProgressTaskCheckTimeOutContinuation(GeneralI2VServerProgressTask taskVar, Continuation<? super GeneralI2VServerProgressTaskCheckTimeOutContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerProgressTask@5734.checkTimeOut$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null and 0L fill the other parameters, since on resume the saved inputs live in this
        // frame.
        Object isTimedOut = task.isTimedOut(null, 0L, this);
        TraceSection.end("GeneralI2VServerProgressTask@5734.checkTimeOut$1");
        return isTimedOut;
    }
}
