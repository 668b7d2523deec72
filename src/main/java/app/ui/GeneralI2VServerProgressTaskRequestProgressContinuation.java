/*
 * Resume frame for progress requests of a GeneralI2VServerProgressTask; a resume stores the value
 * in savedState, flags label and re-enters queryTaskProgress with this frame under a trace
 * section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VServerProgressTask", f = "GeneralI2VServerProgressTask.kt", l = {148, 160}, m = "requestProgress")
public final class GeneralI2VServerProgressTaskRequestProgressContinuation extends ContinuationImpl2 {
    public int label;
    // Not written by invokeSuspend, which puts the resumed value in savedState instead.
    public Object result;
    public Object savedState;
    public final GeneralI2VServerProgressTask task;

    public GeneralI2VServerProgressTaskRequestProgressContinuation(GeneralI2VServerProgressTask taskVar, Continuation<? super GeneralI2VServerProgressTaskRequestProgressContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("GeneralI2VServerProgressTask@5734.requestProgress$1");
        this.savedState = obj;
        // The sign bit marks a resume, leaving the saved state index in label's low bits intact.
        this.label |= Integer.MIN_VALUE;
        Object queryTaskProgress = task.queryTaskProgress(null, this);
        TraceSection.end("GeneralI2VServerProgressTask@5734.requestProgress$1");
        return queryTaskProgress;
    }
}
