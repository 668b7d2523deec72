/*
 * Continuation state for the suspending fetchEcSearchDiversionData call on VideoGuideRepo. When
 * resumed it stores the result and re-enters that method with itself, so the method can carry on
 * from its saved label.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.videoguide.repo.EcSearchFeedVideoGuideApi", f = "EcSearchFeedVideoGuideApi.kt", l = {36}, m = "fetchEcSearchDiversionData")
public final class FetchDiversionDataContinuation extends ContinuationImpl {
    public final VideoGuideRepo this$0;
    public int label;
    public Object result;

    public FetchDiversionDataContinuation(VideoGuideRepo videoGuideRepo, Continuation<? super FetchDiversionDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = videoGuideRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace scope encloses the re-entry, so its time is recorded under this name.
        TraceMethodProxy.begin("EcSearchFeedVideoGuideApi@1e7b.fetchEcSearchDiversionData$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, which lets the re-entered
        // method tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object fetchEcSearchDiversionData = this.this$0.fetchEcSearchDiversionData(null, this);
        TraceMethodProxy.end("EcSearchFeedVideoGuideApi@1e7b.fetchEcSearchDiversionData$1");
        return fetchEcSearchDiversionData;
    }
}
