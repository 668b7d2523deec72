/*
 * Continuation object for NleRestoreTask.run: invokeSuspend stores the resumed value, sets the
 * sign bit of label and calls runTask on the owning task with itself, returning that result,
 * inside a TraceLogger begin and end pair.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.NleRestoreTask", f = "NleRestoreTask.kt", l = {78, 79, 86, 97, 108, 115, 116, 127, 152, 170, 189, 190}, m = "run")
public final class NleRestoreRunContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public RestoreRunState L$3;
    public int L$4;
    public int label;
    public Object result;
    public final NleRestoreTask this$0;

    public NleRestoreRunContinuation(NleRestoreTask nleRestoreTask, Continuation<? super NleRestoreRunContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = nleRestoreTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        TraceLogger.begin("NleRestoreTask@613.run$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // Passes null as the first argument and this object as the continuation.
        Object runRes = this.this$0.runTask(null, this);
        TraceLogger.end("NleRestoreTask@613.run$1");
        return runRes;
    }
}
