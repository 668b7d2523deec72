/*
 * Continuation for fetchRemoteDataNew on StickerEffectDataSourceNew. It keeps the resume value and
 * step in result and label, and invokeSuspend re-enters fetchRemoteDataNew with this frame so it
 * continues from that step.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 108, m = "fetchRemoteDataNew")
public final class FetchRemoteDataNewContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    /**
     * Data source reference spilled across the pause, separate from the final one used to
     * re-enter.
     */
    public StickerEffectDataSourceNew spilledSource;
    public Object result;
    public int label;

    public FetchRemoteDataNewContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchRemoteDataNewContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchRemoteDataNew$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Returns the final value or the suspension marker.
        Object returnValue = this.dataSource.fetchRemoteDataNew(null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchRemoteDataNew$1");
        return returnValue;
    }
}
