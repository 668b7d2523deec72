/*
 * Continuation for fetchCategoryListDataFromRemote on StickerEffectDataSourceNew. Each resume
 * records the delivered value, sets the label's top bit, and re-runs that method with this object
 * so it skips to its saved step.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectDataSourceNew", f = "StickerEffectDataSourceNew.kt", l = 190, m = "fetchCategoryListDataFromRemote")
public final class FetchCategoryListDataFromRemoteNewContinuation extends ContinuationImpl2 {
    public final StickerEffectDataSourceNew dataSource;
    /**
     * A long local kept across the pause as a primitive, so the callee can restore it after
     * resuming.
     */
    public long spilledLong;
    /**
     * Value passed in on resume, kept for the callee to read when it continues.
     */
    public Object result;
    public int label;

    public FetchCategoryListDataFromRemoteNewContinuation(StickerEffectDataSourceNew stickerEffectDataSourceNew, CoroutineContinuation<? super FetchCategoryListDataFromRemoteNewContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.dataSource = stickerEffectDataSourceNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginSimple("StickerEffectDataSourceNew@a057.fetchCategoryListDataFromRemote$1");
        this.result = obj;
        // flags the label so the suspend function resumes instead of starting over
        this.label |= Integer.MIN_VALUE;
        Object returnValue = this.dataSource.fetchCategoryListDataFromRemote(this);
        TraceSection.endSimple("StickerEffectDataSourceNew@a057.fetchCategoryListDataFromRemote$1");
        return returnValue;
    }
}
