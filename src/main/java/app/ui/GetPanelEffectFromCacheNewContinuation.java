/*
 * Continuation for getPanelEffectFromCache on StickerEffectDataSourceNew. It saves the resume
 * value in result, sets label's top bit, and calls the method again with itself so it carries on
 * after its pause.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 566, m = "getPanelEffectFromCache")
public final class GetPanelEffectFromCacheNewContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    public Object firstSpill;
    /**
     * Two object locals the method restores after resuming.
     */
    public Object secondSpill;
    public Object result;
    /**
     * Step index. For example, step 1 becomes -2147483647 when flagged, and clearing bit 31 gives
     * 1 back.
     */
    public int label;

    public GetPanelEffectFromCacheNewContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super GetPanelEffectFromCacheNewContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.getPanelEffectFromCache$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.dataSource.getPanelEffectFromCache(null, null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.getPanelEffectFromCache$1");
        return returnValue;
    }
}
