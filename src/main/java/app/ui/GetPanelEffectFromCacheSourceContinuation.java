/*
 * Resume frame for getPanelEffectFromCache on EffectRepository3. invokeSuspend records the
 * delivered value, flags label and re-enters the method with this frame so it continues at its
 * saved step.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 580, m = "getPanelEffectFromCache")
public final class GetPanelEffectFromCacheSourceContinuation extends ContinuationImpl2 {
    public final EffectRepository3 dataSource;
    public Object result;
    public Object firstSpill;
    /**
     * Object locals kept across the pause for the method to read back.
     */
    public Object secondSpill;
    public int label;

    public GetPanelEffectFromCacheSourceContinuation(EffectRepository3 effectRepository3, CoroutineContinuation<? super GetPanelEffectFromCacheSourceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section spans only this re-entry.
        TraceSection.beginSimple("StickerEffectDataSource@9f2.getPanelEffectFromCache$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Returns the final value or the suspension marker, unchanged.
        Object returnValue = this.dataSource.getPanelEffectFromCache(null, null, this);
        TraceSection.endSimple("StickerEffectDataSource@9f2.getPanelEffectFromCache$1");
        return returnValue;
    }
}
