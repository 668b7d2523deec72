/*
 * Continuation for a suspend call on AILiveI2VTask that can pause at more than one point. Each
 * resumption stores the result, flags the label, and re-enters doRefreshProgress(this) to continue
 * where it stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask", f = "AILiveI2VTask.kt", l = {456, 467}, m = "refreshProgress")
public final class RefreshProgressSuspend extends ContinuationImpl {
    public Object result;
    public int label;
    public final AILiveI2VTask this$0;

    public RefreshProgressSuspend(AILiveI2VTask aiLiveI2VTask, Continuation<? super RefreshProgressSuspend> continuation) {
        super(continuation);
        this.this$0 = aiLiveI2VTask;
    }

    @Override
    public final Object invokeSuspend(Object mResult) {
        TraceLogger.begin("AILiveI2VTask@dffe.refreshProgress$1");
        this.result = mResult;
        // The sign bit signals a resumed continuation, so the callee keeps its saved state.
        this.label |= Integer.MIN_VALUE;
        Object objDoRefreshProgress = this.this$0.doRefreshProgress(this);
        TraceLogger.end("AILiveI2VTask@dffe.refreshProgress$1");
        return objDoRefreshProgress;
    }
}
