/*
 * Resume frame for fetchRecentUsedEffect on LiveEffectManager2. invokeSuspend saves the resume
 * value, flags label, and re-calls the method with this frame so it picks up after its pause.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager", f = "LiveEffectManager.kt", l = 417, m = "fetchRecentUsedEffect")
public final class FetchRecentUsedCont extends ContinuationImpl2 {
    public final LiveEffectManager2 manager;
    /**
     * Manager reference the method saves across its suspension point.
     */
    public LiveEffectManager2 spilledManager;
    public Object result;
    public int label;

    public FetchRecentUsedCont(LiveEffectManager2 liveEffectManager2, CoroutineContinuation<? super FetchRecentUsedCont> continuation) {
        super((CoroutineContinuation) continuation);
        this.manager = liveEffectManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps only this re-entry. endSimple runs after the method returns or
        // pauses again.
        TraceSection.beginSimple("LiveEffectManager@e5e4.fetchRecentUsedEffect$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.manager.fetchRecentUsedEffect(null, null, this);
        TraceSection.endSimple("LiveEffectManager@e5e4.fetchRecentUsedEffect$1");
        return returnValue;
    }
}
