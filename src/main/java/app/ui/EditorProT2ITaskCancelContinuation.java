/*
 * Continuation for EditorProT2ITask.cancel. It keeps a long delay value across the method's
 * suspension points. invokeSuspend stores the resumed value and calls cancel again with this
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2ITask", f = "EditorProT2ITask.kt", l = {417, 421}, m = "cancel")
public final class EditorProT2ITaskCancelContinuation extends ContinuationImpl2 {
    // Long value kept by cancel between suspensions.
    public long delay;
    public Object result;
    public int label;
    public final EditorProT2ITask task;

    public EditorProT2ITaskCancelContinuation(EditorProT2ITask task, Continuation<? super EditorProT2ITaskCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2ITask@3dc4.cancel$1");
        this.result = obj;
        // The sign bit marks a resume, so cancel carries on from its saved label.
        this.label |= Integer.MIN_VALUE;
        Object cancel = this.task.cancel(this);
        TraceSection.end("EditorProT2ITask@3dc4.cancel$1");
        return cancel;
    }
}
