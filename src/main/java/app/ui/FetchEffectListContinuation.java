/*
 * Resumes fetchEffectList on StickerEffectDataSourceNew: the resume value goes into result, label
 * gets its top bit, and fetchEffectList is re-entered with this frame so it restores its locals
 * and continues.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 816, m = "fetchEffectList")
public final class FetchEffectListContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    public Object firstSpill;
    public Object secondSpill;
    public Object result;
    /**
     * Resume point of fetchEffectList. Bit 31 is the re-entry flag and the lower bits hold the
     * step.
     */
    public int label;

    public FetchEffectListContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchEffectListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchEffectList$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // The return is passed straight up: the final value or the suspension marker.
        Object returnValue = this.dataSource.fetchEffectList(null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchEffectList$1");
        return returnValue;
    }
}
