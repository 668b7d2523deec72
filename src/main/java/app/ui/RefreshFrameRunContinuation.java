/*
 * Continuation object for RefreshFrameTask.run: invokeSuspend stores the resumed value, ORs the
 * sign bit into label and calls run on the owning task with null and itself, returning that call's
 * result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.RefreshFrameTask", f = "RefreshFrameTask.kt", l = {71, 72}, m = "run")
public final class RefreshFrameRunContinuation extends SuspendContinuationImpl {

    public RefreshFrameTaskInput L$0;

    public int label;

    public Object result;

    public final RefreshFrameTask this$0;

    public RefreshFrameRunContinuation(RefreshFrameTask refreshFrameTask, Continuation<? super RefreshFrameRunContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = refreshFrameTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        TraceLogger.begin("RefreshFrameTask@9a30.run$1");
        this.result = obj;
        // 0x80000000 is the same bit as the Integer.MIN_VALUE used by the NleRestore
        // continuations.
        int i = this.label | 0x80000000;
        this.label = i;

        Object runRes = this.this$0.run(null, this);
        TraceLogger.end("RefreshFrameTask@9a30.run$1");

        return runRes;
    }
}
