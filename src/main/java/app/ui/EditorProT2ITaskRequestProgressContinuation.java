/*
 * Resume frame for requestProgress on an EditorProT2ITask; a resume stores the value in result,
 * flags label and calls requestProgress again with this frame.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {256, 259, 264}, m = "requestProgress")
public final class EditorProT2ITaskRequestProgressContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    // Second slot kept across suspensions of requestProgress; unlike result, invokeSuspend leaves
    // it untouched.
    public Object savedState;
    public final EditorProT2ITask task;

    public EditorProT2ITaskRequestProgressContinuation(EditorProT2ITask taskVar, Continuation<? super EditorProT2ITaskRequestProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.task = taskVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2ITask@3dc4.requestProgress$1");
        this.result = obj;
        // The sign bit tells requestProgress, by Kotlin's convention, to resume from this frame.
        this.label |= Integer.MIN_VALUE;
        Object requestProgress = task.requestProgress(this);
        TraceSection.end("EditorProT2ITask@3dc4.requestProgress$1");
        return requestProgress;
    }
}
