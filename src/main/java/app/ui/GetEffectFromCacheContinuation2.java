/*
 * Holds the suspended state of getEffectFromCache on StickerEffectDataSourceNew. invokeSuspend
 * stores the resume value, flags label, and re-enters getEffectFromCache with this frame to
 * continue.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 562, m = "getEffectFromCache")
public final class GetEffectFromCacheContinuation2 extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    public Object firstSpill;
    /**
     * Two object locals that getEffectFromCache keeps across its pause.
     */
    public Object secondSpill;
    public Object result;
    public int label;

    public GetEffectFromCacheContinuation2(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super GetEffectFromCacheContinuation2> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.getEffectFromCache$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // The method reads its resume point from label and its locals from the spill fields. Its
        // return is the final value or the suspension marker.
        Object returnValue = this.dataSource.getEffectFromCache(null, null, null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.getEffectFromCache$1");
        return returnValue;
    }
}
