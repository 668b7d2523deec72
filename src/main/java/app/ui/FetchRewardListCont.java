/*
 * Continuation for fetchRewardList on LiveEffectManager2. It keeps the resume value and step, and
 * invokeSuspend calls fetchRewardList again with this frame so it continues after its pause.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager", f = "LiveEffectManager.kt", l = 384, m = "fetchRewardList")
public final class FetchRewardListCont extends ContinuationImpl2 {
    public final LiveEffectManager2 manager;
    public Object result;
    public int label;

    public FetchRewardListCont(LiveEffectManager2 liveEffectManager2, CoroutineContinuation<? super FetchRewardListCont> continuation) {
        super((CoroutineContinuation) continuation);
        this.manager = liveEffectManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("LiveEffectManager@e5e4.fetchRewardList$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // With label flagged, fetchRewardList resumes from this frame. The return is its final
        // value or the suspension marker.
        Object returnValue = this.manager.fetchRewardList(null, 0, null, this);
        TraceSection.endSimple("LiveEffectManager@e5e4.fetchRewardList$1");
        return returnValue;
    }
}
