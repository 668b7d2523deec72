/*
 * Continuation for EditorProT2VTask.cancel. It keeps a long delay value across suspensions. On
 * resume, invokeSuspend records the value and re-enters cancel, returning what cancel returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditorProT2VTask", f = "EditorProT2VTask.kt", l = {478, 482}, m = "cancel")
public final class EditorProT2VTaskCancelContinuation extends ContinuationImpl2 {
    // Long value kept by cancel while it is suspended.
    public long delay;
    public Object result;
    public int label;
    public final EditorProT2VTask task;

    public EditorProT2VTaskCancelContinuation(EditorProT2VTask task, Continuation<? super EditorProT2VTaskCancelContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProT2VTask@7008.cancel$1");
        this.result = obj;
        // The sign bit tells cancel this is its own continuation resuming.
        this.label |= Integer.MIN_VALUE;
        Object cancel = this.task.cancel(this);
        TraceSection.end("EditorProT2VTask@7008.cancel$1");
        return cancel;
    }
}
