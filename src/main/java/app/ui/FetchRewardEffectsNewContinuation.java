/*
 * Frame for fetchRewardEffects on StickerEffectDataSourceNew, with no spilled locals.
 * invokeSuspend records the resume value, flags label, and hands the frame back so the method
 * resumes at its saved step.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 250, m = "fetchRewardEffects")
public final class FetchRewardEffectsNewContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    public Object result;
    /**
     * Step index read by fetchRewardEffects. For example, step 1 flagged is -2147483647 until the
     * method clears the top bit.
     */
    public int label;

    public FetchRewardEffectsNewContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchRewardEffectsNewContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchRewardEffects$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // The return is the final value or the suspension marker.
        Object returnValue = this.dataSource.fetchRewardEffects(null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchRewardEffects$1");
        return returnValue;
    }
}
