/*
 * Frame for the suspend method fetchFavoriteEffect on StickerEffectDataSourceNew. invokeSuspend
 * saves what the coroutine was resumed with, flags label and hands this frame back to
 * fetchFavoriteEffect to continue.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 573, m = "fetchFavoriteEffect")
public final class FetchFavoriteEffectNewContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    /**
     * One long local preserved across the pause.
     */
    public long spilledLong;
    public Object result;
    public int label;

    public FetchFavoriteEffectNewContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchFavoriteEffectNewContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchFavoriteEffect$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // The callee reads label and spilledLong from this frame, so it continues at its saved
        // step.
        Object returnValue = this.dataSource.fetchFavoriteEffect(null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchFavoriteEffect$1");
        return returnValue;
    }
}
