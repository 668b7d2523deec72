package app.ui;

/**
 * Resume state for ensureLottieReady, holding its locals across its suspension points.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.resource.AutoPickLottieDownloader", f = "AutoPickLottieDownloader.kt", l = {61, 71, 78, 90}, m = "ensureLottieReady-0E7RQCE")
public final class EnsureLottieReadyContinuation extends SuspendContinuationImpl {
    public Object resourceKey;
    public AutoPickLottieResource resource;
    public Object logTag;
    public Object targetFile;
    public Object result;
    public int label;
    public final AutoPickLottieDownloader downloader;

    public EnsureLottieReadyContinuation(AutoPickLottieDownloader autoPickLottieDownloader, Continuation<? super EnsureLottieReadyContinuation> continuation) {
        super((Continuation) continuation);
        this.downloader = autoPickLottieDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AutoPickLottieDownloader@294b.ensureLottieReady$1");
        this.result = obj;
        // Setting the sign bit of label marks a resumed call. The method is re-entered with null
        // arguments, and the result and label are already stored here.
        this.label |= Integer.MIN_VALUE;
        Object result = this.downloader.ensureLottieReady(null, null, this);
        // The suspension marker passes through unchanged. Any other outcome is boxed into Result2.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceSection.end("AutoPickLottieDownloader@294b.ensureLottieReady$1");
            return result;
        }
        Result2 result2 = Result2.box_impl(result);
        TraceSection.end("AutoPickLottieDownloader@294b.ensureLottieReady$1");
        return result2;
    }
}
