/*
 * State holder for a suspended downloadToTempFile call: its fields keep the call's locals and
 * progress label across suspension. On resume, invokeSuspend stores the resume value, marks the
 * label and calls back into the downloader with null arguments plus itself, so the downloader
 * rebuilds its state from these fields. A result that does not suspend is boxed into Result2.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.resource.AutoPickLottieDownloader", f = "AutoPickLottieDownloader.kt", l = {275}, m = "downloadToTempFile-yxL6bBk")
public final class DownloadToTempFileContinuation extends SuspendContinuationImpl {
    public Object resourceKey;
    public Object targetFile;
    public Object logTag;
    public Object downloadUrl;
    public Object result;
    public int label;
    public final AutoPickLottieDownloader downloader;

    public DownloadToTempFileContinuation(AutoPickLottieDownloader autoPickLottieDownloader, Continuation<? super DownloadToTempFileContinuation> continuation) {
        super((Continuation) continuation);
        this.downloader = autoPickLottieDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AutoPickLottieDownloader@294b.downloadToTempFile$1");
        this.result = obj;
        // The set sign bit marks this re-entry as a resumption for downloadToTempFile.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.downloader.downloadToTempFile(null, null, null, null, this);
        if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceSection.end("AutoPickLottieDownloader@294b.downloadToTempFile$1");
            return outcome;
        }
        Result2 result2 = Result2.box_impl(outcome);
        TraceSection.end("AutoPickLottieDownloader@294b.downloadToTempFile$1");
        return result2;
    }
}
