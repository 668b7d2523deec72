/*
 * Completes a follow status that lacks user ids and publishes it to the follow service's status
 * LiveData, run as a coroutine body. The constructor captures the status object and the two
 * fallback ids; invoke clones them into a new instance through create and runs invokeSuspend with
 * Unit. The status passed in is changed in place, so the caller's reference sees the filled ids
 * too.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.api.ProfileFollowService$notifyFollowNetworkRequestSuccess$1", f = "ProfileFollowService.kt", l = {}, m = "invokeSuspend")
public final class NotifyFollowSuccessJob extends SuspendLambda implements Function2 {
    public final FollowStatus $status;
    public final String $userId;
    public final String $secUserId;

    public NotifyFollowSuccessJob(FollowStatus $status, String $userId, String $secUserId, Continuation<? super NotifyFollowSuccessJob> continuation) {
        super(2, (Continuation) continuation);
        this.$status = $status;
        this.$userId = $userId;
        this.$secUserId = $secUserId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyFollowSuccessJob(this.$status, this.$userId, this.$secUserId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NotifyFollowSuccessJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.beginAndName("ProfileFollowService@f9b9.notifyFollowNetworkRequestSuccess$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Ids already set on the status win; only a null id is replaced, so an empty string is
        // kept as it is.
        if (this.$status.getUserId() == null) {
            this.$status.setUserId(this.$userId);
        }
        if (this.$status.getSecUserId() == null) {
            this.$status.setSecUserId(this.$secUserId);
        }
        // Filling happens before the post, so any observer receives the status with both ids set
        // whenever fallbacks were given.
        RelationManager.INSTANCE.getFollowService().getStatusLiveData().postValue(this.$status);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("ProfileFollowService@f9b9.notifyFollowNetworkRequestSuccess$1");
        return unit;
    }
}
