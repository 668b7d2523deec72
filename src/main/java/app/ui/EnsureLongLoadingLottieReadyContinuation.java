/*
 * Resumes a suspended ensureLongLoadingLottieReady_gIAlus call on an AutoPickLottieDownloader. The
 * delivered value is saved in result, and the resumption is flagged in suspendFlags. The
 * downloader is then called back with this continuation, and the suspension marker or a boxed
 * finished value is returned.
 */
package app.ui;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.autopick.resource.AutoPickLottieDownloader", f = "AutoPickLottieDownloader.kt", l = 45, m = "ensureLongLoadingLottieReady-gIAlu-s")
public final class EnsureLongLoadingLottieReadyContinuation extends SuspendContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final AutoPickLottieDownloader downloader;

    public EnsureLongLoadingLottieReadyContinuation(AutoPickLottieDownloader autoPickLottieDownloader, Continuation<? super EnsureLongLoadingLottieReadyContinuation> continuation) {
        downloader = autoPickLottieDownloader;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickLottieDownloader@294b.ensureLongLoadingLottieReady$1");
        this.result = obj;
        // Setting the sign bit distinguishes a resumption from a fresh call; OR-ing preserves the
        // lower state bits.
        this.suspendFlags |= Integer.MIN_VALUE;
        Object result = downloader.ensureLongLoadingLottieReady_gIAlus(null, this);
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("AutoPickLottieDownloader@294b.ensureLongLoadingLottieReady$1");
            return result;
        }
        // A finished value is boxed here. The suspension marker above goes back unboxed so that
        // the caller suspends as well.
        ResultBox boxed = ResultBox.box_impl(result);
        TraceLogger.end("AutoPickLottieDownloader@294b.ensureLongLoadingLottieReady$1");
        return boxed;
    }
}
