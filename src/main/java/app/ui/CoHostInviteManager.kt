/*
 * Tracks outgoing offline co-host invites by user id. sendInvite records a MatchUser in
 * pendingInvites, starts a timeout in timeoutScheduler and fires the reserve request. When that
 * timeout fires, or cancelOffliveInvite is called, the uid's entry is removed and its timer
 * cancelled. hasPendingInvite reads only the scheduler, so the map and the scheduler must be
 * changed together.
 */
package app.ui

import Y.LinkmicConsumer
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostOffliveInviteTimeOutSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import java.util.concurrent.ConcurrentHashMap

object CoHostInviteManager {

    /**
     * Keyed by invitee uid. The concurrent map lets the timeout callback and callers remove
     * entries from different threads.
     */
    val pendingInvites = ConcurrentHashMap<Long, MatchUser>()

    val timeoutScheduler = InviteTimeoutScheduler()

    fun hasPendingInvite(uid: Long): Boolean {
        // A uid counts as pending only while its timer has time left; an entry in pendingInvites
        // alone does not count.
        return timeoutScheduler.getRemainingTime(uid) > 0
    }

    fun isShowPlayTypeEligible(rivalExtraInfo: RivalExtraInfo): Boolean {
        // True only when showPlayType is 3 or 4.
        return rivalExtraInfo.showPlayType in ListUtils.asList(3, 4)
    }

    fun isFromSourceType(joinMessage: MHJoinMessage): Boolean {
        return joinMessage.bizContent?.bizExtra?.sourceType == InviteType.SOURCE_TYPE_A.value
    }

    fun sendInvite(request: InviteRequest, callback: InviteCallback) {
        // A repeat invite to the same uid reuses the existing MatchUser and overwrites its fields.
        // inviteType becomes 0 when the "invite_type" extra is missing or is not an Int.
        val matchUser = pendingInvites.getOrPut(request.uid) { MatchUser(request.uid) }.apply {
            currentUserId = CohostUtils.getCurrentUserId()
            isInviting = true
            linkState = LinkState.INVITING
            inviteType = request.extraParams?.get("invite_type") as? Int ?: 0
        }
        
        val room = DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?
        val liveOnTimeMs = MtCoHostOffliveInviteTimeOutSetting.getValue()
        // When the timeout expires, the callback cancels the timer and drops the uid from
        // pendingInvites.
        timeoutScheduler.schedule(request.uid, liveOnTimeMs, CoHostListType.OFFLIVE_INVITE) { 
            val inviteRequest = request ?: return@schedule
            timeoutScheduler.cancel(inviteRequest.uid, 0, CoHostListType.OFFLIVE_INVITE)
            pendingInvites.remove(inviteRequest.uid)
        }
        // With no room in the data channel, room id 0 is sent. The two consumers receive matchUser
        // and request, with codes 65 and 66.
        ApiClient.get().createService(CoHostApi::class.java).reserve(room?.id ?: 0L, request.secUid, request.uid, 2).LJIIL(IoMainSchedulerTransformer()).LJJLJ(LinkmicConsumer(matchUser, callback, 65), LinkmicConsumer(request, callback, 66))
    }

    fun cancelOffliveInvite(uid: Long) {
        // Removes the map entry first, then cancels and clears the uid's timer.
        pendingInvites.remove(uid)
        timeoutScheduler.cancel(uid, 0L, CoHostListType.OFFLIVE_INVITE)
        timeoutScheduler.clear(uid)
    }

    fun isOffliveInviteEnabled(): Boolean = LinkMicSettings.OFFLIVE_INVITE_ENABLED.getValue()
}
