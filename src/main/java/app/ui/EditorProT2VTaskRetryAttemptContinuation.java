/*
 * Resume frame for the retry step of an EditorProT2VTask; a resume records the value in result,
 * flags label and calls retrySubmit again with this frame between trace begin and end.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {428}, m = "retryAttempt")
public final class EditorProT2VTaskRetryAttemptContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditorProT2VTask task;

    public EditorProT2VTaskRetryAttemptContinuation(EditorProT2VTask taskVar, Continuation<? super EditorProT2VTaskRetryAttemptContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2VTask@7008.retryAttempt$1");
        this.result = obj;
        // The sign bit is OR-ed in, so the state index in the low bits stays as saved.
        this.label |= Integer.MIN_VALUE;
        Object retrySubmit = task.retrySubmit(this);
        TraceSection.end("EditorProT2VTask@7008.retryAttempt$1");
        return retrySubmit;
    }
}
