/*
 * Tracks team match invite and cancel progress through LiveData, using the inherited data channel
 * and invitee groups. cancelInvitation marks the cancel as in progress and hands off to
 * cancelInviteRequest, which reports it, builds the request from room id, round id and a reason
 * code, then clears the flag and publishes a TeamMatchInviteState on either outcome. getMatchType
 * labels the invitee split, and reportInvite uses it to track each linked member except the owner.
 * onCleared resets every flag to idle.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room

class InviteeViewModel : TeamInviterInviteeViewModel() {
    // 是否正在发送请求
    val isInviting: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Same object as isInviting, so observers of either see the same updates.
     */
    val isInvitingLiveData: MutableLiveData<Boolean> = isInviting
    // 是否正在取消
    val isCancelling: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Alias of isCancelling, which is true from cancelInvitation until the cancel request finishes
     * either way.
     */
    val isCancellingLiveData: MutableLiveData<Boolean> = isCancelling
    val inviteState: MutableLiveData<TeamMatchInviteState> = MutableLiveData()
    val inviteStateLiveData: MutableLiveData<TeamMatchInviteState> = inviteState

    /**
     * Match id that cancelInvitation sends; 0 until a caller assigns it.
     */
    var battleId = 0L
    var isCleared = false
    var pending = false

    /**
     * Also puts TeamPairFlagData(false, false) under the BattleIsInTeamPairing key so channel
     * readers stop seeing a pairing; this step is skipped when dataChannel is null.
     */
    override fun onCleared() {
        super.onCleared()
        isCleared = true
        isInviting.value = false
        isCancelling.value = false
        inviteState.value = TeamMatchInviteState()
        dataChannel?.put(BattleIsInTeamPairing::class.java, TeamPairFlagData(false, false))
        Logger.info("TeamMatchInviterInviteeViewModel", "TeamMatchInviterViewModel onCleared BattleIsInTeamPairing")

    }

    /**
     * 取消pk（队伍）匹配
     */
    fun cancelInvitation(cancelReason: BattleCancelReason, triggerByChampion: Boolean) {
        isCancelling.value = true
        Logger.warn("TeamMatchInviterInviteeViewModel", "cancel invitation , reason = $cancelReason")
        cancelInviteRequest(battleId, triggerByChampion, cancelReason)
    }

    @Suppress("SameParameterValue")
    fun cancelInviteRequest(
        matchId: Long,
        triggerByChampion: Boolean,
        cancelReason: BattleCancelReason
    ) {
        // Reported before the network call, so it is sent even if the cancel later fails.
        BattleReporter.reportCancel(matchId, BattleCancelReason.getReportValue(cancelReason), triggerByChampion)

        // Read up front so both callbacks track the type at request time.
        val type = LiveInteractServices.getLiveMatchService().getMatchType()
        // Without a room in the channel, a default Room supplies the id.
        val room = dataChannel?.get(RoomChannel::class.java) ?: Room()
        // Falls back to the multi-host channel id whenever this chain yields null.
        val roundId = LiveInteractServices.getLiveMatchService().getBattleInfo(false)?.roundStartTime
            ?: LiveInteractServices.getMultiHostService().channelId

        ServiceLocator.getInstance().getService(MultiMatchApi::class.java)
            .cancel(
                room.id, roundId, matchId,
                // 取消原因对应的请求参数
                when (cancelReason) {
                    // This when has no else branch, so it must cover every BattleCancelReason; a
                    // new value will not compile until it is mapped here.
                    BattleCancelReason.CANCEL_BUTTON,
                    BattleCancelReason.TIME_OUT,
                    BattleCancelReason.UNKNOWN,
                    BattleCancelReason.CANCEL_FROM_JSB -> 0
                    BattleCancelReason.HOSTS_LIST_CHANGED -> 1
                    BattleCancelReason.MIC_ROOM_START -> 4
                }
            )
            .compose(IoMainSchedulerTransformer())
            .subscribe({
                MatchTracker.trackCancelSuccess(
                    cancelReason = cancelReason,
                    triggerByChampion = triggerByChampion,
                    type = type
                )
                isCancelling.value = false
                // A fresh state with only onCancelSuccess set, so any earlier response or failure
                // is dropped.
                inviteState.value = TeamMatchInviteState(onCancelSuccess = cancelReason)
            }, {
                MatchTracker.trackCancelFail(
                    throwable = it,
                    triggerByChampion = triggerByChampion,
                    type = type,
                    matchId = matchId
                )
                isCancelling.value = false
                inviteState.value = TeamMatchInviteState(onCancelFailed = it)
            })
    }

    /**
     * Key true holds teammates and false holds rivals; for example, 1 and 3 give "1v3", 2 and 1
     * give "1v2", 3 and 3 fall to "2v2", an empty side gives "", and batchCall forces "2v2".
     */
    fun getMatchType(batchCall: Boolean): String {
        val teammates = groupedInviteesLive.value?.get(true)
        val rivals = groupedInviteesLive.value?.get(false)
        val matchType = when {
            batchCall -> "2v2"
            teammates.isNullOrEmpty() || rivals.isNullOrEmpty() -> ""
            teammates.size == 2 && rivals.size == 2 -> "2v2"
            (teammates.size == 1 && rivals.size == 3) || (teammates.size == 3 && rivals.size == 1) -> "1v3"
            (teammates.size == 1 && rivals.size == 2) || (teammates.size == 2 && rivals.size == 1) -> "1v2"
            else -> "2v2"
        }
        return matchType
    }

    // 为除主播自己以外的每个成员上报邀请
    fun reportInvite(inviteType: String, inviteBattleId: Long?, isRematch: Boolean) {
        // With no room or owner this is 0, so every member whose userId is not 0 gets reported.
        val ownerId = RoomUtils.getRoom(dataChannel)?.owner?.id ?: 0L
        val members = LiveInteractServices.getMultiHostService().getLinkedMembers(true)
        InteractStateUtils.sync(LiveInteractServices.getInteractService().getSession().getLinkState())
        // For "2v2_pairing", all linked members count as teammates, rivals are null, the
        // per-member id sent is 0 and getMatchType(true) yields "2v2".
        val isPairing = inviteType == "2v2_pairing"
        val teammates = if (isPairing) members else groupedInviteesLive.value?.get(true)
        val rivals = if (isPairing) null else groupedInviteesLive.value?.get(false)
        for (member in members) {
            if (member.userId != ownerId) {
                // A null inviteBattleId is reported as 0.
                TeamMatchInviteTracker.trackInviteSend(
                    inviteBattleId ?: 0L,
                    true,
                    teammates,
                    rivals,
                    if (isPairing) 0L else member.userId,
                    ownerId,
                    isRematch,
                    getMatchType(isPairing),
                    LiveInteractServices.getInteractService().getContext().getEnterSource(),
                    inviteType
                )
            }
        }
    }

}
