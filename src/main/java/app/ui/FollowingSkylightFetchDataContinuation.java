/*
 * Coroutine continuation for FollowingSkylightRepo.fetchSkylightData that keeps the callback
 * across a suspension and holds the repo to re-enter on resume.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FollowingFeedSkylightRepo", f = "FollowingFeedSkylightRepo.kt", l = {96}, m = "fetchSkylightData")
public final class FollowingSkylightFetchDataContinuation extends SuspendContinuationImpl {
    public Function0 callback;
    public final FollowingSkylightRepo repo;

    public Object result;
    public int label;

    public FollowingSkylightFetchDataContinuation(FollowingSkylightRepo followingSkylightRepo, Continuation<? super FollowingSkylightFetchDataContinuation> continuation) {
        super(continuation);
        this.repo = followingSkylightRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FollowingFeedSkylightRepo@df9b.fetchSkylightData$1");
        this.result = obj;
        // The sign bit on label tells fetchSkylightData it is resuming with this continuation
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The return is either the final value or the coroutine-suspended marker.
        Object outcome = this.repo.fetchSkylightData(null, null, false, null, 0, 0, 0, 0, null, null, false, null, false, null, this);
        TraceSection.end("FollowingFeedSkylightRepo@df9b.fetchSkylightData$1");
        return outcome;
    }
}
