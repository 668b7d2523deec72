/*
 * Suspend block that produces the live-room part of a FeedSkyLightRepoV2 fetch. It captures the
 * repo, a load-live flag, a page and a limit; create copies those four into a new instance bound
 * to a new continuation, and invoke runs that copy straight through invokeSuspend. The block never
 * suspends: it either fetches live data through SkylightLiveHelper or returns an empty COMPLETE
 * result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FeedSkylightRepoV2$fetchSkylightDataInternally$liveDataItems$1", f = "FeedSkylightRepoV2.kt", l = {}, m = "invokeSuspend")
public final class FeedSkylightLiveDataLambda extends SuspendLambda implements Function2 {
    public final FeedSkyLightRepoV2 repo;
    public final boolean loadLive;
    public final int page;
    public final int limit;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally$liveDataItems$1");
        CoroutineMarkers.getSuspendedMarker();
        // Rethrows if the coroutine was started with a failure, so a failed start never reaches
        // the fetch.
        ResultUtils.throwOnFailure($result);
        SkylightItemData skylightItemData;
        // The repo's answer from shouldLoadLive, which receives loadLive, picks the branch rather
        // than the flag itself.
        if (repo.shouldLoadLive(loadLive)) {
            // Live data is fetched for the captured page and limit using the repo's liveRepo and
            // userDisplay, tagged with the repo's name.
            skylightItemData = SkylightLiveHelper.INSTANCE.fetchLiveData(page, limit, repo.liveRepo, repo.userDisplay, "FeedSkyLightRepoV2");
        } else {
            // Reports a finished result with no payload and status COMPLETE instead of a failure.
            skylightItemData = new SkylightItemData(null, LoadStatus9.COMPLETE, null, null, 0, 48);
        }
        TraceSection.end("FeedSkylightRepoV2@78c2.fetchSkylightDataInternally$liveDataItems$1");
        return skylightItemData;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new copy through create and runs it at once with Unit as its start
        // value.
        return ((FeedSkylightLiveDataLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FeedSkylightLiveDataLambda(FeedSkyLightRepoV2 feedSkyLightRepoV2, boolean shouldLoadLive, int pageNum, int limit, Continuation<? super FeedSkylightLiveDataLambda> continuation) {
        super(2, continuation);
        this.repo = feedSkyLightRepoV2;
        this.loadLive = shouldLoadLive;
        this.page = pageNum;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FeedSkylightLiveDataLambda(this.repo, this.loadLive, this.page, this.limit, (Continuation) continuation);
    }
}
