/*
 * Two-argument suspend lambda that publishes a fixed FollowStatus to the shared follow-state
 * LiveData. create copies the held status into a new instance bound to the given continuation, and
 * invoke runs invokeSuspend on that copy at once. invokeSuspend never suspends and uses postValue,
 * which LiveData allows from any thread. It returns Unit.
 */
package app.ui;

import app.coroutines.BaseSuspendImpl;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.userservice.CommonFollowApi$follow$1", f = "CommonFollowApi.kt", l = {}, m = "invokeSuspend")
public final class FollowStatusPoster extends SuspendLambda implements Function2 {
    public final FollowStatus followStatus;

    public FollowStatusPoster(FollowStatus followStatus, Continuation<? super FollowStatusPoster> continuation) {
        super(2, (Continuation) continuation);
        this.followStatus = followStatus;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the stored status carries over.
        return (Continuation<Unit>) (Continuation) new FollowStatusPoster(this.followStatus, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseSuspendImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommonFollowApi@6687.follow$1");
        SuspendIntrinsics.coroutineSuspended();
        // A failure in the resume value is rethrown before anything is posted.
        ResultUtils.throwOnFailure(obj);
        BaseFollowState.provider.getInstance().getState().getFollowStatusLiveData().postValue(this.followStatus);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CommonFollowApi@6687.follow$1");
        return unit;
    }
}
