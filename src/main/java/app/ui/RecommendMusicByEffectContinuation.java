/*
 * Suspension frame for EffectMusicRecommender.getRecommendMusicByEffect. It keeps the recommender,
 * a label and the latest result. On resumption it calls getRecommendMusicByEffect again with
 * itself as the continuation and returns what that call returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.music.RecommendMusicByEffectManager", f = "RecommendMusicByEffectManager.kt", l = {124, 137}, m = "getRecommendMusicByEffect")
public final class RecommendMusicByEffectContinuation extends SuspendContinuationImpl {
    public int label;

    public final EffectMusicRecommender recommender;

    public Object result;

    public RecommendMusicByEffectContinuation(EffectMusicRecommender effectMusicRecommender, CoroutineContinuation<? super RecommendMusicByEffectContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.recommender = effectMusicRecommender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecommendMusicByEffectManager@49d.getRecommendMusicByEffect$1");
        this.result = obj;
        // Only the sign bit is set, so lower label bits survive; the other two arguments go in as
        // null, while the resumed value stays in the result field.
        this.label |= Integer.MIN_VALUE;
        Object recommendMusicByEffect = this.recommender.getRecommendMusicByEffect(null, null, this);
        TraceLogger.end("RecommendMusicByEffectManager@49d.getRecommendMusicByEffect$1");
        return recommendMusicByEffect;
    }
}
