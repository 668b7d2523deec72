/*
 * Continuation for resuming the processor's preloadManifestResources suspend call. invokeSuspend
 * keeps the value it is resumed with in fileResult, sets the sign bit of stateFlags and re-enters
 * preloadManifestResources with itself as continuation, between trace begin and end markers.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.minis.performance.h5.preload.predownload.MinisPreDownloadFlowProcessor", f = "MinisPreDownloadFlowProcessor.kt", l = {204}, m = "startManifestProcess")
public final class ManifestProcessContinuation extends SuspendContinuationImpl {
    public Object context;
    public Object downloadUrl;
    public Object fileResult;
    public Object manifest;
    public final MinisH5PreDownloadProcessor processor;
    public int stateFlags;

    public ManifestProcessContinuation(MinisH5PreDownloadProcessor processor, Continuation<? super ManifestProcessContinuation> ks) {
        super((Continuation) ks);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("MinisPreDownloadFlowProcessor@bb2f.startManifestProcess$1");
        this.fileResult = o;
        // Setting only the sign bit keeps whatever the lower bits of stateFlags already hold.
        this.stateFlags |= Integer.MIN_VALUE;
        Object objPreloadManifestResources = this.processor.preloadManifestResources(null, this);
        TraceLogger.end("MinisPreDownloadFlowProcessor@bb2f.startManifestProcess$1");
        return objPreloadManifestResources;
    }
}
