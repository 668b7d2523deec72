/*
 * Reacts to the outcome of an asynchronous co-host call made for one online friend invite. On
 * failure it only shows the uninvitable toast built from the stored capsule parameters. On success
 * it shows a string resource toast, sends the friend invite for the stored user id and source
 * through the match helper's invite service, then tracks an invite event for the room and an
 * online_friend_invitation_send event. The six fields are set once in the constructor and only
 * read by these two callbacks.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.CapsuleBizParamsCohost;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.tiktok.lite.R;

public final class OnlineFriendInviteCallback implements ResultCallback<JoinResult> {
    public final long userId;
    public final String inviteSource;
    public final Room room;
    public final CohostCapsuleManager capsuleManager;
    public final CapsuleBizParamsCohost cohostParams;
    public final CapsuleCohostService bizParams;

    public OnlineFriendInviteCallback(long userId, String inviteSource, Room room, CohostCapsuleManager capsuleManager, CapsuleBizParamsCohost cohostParams, CapsuleCohostService bizParams) {
        this.userId = userId;
        this.inviteSource = inviteSource;
        this.room = room;
        this.capsuleManager = capsuleManager;
        this.cohostParams = cohostParams;
        this.bizParams = bizParams;
    }

    @Override
    public final void onError(MultiHostError multiHostError, Throwable th) {
        CohostCapsuleManager.showUninvitableToast(this.cohostParams, this.bizParams);
    }

    @Override
    public final void onSuccess(CoHostResponse response) {
        ToastUtils.show(R.string.vo9);
        // The invite is sent only on success, after the toast, so an error never sends one.
        ServiceLocator.getLiveMatchHelper().getInviteService().sendFriendInvite(this.userId, this.inviteSource);
        EventTracker eventTracker = EventTracker.INSTANCE;
        EventTracker.trackInvite(this.room, "invite", null, null, null, null, null, false, null, 508);
        EventTracker.trackSimpleEvent("online_friend_invitation_send");
    }
}
