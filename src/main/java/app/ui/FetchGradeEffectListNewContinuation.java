/*
 * Keeps the suspended state of fetchGradeEffectList on StickerEffectDataSourceNew and restarts it
 * by storing the resume value, flagging label and calling the method again with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 797, m = "fetchGradeEffectList")
public final class FetchGradeEffectListNewContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    /**
     * One object local saved before the pause and restored when fetchGradeEffectList resumes.
     */
    public Object spilledLocal;
    public Object result;
    public int label;

    public FetchGradeEffectListNewContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchGradeEffectListNewContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchGradeEffectList$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Because label now has its top bit set, the method takes its state from this frame and
        // continues.
        Object returnValue = this.dataSource.fetchGradeEffectList(null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchGradeEffectList$1");
        return returnValue;
    }
}
