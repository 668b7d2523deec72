/*
 * Coroutine continuation for FollowingSkylightRepo.loadSkylightItems. Its fields give that method
 * slots to keep timestamp, page, refresh, limit and params across a suspension, result receives
 * the value the coroutine resumes with, and repo is the instance re-entered on resume.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FollowingFeedSkylightRepo", f = "FollowingFeedSkylightRepo.kt", l = {192}, m = "fetchSkylightDataInternally")
public final class FollowingSkylightFetchContinuation extends SuspendContinuationImpl {
    public long timestamp;
    public int page;
    public boolean refresh;
    public int limit;
    public FollowSkylightExtraData params;
    public final FollowingSkylightRepo repo;

    public Object result;
    public int label;

    public FollowingSkylightFetchContinuation(FollowingSkylightRepo followingSkylightRepo, Continuation<? super FollowingSkylightFetchContinuation> continuation) {
        super(continuation);
        this.repo = followingSkylightRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$1");
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so loadSkylightItems reuses this
        // continuation instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the repo with this continuation last; the return is the final value or the
        // coroutine-suspended marker.
        Object outcome = this.repo.loadSkylightItems(null, 0L, false, 0, 0, null, this);
        TraceSection.end("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$1");
        return outcome;
    }
}
