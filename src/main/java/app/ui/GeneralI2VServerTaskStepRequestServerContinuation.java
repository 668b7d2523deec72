/*
 * Continuation listed as stepRequestServer of GeneralI2VServerTask. Its resume path calls
 * createTask. It keeps an untyped value field, the resumed result and the label across suspension
 * points.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerTask", f = "GeneralI2VServerTask.kt", l = {139, 206, 210, 215, 217}, m = "stepRequestServer")
public final class GeneralI2VServerTaskStepRequestServerContinuation extends ContinuationImpl2 {
    public Object value;
    public Object result;
    public int label;
    public final GeneralI2VServerTask task;

    public GeneralI2VServerTaskStepRequestServerContinuation(GeneralI2VServerTask task, Continuation<? super GeneralI2VServerTaskStepRequestServerContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerTask@4e5.stepRequestServer$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Because the label is flagged, createTask resumes from its saved point rather than
        // issuing a new request.
        Object createTask = this.task.createTask(null, this);
        TraceSection.end("GeneralI2VServerTask@4e5.stepRequestServer$1");
        return createTask;
    }
}
