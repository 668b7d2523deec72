/*
 * Continuation listed as checkTimeOut of GeneralI2VServerTask. Its resume path calls isTimedOut.
 * It keeps no values across suspension besides the resumed result and the label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = 293, m = "checkTimeOut")
public final class GeneralI2VServerTaskCheckTimeOutContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskCheckTimeOutContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskCheckTimeOutContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.checkTimeOut$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and 0L arguments fill the parameter slots. On resume, the flagged label means
        // isTimedOut continues from this continuation's saved point.
        Object isTimedOut = this.task.isTimedOut(null, 0L, this);
        TraceSection.end("GeneralI2VServerTask@4e5.checkTimeOut$1");
        return isTimedOut;
    }
}
