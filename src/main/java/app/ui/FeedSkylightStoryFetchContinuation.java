/*
 * Coroutine continuation for SkylightStoryRepo.fetchStoryData: isRefresh, page, story and data
 * give that method slots to keep across a suspension, and repo is re-entered on resume.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FeedSkylightStoryHelper", f = "FeedSkylightStoryHelper.kt", l = {53}, m = "fetchStoryData")
public final class FeedSkylightStoryFetchContinuation extends SuspendContinuationImpl {
    public boolean isRefresh;
    public int page;
    public ValueBox story;
    public Object data;
    public final SkylightStoryRepo repo;

    public Object result;
    public int label;

    public FeedSkylightStoryFetchContinuation(SkylightStoryRepo skylightStoryRepo, Continuation<? super FeedSkylightStoryFetchContinuation> continuation) {
        super(continuation);
        this.repo = skylightStoryRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedSkylightStoryHelper@35f7.fetchStoryData$1");
        this.result = obj;
        // The sign bit on label tells fetchStoryData it is resuming with this continuation instead
        // of starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The return is either the final story value or the coroutine-suspended marker.
        Object outcome = this.repo.fetchStoryData(0, false, 0, 0, 0, 0L, null, null, null, this);
        TraceSection.end("FeedSkylightStoryHelper@35f7.fetchStoryData$1");
        return outcome;
    }
}
