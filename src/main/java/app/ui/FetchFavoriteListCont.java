/*
 * Resume frame for fetchFavoriteList on LiveEffectManager2. invokeSuspend records the resume
 * value, flags label and calls fetchFavoriteList with itself so the method continues after its
 * pause.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.LiveEffectManager", f = "LiveEffectManager.kt", l = 431, m = "fetchFavoriteList")
public final class FetchFavoriteListCont extends ContinuationImpl2 {
    public final LiveEffectManager2 manager;
    /**
     * Manager reference the method keeps across its pause, apart from the final manager used to
     * re-enter.
     */
    public LiveEffectManager2 spilledManager;
    public Object result;
    public int label;

    public FetchFavoriteListCont(LiveEffectManager2 liveEffectManager2, CoroutineContinuation<? super FetchFavoriteListCont> continuation) {
        super((CoroutineContinuation) continuation);
        this.manager = liveEffectManager2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("LiveEffectManager@e5e4.fetchFavoriteList$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // The result is the final value or the suspension marker.
        Object returnValue = this.manager.fetchFavoriteList(null, null, this);
        TraceSection.endSimple("LiveEffectManager@e5e4.fetchFavoriteList$1");
        return returnValue;
    }
}
