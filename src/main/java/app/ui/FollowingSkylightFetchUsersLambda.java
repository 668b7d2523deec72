/*
 * Suspend block that yields the followed-users part of a FollowingSkylightRepo fetch without
 * suspending. It makes no request of its own and reads the response the repo's skylightSource
 * exposes instead. When FollowingSkylightAbilityOptConfig is on and that source offers a response
 * with a list, the response comes back as SUCCESS; otherwise an empty FAIL result is returned.
 * create copies the captured repo into a new instance and invoke runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.FollowingSkylightAbilityOptConfig;
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserEntry;
import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FollowingFeedSkylightRepo$fetchSkylightDataInternally$followUserItems$1", f = "FollowingFeedSkylightRepo.kt", l = {}, m = "invokeSuspend")
public final class FollowingSkylightFetchUsersLambda extends SuspendLambda implements Function2 {
    public final FollowingSkylightRepo repo;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$followUserItems$1");
        CoroutineMarkers.getSuspendedMarker();
        // Rethrows a failure the coroutine was started with, before any work is done.
        ResultUtils.throwOnFailure($result);
        FollowingSkylightRepo followingSkylightRepo = repo;
        followingSkylightRepo.getClass();
        SkylightUsersSource source;
        SkylightResponseUsersSource resUsrSource;
        SkylightFollowingUserResponse res;
        List<SkylightFollowingUserEntry> list;
        // Every condition must hold, checked in order: the flag is on, skylightSource implements
        // SkylightResponseUsersSource, its response is non-null and that response has a non-null
        // list. Any miss falls through to the FAIL result below.
        if (FollowingSkylightAbilityOptConfig.isEnabled() && (source = followingSkylightRepo.skylightSource) instanceof SkylightResponseUsersSource && (resUsrSource = (SkylightResponseUsersSource) source) != null && (res = resUsrSource.getSkylightResponse()) != null && (list = res.getList()) != null) {
            list.isEmpty();
            // An empty but non-null list still counts as SUCCESS; only a null response or null
            // list leads to FAIL.
            LoadStatus9 loadStatus9 = LoadStatus9.SUCCESS;
            // The whole response, not just its list, becomes the payload.
            SkylightItemData skylightItemData = new SkylightItemData(res, loadStatus9, null, null, 0, 60);
            TraceSection.end("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$followUserItems$1");
            return skylightItemData;
        }
        // FAIL carries a null payload, so a reader has to check the status before using the data.
        LoadStatus9 loadStatus92 = LoadStatus9.FAIL;
        SkylightItemData skylightItemData2 = new SkylightItemData(null, loadStatus92, null, null, 0, 60);
        TraceSection.end("FollowingFeedSkylightRepo@df9b.fetchSkylightDataInternally$followUserItems$1");
        return skylightItemData2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a new copy built by create with Unit as its start value.
        return ((FollowingSkylightFetchUsersLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FollowingSkylightFetchUsersLambda(FollowingSkylightRepo followingSkylightRepo, Continuation<? super FollowingSkylightFetchUsersLambda> continuation) {
        super(2, continuation);
        this.repo = followingSkylightRepo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowingSkylightFetchUsersLambda(this.repo, (Continuation) continuation);
    }
}
