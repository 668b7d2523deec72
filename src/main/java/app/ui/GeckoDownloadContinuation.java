/*
 * Continuation for resuming the owning processor's preloadFpResources suspend call. invokeSuspend
 * stores the value it is resumed with in outcome, sets the sign bit of stateFlags and calls
 * preloadFpResources again on owner, passing itself, between trace begin and end markers. Whatever
 * that call returns is returned unchanged.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.minis.performance.h5.preload.predownload.MinisPreDownloadFlowProcessor", f = "MinisPreDownloadFlowProcessor.kt", l = {138, 151}, m = "startGeckoFPDownloadProcess")
public final class GeckoDownloadContinuation extends SuspendContinuationImpl {
    public Object context;
    public Object downloadUrl;
    public Object metadata;
    public Object spilledValue;
    public Object spilledState;
    public Object outcome;
    public final MinisH5PreDownloadProcessor owner;
    public int stateFlags;

    public GeckoDownloadContinuation(MinisH5PreDownloadProcessor processor, Continuation<? super GeckoDownloadContinuation> ks) {
        super((Continuation) ks);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("MinisPreDownloadFlowProcessor@bb2f.startGeckoFPDownloadProcess$1");
        this.outcome = o;
        // Only the sign bit is OR-ed in; any value already in the lower bits of stateFlags stays
        // as it was.
        this.stateFlags |= Integer.MIN_VALUE;
        Object objPreloadFpResources = this.owner.preloadFpResources(null, this);
        TraceLogger.end("MinisPreDownloadFlowProcessor@bb2f.startGeckoFPDownloadProcess$1");
        return objPreloadFpResources;
    }
}
