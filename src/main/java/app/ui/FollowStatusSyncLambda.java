/*
 * Coroutine body that copies a follow-status event onto the locally stored contact. It looks up
 * the contact by the event's user id. When the contact is found and the check below finds a
 * difference, it sets the contact's follow status from the event and saves it through
 * ImUserService. A missing contact means nothing is written.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@DebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.user.UserBindInfoRepository$getInfo$1$observerRelationChange$1$observer$1$1", f = "ShareUserViewModel.kt", l = {}, m = "invokeSuspend")
public final class FollowStatusSyncLambda extends SuspendLambda implements Function2 {
    public final FollowStatus status;

    public FollowStatusSyncLambda(FollowStatus followStatus, Continuation<? super FollowStatusSyncLambda> continuation) {
        super(2, (Continuation) continuation);
        this.status = followStatus;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FollowStatusSyncLambda(this.status, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the sibling lambdas, the copy from create is cast to this class before
        // invokeSuspend runs with Unit.
        return ((FollowStatusSyncLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UserBindInfoRepository@38de.getInfo$1$observerRelationChange$1$observer$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        IMUser localUser = ContactServiceHolder.getService().getUserRepo().getContactById(this.status.getUserId(), null);
        if (localUser != null) {
            FollowStatus followStatus = this.status;
            int userFollowStatus = localUser.getFollowStatus();
            Integer followerStatus = followStatus.getFollowerStatus();
            // The check compares the contact's follow status with the event's follower status,
            // while the write uses the event's follow status. Example: local 1 and follower 1
            // skips the update; a null follower status always updates.
            if (followerStatus == null || userFollowStatus != followerStatus.intValue()) {
                ImUserService imUserService = IMServiceProvider.getIMService(false).getImUserService();
                localUser.setFollowStatus(followStatus.getFollowStatus());
                imUserService.updateUser(localUser);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UserBindInfoRepository@38de.getInfo$1$observerRelationChange$1$observer$1$1");
        return unit;
    }
}
