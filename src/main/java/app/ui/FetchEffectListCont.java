/*
 * Continuation state for LiveEffectManager.fetchEffectList. Each resumption stores the incoming
 * value, sets the label flag and calls that method again with this object as its final argument.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager", f = "LiveEffectManager.kt", l = {46, 60}, m = "fetchEffectList")
public final class FetchEffectListCont extends ContinuationBase {
    public Object L$0;
    public LiveEffectManager L$1;
    public Object L$2;
    public Object result;
    public int label;
    // The owning manager, fixed at construction, whose fetchEffectList is called on each
    // resumption.
    public final LiveEffectManager this$0;

    public FetchEffectListCont(LiveEffectManager liveEffectManager, ResumeCallback<? super FetchEffectListCont> continuation) {
        super(continuation);
        this.this$0 = liveEffectManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveEffectManager@e5e4.fetchEffectList$1");
        // The result is saved first, so it is available to the method being re-entered.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null and only this object carries state. The call's value is
        // returned unchanged once tracing ends.
        Object fetchEffectList = this.this$0.fetchEffectList(null, null, this);
        TraceSection.end("LiveEffectManager@e5e4.fetchEffectList$1");
        return fetchEffectList;
    }
}
