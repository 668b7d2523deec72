/*
 * Coroutine continuation for FeedSkyLightRepoV2.fetchSkylightInternal. Its public fields give that
 * method slots to keep refresh, paging, params and timestamp values across a suspension, result
 * receives the value the coroutine resumes with, and repo is the instance re-entered on resume.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FeedSkylightRepoV2", f = "FeedSkylightRepoV2.kt", l = {236}, m = "fetchSkylightDataInternally")
public final class FeedSkylightFetchContinuation extends SuspendContinuationImpl {
    public boolean refresh;
    public int pageCount;
    public boolean loadMore;
    public FollowSkylightExtraData params;
    public long timestamp;
    public final FeedSkyLightRepoV2 repo;

    public Object result;
    public int label;

    public FeedSkylightFetchContinuation(FeedSkyLightRepoV2 feedSkyLightRepoV2, Continuation<? super FeedSkylightFetchContinuation> continuation) {
        super(continuation);
        this.repo = feedSkyLightRepoV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the repo method reuses
        // this continuation instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the repo method with this continuation as its last argument; the return is
        // either the final value or the coroutine-suspended marker.
        Object outcome = this.repo.fetchSkylightInternal(null, 0L, false, null, 0, 0, 0, 0, null, null, false, this);
        TraceSection.end("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally$1");
        return outcome;
    }
}
