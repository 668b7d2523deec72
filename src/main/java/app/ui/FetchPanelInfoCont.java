/*
 * Continuation state for LiveEffectManager.fetchPanelInfo. Resuming it records the incoming value,
 * flags the label and re-enters fetchPanelInfo with this object as the continuation.
 */
package app.ui;

@SuspendMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager", f = "LiveEffectManager.kt", l = {292, 295}, m = "fetchPanelInfo")
public final class FetchPanelInfoCont extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    // The manager that is re-entered on resumption. It is set once in the constructor.
    public final LiveEffectManager this$0;

    public FetchPanelInfoCont(LiveEffectManager liveEffectManager, ResumeCallback<? super FetchPanelInfoCont> continuation) {
        super(continuation);
        this.this$0 = liveEffectManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("LiveEffectManager@e5e4.fetchPanelInfo$1");
        // The value is stored before re-entry, so fetchPanelInfo finds it on this object.
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both leading parameters. Whatever fetchPanelInfo returns is passed
        // back once the trace section is closed.
        Object fetchPanelInfo = this.this$0.fetchPanelInfo(null, null, this);
        TraceSection.end("LiveEffectManager@e5e4.fetchPanelInfo$1");
        return fetchPanelInfo;
    }
}
