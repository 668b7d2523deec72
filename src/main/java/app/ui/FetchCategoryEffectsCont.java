/*
 * Continuation state for LiveEffectManager.fetchCategoryEffectList. It holds the owning manager
 * and the result and label slots. On resumption it re-enters that method, passing itself as the
 * continuation.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager", f = "LiveEffectManager.kt", l = {328, 339}, m = "fetchCategoryEffectList")
public final class FetchCategoryEffectsCont extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public LiveEffectManager L$2;
    public Object L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    // This is the manager whose fetchCategoryEffectList is re-entered. It is fixed at
    // construction.
    public final LiveEffectManager this$0;

    public FetchCategoryEffectsCont(LiveEffectManager liveEffectManager, ResumeCallback<? super FetchCategoryEffectsCont> continuation) {
        super(continuation);
        this.this$0 = liveEffectManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveEffectManager@e5e4.fetchCategoryEffectList$1");
        // The resumed value is stored before the call, so it is already in place when
        // fetchCategoryEffectList runs.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Every parameter except the last gets null, zero or false; only this object carries
        // anything. The method's return value is handed straight back after the trace section
        // closes.
        obj = this.this$0.fetchCategoryEffectList(null, null, 0, 0, 0, null, false, this);
        TraceSection.end("LiveEffectManager@e5e4.fetchCategoryEffectList$1");
        return obj;
    }
}
