/*
 * Resumes a suspended ensureEditLightLottieReady_gIAlus call on an AutoPickLottieDownloader. It
 * keeps the delivered value in result and marks the re-entry in suspendFlags. It then calls the
 * downloader again with itself, passing back the suspension marker as is or boxing a finished
 * value.
 */
package app.ui;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.autopick.resource.AutoPickLottieDownloader", f = "AutoPickLottieDownloader.kt", l = 48, m = "ensureEditLightLottieReady-gIAlu-s")
public final class EnsureEditLightLottieReadyContinuation extends SuspendContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final AutoPickLottieDownloader downloader;

    public EnsureEditLightLottieReadyContinuation(AutoPickLottieDownloader autoPickLottieDownloader, Continuation<? super EnsureEditLightLottieReadyContinuation> continuation) {
        downloader = autoPickLottieDownloader;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickLottieDownloader@294b.ensureEditLightLottieReady$1");
        this.result = obj;
        // The sign bit tells the re-entered call that this is a resumption; OR-ing keeps the lower
        // state bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        Object result = downloader.ensureEditLightLottieReady_gIAlus(null, this);
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("AutoPickLottieDownloader@294b.ensureEditLightLottieReady$1");
            return result;
        }
        // Only a completed value is wrapped; the suspension marker returned above must stay raw so
        // that the caller suspends too.
        ResultBox boxed = ResultBox.box_impl(result);
        TraceLogger.end("AutoPickLottieDownloader@294b.ensureEditLightLottieReady$1");
        return boxed;
    }
}
