/*
 * Resume frame for fetchCategoryListDataFromCache on EffectRepository3. It saves the value
 * delivered to the coroutine in result, marks label, and hands itself back to that method so the
 * method picks up after its last pause.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSource", f = "StickerEffectDataSource.kt", l = 173, m = "fetchCategoryListDataFromCache")
public final class FetchCategoryListDataFromCacheContinuation extends ContinuationImpl2 {
    /**
     * Holds the repository reference saved across the pause, separate from the final dataSource
     * used to re-enter.
     */
    public EffectRepository3 spilledSource;
    public final EffectRepository3 dataSource;
    public Object result;
    /**
     * The low bits give the resume point. For example, step 1 becomes 1 | MIN_VALUE = -2147483647
     * once flagged.
     */
    public int label;

    public FetchCategoryListDataFromCacheContinuation(EffectRepository3 effectRepository3, CoroutineContinuation<? super FetchCategoryListDataFromCacheContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = effectRepository3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSource@9f2.fetchCategoryListDataFromCache$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.dataSource.fetchCategoryListDataFromCache(this);
        TraceSection.endSimple("StickerEffectDataSource@9f2.fetchCategoryListDataFromCache$1");
        return returnValue;
    }
}
