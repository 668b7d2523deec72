/*
 * Continuation for a suspending fetch on EnhancedVideoDetailFeedListModel. Each resume records the
 * delivered result and flags label. It then calls the model's fetchBatchDetails again with null
 * and itself, returning whatever that call returns, and the call sits between trace begin and end
 * markers.
 */
package app.ui;

/**
 * Coroutine continuation for {@code fetchAweme} in {@code TakoEnhancedVideoDetailFeedListModel}.
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhanced.inner.TakoEnhancedVideoDetailFeedListModel", f = "TakoEnhancedVideoDetailFeedListModel.kt", l = 104, m = "fetchAweme")
public final class EnhancedFeedFetchAwemeContinuation extends SuspendContinuationImpl {

    /**
     * Holds a local value kept across a suspension.
     */
    public Object spilledLocal;
    public Object result;
    public int label;

    public final EnhancedVideoDetailFeedListModel model;

    public EnhancedFeedFetchAwemeContinuation(EnhancedVideoDetailFeedListModel model, CoroutineContinuation<? super EnhancedFeedFetchAwemeContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoEnhancedVideoDetailFeedListModel@c88f.fetchAweme$1");
        result = obj;
        // Setting Integer.MIN_VALUE turns on bit 31 only, so a label of 1 becomes 0x80000001 and
        // its low bits stay as they were.
        label |= Integer.MIN_VALUE;
        Object fetchBatchDetails = model.fetchBatchDetails(null, this);
        TraceLogger.end("TakoEnhancedVideoDetailFeedListModel@c88f.fetchAweme$1");
        return fetchBatchDetails;
    }
}
