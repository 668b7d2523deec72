/*
 * Suspend block that produces the live-room part of a FollowingSkylightRepo fetch without
 * suspending. It captures the repo, a load-live flag, a page and a limit; create copies those four
 * into a new instance bound to a new continuation, and invoke runs it straight through
 * invokeSuspend. The result is either live data fetched through SkylightLiveHelper or an empty
 * COMPLETE result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FollowingFeedSkylightRepo$fetchSkylightDataInternally$liveDataItems$1", f = "FollowingFeedSkylightRepo.kt", l = {}, m = "invokeSuspend")
public final class FollowingSkylightLiveDataLambda extends SuspendLambda implements Function2 {
    public final FollowingSkylightRepo repo;
    public final boolean loadLive;
    public final int page;
    public final int limit;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$liveDataItems$1");
        CoroutineMarkers.getSuspendedMarker();
        // Rethrows if the coroutine was started with a failure, so the fetch is skipped.
        ResultUtils.throwOnFailure($result);
        SkylightItemData skylightItemData;
        // The repo's answer from isSkylightEnabled, which receives loadLive, picks the branch
        // rather than the flag itself.
        if (repo.isSkylightEnabled(loadLive)) {
            // Unlike the feed version, the second argument is the repo's skylightSource instead of
            // a live repo; results are tagged FollowingSkylightRepo.
            skylightItemData = SkylightLiveHelper.INSTANCE.fetchLiveData(page, limit, repo.skylightSource, repo.userDisplay, "FollowingSkylightRepo");
        } else {
            // When disabled, the result is finished with no payload and status COMPLETE, not FAIL.
            skylightItemData = new SkylightItemData(null, LoadStatus9.COMPLETE, null, null, 0, 48);
        }
        TraceSection.end("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$liveDataItems$1");
        return skylightItemData;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new copy through create and runs it with Unit as its start value.
        return ((FollowingSkylightLiveDataLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FollowingSkylightLiveDataLambda(FollowingSkylightRepo followingSkylightRepo, boolean shouldLoadLive, int pageNum, int limit, Continuation<? super FollowingSkylightLiveDataLambda> continuation) {
        super(2, continuation);
        this.repo = followingSkylightRepo;
        this.loadLive = shouldLoadLive;
        this.page = pageNum;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowingSkylightLiveDataLambda(this.repo, this.loadLive, this.page, this.limit, (Continuation) continuation);
    }
}
