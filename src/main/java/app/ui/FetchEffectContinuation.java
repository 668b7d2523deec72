/*
 * Stores the suspended state of fetchEffect on StickerEffectDataSourceNew. When the coroutine
 * resumes, invokeSuspend records the value, flags label, and calls fetchEffect with this frame so
 * it carries on from its saved step.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 113, m = "fetchEffect")
public final class FetchEffectContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    /**
     * Two object locals that fetchEffect saves before it pauses and reads back on resume.
     */
    public Object firstSpill;
    public Object secondSpill;
    public Object result;
    public int label;

    public FetchEffectContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchEffectContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Opens a named trace section. endSimple below closes it once fetchEffect returns, whether
        // it finished or paused again.
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchEffect$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.dataSource.fetchEffect(null, null, null, this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchEffect$1");
        return returnValue;
    }
}
