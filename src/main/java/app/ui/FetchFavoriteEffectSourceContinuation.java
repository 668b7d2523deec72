/*
 * Continuation for fetchFavoriteEffect on EffectRepository3. It carries no spilled locals, only
 * the result and label needed to re-enter that method at its saved step after a pause.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 585, m = "fetchFavoriteEffect")
public final class FetchFavoriteEffectSourceContinuation extends ContinuationImpl2 {
    public final EffectRepository3 dataSource;
    public Object result;
    public int label;

    public FetchFavoriteEffectSourceContinuation(EffectRepository3 effectRepository3, CoroutineContinuation<? super FetchFavoriteEffectSourceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSource@9f2.fetchFavoriteEffect$1");
        // Stored first so the re-entered method can read the value it was resumed with.
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Returns the method's final value or the suspension marker.
        Object returnValue = this.dataSource.fetchFavoriteEffect(null, this);
        TraceSection.endSimple("StickerEffectDataSource@9f2.fetchFavoriteEffect$1");
        return returnValue;
    }
}
