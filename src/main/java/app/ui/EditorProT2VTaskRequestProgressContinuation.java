/*
 * Resume frame for requestProgress on an EditorProT2VTask; resuming stores the value in result,
 * sets the resumed flag on label and calls requestProgress again with itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {264, 267, 272}, m = "requestProgress")
public final class EditorProT2VTaskRequestProgressContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    // Extra state kept across suspensions; invokeSuspend writes only result, never this field.
    public Object savedState;
    public final EditorProT2VTask task;

    public EditorProT2VTaskRequestProgressContinuation(EditorProT2VTask taskVar, Continuation<? super EditorProT2VTaskRequestProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.task = taskVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2VTask@7008.requestProgress$1");
        this.result = obj;
        // Marks the call as a resume under Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object requestProgress = task.requestProgress(this);
        TraceSection.end("EditorProT2VTask@7008.requestProgress$1");
        return requestProgress;
    }
}
