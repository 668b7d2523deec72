/*
 * Resume frame for fetchRewardEffectsNew on EffectRepository3. It stores only the resume value and
 * step, and invokeSuspend re-enters the method with this frame after flagging label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 262, m = "fetchRewardEffectsNew")
public final class FetchRewardEffectsSourceContinuation extends ContinuationImpl2 {
    public final EffectRepository3 dataSource;
    public Object result;
    public int label;

    public FetchRewardEffectsSourceContinuation(EffectRepository3 effectRepository3, CoroutineContinuation<? super FetchRewardEffectsSourceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSource@9f2.fetchRewardEffectsNew$1");
        // Saved before re-entry so the method can read what the coroutine was resumed with.
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Passes the method's return straight up: the final value or the suspension marker.
        Object returnValue = this.dataSource.fetchRewardEffectsNew(null, this);
        TraceSection.endSimple("StickerEffectDataSource@9f2.fetchRewardEffectsNew$1");
        return returnValue;
    }
}
