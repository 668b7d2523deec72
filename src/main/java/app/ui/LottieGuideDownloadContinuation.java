/*
 * Resumable frame for the guide animation download on the resource cache. Each resume records the
 * result, sets the sign bit of label to flag the resume and re-enters fetchLottieGuide with this
 * continuation. A suspension marker is returned as is; a completed value is wrapped in a result
 * box, and the trace is closed on both exits.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.aigc.panel.newaicreate.EPAICreateResourceUtils", f = "EPAICreateResourceUtils.kt", l = {549}, m = "ensureLottieGuideDownloaded-gIAlu-s")
public final class LottieGuideDownloadContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final AiResourceCache this$0;

    public LottieGuideDownloadContinuation(AiResourceCache resourceCache, CoroutineContinuation<? super LottieGuideDownloadContinuation> continuation) {
        super(continuation);
        this.this$0 = resourceCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("EPAICreateResourceUtils@e385.ensureLottieGuideDownloaded$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object fetchLottieGuide = this.this$0.fetchLottieGuide(null, this);
        // Only the exact suspension marker skips boxing, so the caller can still tell a pending
        // fetch from a finished one.
        if (fetchLottieGuide == SuspendIntrinsics.coroutineSuspended()) {
            TraceLogger.end("EPAICreateResourceUtils@e385.ensureLottieGuideDownloaded$1");
            return fetchLottieGuide;
        }
        ResultBox boxed = ResultBox.box_impl(fetchLottieGuide);
        TraceLogger.end("EPAICreateResourceUtils@e385.ensureLottieGuideDownloaded$1");
        return boxed;
    }
}
