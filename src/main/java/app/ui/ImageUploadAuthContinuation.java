/*
 * Keeps the paused state of HistoryFetcher.fetchImageUploadAuthConfig, and invokeSuspend resumes
 * it by calling the method again with this object alone.
 */
package app.ui;

/**
 * Resume-state holder for HistoryFetcher.fetchImageUploadAuthConfig.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote",
    f = "MessageRemote.kt",
    l = 672,
    m = "fetchImageUploadAuthConfig")
public final class ImageUploadAuthContinuation extends ContinuationImpl2 {

    public final HistoryFetcher historyFetcher;

    /**
     * This class has no saved-fetcher slot, so the only state it holds is this value and the
     * label.
     */
    public Object result;
    public int label;

    public ImageUploadAuthContinuation(HistoryFetcher historyFetcher, CoroutineContinuation<? super ImageUploadAuthContinuation> completion) {
        super(completion);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        TraceSection.begin("MessageRemote@c2f6.fetchImageUploadAuthConfig$1");
        this.result = suspendResult;
        // Marks the resume by setting the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The returned value is passed back unchanged.
        Object returned = this.historyFetcher.fetchImageUploadAuthConfig(this);
        TraceSection.end("MessageRemote@c2f6.fetchImageUploadAuthConfig$1");
        return returned;
    }
}
