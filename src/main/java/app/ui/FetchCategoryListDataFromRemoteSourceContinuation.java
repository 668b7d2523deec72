/*
 * Pause-and-resume frame for fetchCategoryListDataFromRemote on EffectRepository3. invokeSuspend
 * keeps the resume value, flags label, and re-calls the method with this frame, whose fields tell
 * it where to go on.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 177, m = "fetchCategoryListDataFromRemote")
public final class FetchCategoryListDataFromRemoteSourceContinuation extends ContinuationImpl2 {
    /**
     * Repository reference the callee keeps across its suspension point.
     */
    public EffectRepository3 spilledSource;
    public final EffectRepository3 dataSource;
    public Object result;
    public int label;

    public FetchCategoryListDataFromRemoteSourceContinuation(EffectRepository3 effectRepository3, CoroutineContinuation<? super FetchCategoryListDataFromRemoteSourceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSource@9f2.fetchCategoryListDataFromRemote$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        // Passing this frame, not a new one, lets the callee reuse the saved state. Its return is
        // the final value or the suspension marker.
        Object returnValue = this.dataSource.fetchCategoryListDataFromRemote(this);
        TraceSection.endSimple("StickerEffectDataSource@9f2.fetchCategoryListDataFromRemote$1");
        return returnValue;
    }
}
