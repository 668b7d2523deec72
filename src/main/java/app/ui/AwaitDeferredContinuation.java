/*
 * Resumes a suspended awaitDeferred_BWLJW6A call on an AutoPickLottieDownloader. Each
 * invokeSuspend stores the delivered value, flags the state and calls back into the downloader
 * with itself as the continuation. It returns either the suspension marker or a boxed result.
 */
package app.ui;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.autopick.resource.AutoPickLottieDownloader", f = "AutoPickLottieDownloader.kt", l = 99, m = "awaitDeferred-BWLJW6A")
public final class AwaitDeferredContinuation extends SuspendContinuationImpl {
    public Object savedValue;
    public Object savedDeferred;
    public Object savedResult;
    public int suspendFlags;
    public final AutoPickLottieDownloader downloader;

    public AwaitDeferredContinuation(AutoPickLottieDownloader autoPickLottieDownloader, Continuation<? super AwaitDeferredContinuation> continuation) {
        downloader = autoPickLottieDownloader;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AutoPickLottieDownloader@294b.awaitDeferred$1");
        this.savedResult = obj;
        // The sign bit marks this entry as a resumption rather than a fresh call; OR-ing leaves
        // the lower state bits intact.
        this.suspendFlags |= Integer.MIN_VALUE;
        Object result = downloader.awaitDeferred_BWLJW6A(null, null, null, this);
        // Only this continuation carries state into the re-entered call; the other arguments are
        // passed as null.
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("AutoPickLottieDownloader@294b.awaitDeferred$1");
            return result;
        }
        // Only a finished value is boxed. The suspension marker above must go back raw so that the
        // caller suspends as well.
        ResultBox boxed = ResultBox.box_impl(result);
        TraceLogger.end("AutoPickLottieDownloader@294b.awaitDeferred$1");
        return boxed;
    }
}
