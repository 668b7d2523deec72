/*
 * Keeps the paused state of fetchCategoryEffect on the data source and resumes it: invokeSuspend
 * stores the incoming value, flags label and calls fetchCategoryEffect with this frame, which then
 * continues from the saved point.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 121, m = "fetchCategoryEffect")
public final class FetchCategoryEffectContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    public Object firstSpill;
    /**
     * firstSpill and secondSpill keep two object locals across the pause so the callee can reload
     * them.
     */
    public Object secondSpill;
    public Object result;
    public int label;

    public FetchCategoryEffectContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchCategoryEffectContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchCategoryEffect$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // The result is either the final value or the suspension marker if the call paused again.
        Object returnValue = this.dataSource.fetchCategoryEffect(null, null, null, null, null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchCategoryEffect$1");
        return returnValue;
    }
}
