/*
 * Resume frame for the retry step of an EditorProT2ITask; it records the incoming value in result,
 * flags label and re-enters retrySubmit with this same frame.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {227}, m = "retryAttempt")
public final class EditorProT2ITaskRetryAttemptContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final EditorProT2ITask task;

    public EditorProT2ITaskRetryAttemptContinuation(EditorProT2ITask taskVar, Continuation<? super EditorProT2ITaskRetryAttemptContinuation> continuation) {
        this.task = taskVar;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2ITask@3dc4.retryAttempt$1");
        this.result = obj;
        // By Kotlin's coroutine convention the sign bit marks a resume, so retrySubmit continues
        // from the saved label.
        this.label |= Integer.MIN_VALUE;
        Object retrySubmit = task.retrySubmit(this);
        TraceSection.end("EditorProT2ITask@3dc4.retryAttempt$1");
        return retrySubmit;
    }
}
