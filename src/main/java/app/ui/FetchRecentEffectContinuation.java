/*
 * Holds the paused state of fetchRecentEffect on StickerEffectDataSourceNew. Each resume stores
 * the delivered value, flags label, and calls fetchRecentEffect with this frame so it continues
 * where it left off.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 672, m = "fetchRecentEffect")
public final class FetchRecentEffectContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    /**
     * A long local kept across the pause for fetchRecentEffect to restore.
     */
    public long spilledLong;
    public Object result;
    public int label;

    public FetchRecentEffectContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchRecentEffectContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchRecentEffect$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Its return is passed up unchanged: the final value or the suspension marker.
        Object returnValue = this.dataSource.fetchRecentEffect(null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchRecentEffect$1");
        return returnValue;
    }
}
