/*
 * Continuation for resuming the processor's downloadManifestFile suspend call. On resumption,
 * invokeSuspend records the delivered value in result, sets the sign bit of stateFlags and
 * re-enters downloadManifestFile on the same processor with itself as continuation, bracketed by
 * trace begin and end calls.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.minis.performance.h5.preload.predownload.MinisPreDownloadFlowProcessor", f = "MinisPreDownloadFlowProcessor.kt", l = {238}, m = "downloadMinisManifestFile")
public final class DownloadManifestContinuation extends SuspendContinuationImpl {
    public Object result;
    // The processor whose downloadManifestFile is re-entered; it is fixed at construction.
    public final MinisH5PreDownloadProcessor processor;
    public int stateFlags;

    public DownloadManifestContinuation(MinisH5PreDownloadProcessor processor, Continuation<? super DownloadManifestContinuation> ks) {
        super((Continuation) ks);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("MinisPreDownloadFlowProcessor@bb2f.downloadMinisManifestFile$1");
        this.result = o;
        this.stateFlags |= Integer.MIN_VALUE;
        Object objDownloadManifestFile = this.processor.downloadManifestFile(null, this);
        TraceLogger.end("MinisPreDownloadFlowProcessor@bb2f.downloadMinisManifestFile$1");
        return objDownloadManifestFile;
    }
}
