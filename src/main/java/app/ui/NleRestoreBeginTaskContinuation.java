/*
 * Continuation object for NleRestoreTask.beginTask: invokeSuspend records the resumed value, marks
 * label, and re-enters reportStartAndWait on the owning task with itself as continuation,
 * returning that call's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.NleRestoreTask", f = "NleRestoreTask.kt", l = {238, 255}, m = "beginTask")
public final class NleRestoreBeginTaskContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final NleRestoreTask this$0;

    public NleRestoreBeginTaskContinuation(NleRestoreTask nleRestoreTask, Continuation<? super NleRestoreBeginTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = nleRestoreTask;
    }

    @Override
    public final Object invokeSuspend(Object param) {

        TraceLogger.begin("NleRestoreTask@613.beginTask$1");
        this.result = param;
        // Sets the sign bit of label and leaves the other bits as they were.
        this.label |= Integer.MIN_VALUE;

        Object runRes = this.this$0.reportStartAndWait(null, this);
        TraceLogger.end("NleRestoreTask@613.beginTask$1");

        return runRes;
    }
}
