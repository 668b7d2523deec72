/*
 * Continuation for fetchGradeEffectList on EffectRepository3. invokeSuspend stores the incoming
 * value, sets label's high bit and re-enters the method with this frame so it resumes after the
 * pause.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 808, m = "fetchGradeEffectList")
public final class FetchGradeEffectListSourceContinuation extends ContinuationImpl2 {
    public final EffectRepository3 dataSource;
    /**
     * Object local the method keeps across its pause.
     */
    public Object spilledLocal;
    public Object result;
    /**
     * Step index of the method. For example, step 2 flagged becomes 2 | MIN_VALUE = -2147483646,
     * and clearing bit 31 gives 2 back.
     */
    public int label;

    public FetchGradeEffectListSourceContinuation(EffectRepository3 effectRepository3, CoroutineContinuation<? super FetchGradeEffectListSourceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSource@9f2.fetchGradeEffectList$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.dataSource.fetchGradeEffectList(null, this);
        TraceSection.endSimple("StickerEffectDataSource@9f2.fetchGradeEffectList$1");
        return returnValue;
    }
}
