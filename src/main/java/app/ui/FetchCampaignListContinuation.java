/*
 * Carries the suspended state of the repo's campaign-list fetch. invokeSuspend stores the resumed
 * result, flags the label, and calls fetchCampaignList again with this object. Begin and end trace
 * markers wrap that call.
 */
package app.ui;

@CampaignTrace(c = "com.ss.android.ugc.aweme.publish.campaign.AMEPublishCampaignRepo", f = "AMEPublishCampaignService.kt", l = 102, m = "fetchAMEPublishCampaignListSync")
public final class FetchCampaignListContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final PublishCampaignRepo repo;

    public FetchCampaignListContinuation(PublishCampaignRepo repo, Continuation<? super FetchCampaignListContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AMEPublishCampaignRepo@2949.fetchAMEPublishCampaignListSync$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming rather than newly created.
        this.label |= Integer.MIN_VALUE;
        Object fetchAMEPublishCampaignListSync = this.repo.fetchCampaignList(this);
        TraceLogger.end("AMEPublishCampaignRepo@2949.fetchAMEPublishCampaignListSync$1");
        return fetchAMEPublishCampaignListSync;
    }
}
