/*
 * Serves five request outcomes of the match flow through one Consumer2, chosen by kind. Kinds 0
 * and 3 handle a failed leave request, and kinds 1, 2 and 4 handle successful individual, team and
 * combined invite responses. scene, sessionId and acceptedFlag go into every tracking call, while
 * owner is cast per kind to a failure callback, an IndividualMatchInviter, an InviteeViewModel or
 * a MatchInviterViewModel. Each handler wraps its work in TraceLogger.begin and end under a fixed
 * tag. accept casts the incoming value, so pairing a kind with the wrong response type throws.
 */
package Y

import X.BattleReporter
import X.Consumer2
import X.ExtraBaseResponse
import X.InviteeViewModel
import X.LiveInteractServices
import X.Logger20
import X.MatchInviterViewModel
import X.MatchListUtils
import X.MatchStateChecker
import X.MatchTracker
import X.MatchType
import X.RematchButtonUpdateEventInfo
import X.TeamMatchInviteState
import X.CombinedMatchInviteState
import X.BattleCancelReason
import X.IndividualMatchInviter
import X.MatchTimeoutCalculator
import X.ToastUtils
import X.TraceLogger
import X.getRoom

import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiInviteResponse
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS75S0100100_13

class MatchResponseConsumer(
    var scene: Int,
    var sessionId: Long,
    var owner: Any?,
    var acceptedFlag: Boolean,
    val kind: Int,
) : Consumer2<Any?> {

    /**
     * Kind 0. owner is an optional callback that takes the error. It is called before the failure
     * is tracked, and the log line records whether it was null.
     */
    private fun acceptLeaveFailed(error: Throwable) {
        val tag = "TwoMatchMatchingCoordinator@caf2.requestLinkMicLeaveApi\$leaveDispose\$2"
        TraceLogger.begin(tag)
        Logger20.e(
            "TwoMatchMatchingCoordinator",
            "leave request failed, onFailed is null = ${owner == null}",
        )
        @Suppress("UNCHECKED_CAST")
        (owner as Function1<Throwable, Unit>?)?.invoke(error)
        MatchTracker.reportLeaveFailed(sessionId, acceptedFlag, scene, error)
        TraceLogger.end(tag)
    }

    /**
     * Kind 1. The response must be an ExtraBaseResponse whose data is a MultiInviteResponse. The
     * raw response is tracked first, with zero and empty extras.
     */
    private fun acceptInviteIndividual(response: Any?) {
        val tag = "IndividualMatchInviterCoordinator@dd3e.requestInviteApi\$1"
        TraceLogger.begin(tag)
        val inviteResponse = response as ExtraBaseResponse<*>
        MatchTracker.reportInviteResponse(scene, sessionId, inviteResponse, 0L, "", 0L)

        val coordinator = owner as IndividualMatchInviter
        val data = inviteResponse.data as MultiInviteResponse
        val room = getRoom(coordinator.dataChannel)
        val owner = room?.getOwner()
        // This is 0 when the room or its owner is missing, in which case the skip below matches
        // only users whose id is 0.
        val roomOwnerId = if (room != null && owner != null) owner.getId() else 0L

        val users = LiveInteractServices.getMultiHostService().getUsers(true)
        MatchStateChecker.check(LiveInteractServices.getLiveMatchHelper().getMatchSession().getState())
        // An invite is reported for each multi-host user except the room owner.
        for (user in users) {
            if (user.userId == roomOwnerId) {
                continue
            }
            // The match type is recomputed for each user from the current match type and user
            // count, and the battle id falls back to 0.
            BattleReporter.reportInvite(
                data.battleId ?: 0L,
                true,
                null,
                null,
                user.userId,
                roomOwnerId,
                acceptedFlag,
                MatchType.getType(
                    LiveInteractServices.getLiveMatchService().currentMatchType,
                    LiveInteractServices.getMultiHostService().getUsers(true).size,
                ),
                LiveInteractServices.getLiveMatchHelper().getRoomInfo().getSessionId(),
                null,
            )
        }

        // Once the coordinator is disposed, only the tracking and reporting above take effect.
        if (!coordinator.disposed) {
            coordinator.dataChannel?.Py0(
                RematchButtonUpdateEvent::class.java,
                RematchButtonUpdateEventInfo(true, null, null, 6),
            )

            var inviterChanged = false
            val inviterUsernames =
                coordinator.inviteViewModel
                    ?.usersLive
                    ?.getValue()
                    ?.map { it.userId }
            val responseUsernames =
                data.battleTeamUser?.map { it.teamId }
            // The id list from the view model's live users is compared with the list from the
            // response's battleTeamUser. Any difference, including one side being null, can mark
            // the inviter set as changed.
            if (!MatchListUtils.containsSameElements(responseUsernames, inviterUsernames)) {
                inviterChanged = true
            }

            val battleId = data.battleId ?: 0L
            LiveInteractServices.getMultiHostService().updateLeagueInfo(data.leagueInfoMap)
            // A changed set cancels the invite with HOSTS_LIST_CHANGED and shows a toast. No
            // countdown starts and no league info is applied.
            if (inviterChanged) {
                coordinator.cancelInvite(battleId, BattleCancelReason.HOSTS_LIST_CHANGED)
                ToastUtils.show(R.string.vt8)
            } else {
                // For an unchanged set, the view model leaves the inviting state, turns the
                // countdown flag on and stores the battle id. It then starts a countdown using the
                // timeout from getInviteTimeout(true) and an action built from the view model and
                // the battle id.
                coordinator.inviteViewModel?.let { viewModel ->
                    viewModel.isInvitingLive.setValue(false)
                    viewModel.isCountdownActiveLive.setValue(true)
                    viewModel.inviterId = battleId

                    val alternatingRoom = getRoom(viewModel.dataChannel)
                    // Falls back to 0 when the room or its owner is missing.
                    val alternatingOwner =
                        if (alternatingRoom == null) 0L else alternatingRoom.getOwner()?.getId() ?: 0L
                    val timeout = MatchTimeoutCalculator.getInviteTimeout(true)

                    viewModel.updateInviter(alternatingOwner, true)
                    viewModel.startCountdown(
                        viewModel.dataChannel,
                        timeout,
                        AwS75S0100100_13(viewModel, battleId, 6),
                    )
                }

                coordinator.inviteViewModel?.leagueInfoLive?.setValue(data.leagueInfoMap)

                val currentUsers = LiveInteractServices.getMultiHostService().getUsers(true)
                // When the map is non-empty, every current user's leagueInfo is overwritten, so
                // users missing from the map end up with null. An empty map leaves the users
                // untouched.
                if (data.leagueInfoMap.isNotEmpty()) {
                    Logger20.i(
                        "IndividualMatchInviterCoordinator",
                        "update league info ${data.leagueInfoMap}",
                    )
                    for (user in currentUsers) {
                        user.leagueInfo = data.leagueInfoMap[user.userId]
                    }
                }

                // matchCallback runs only when meanwhileInviteScene is not 1 and the response
                // lists team users.
                if (
                    data.meanwhileInviteScene != 1 &&
                    data.battleTeamUser != null
                ) {
                    coordinator.matchCallback.invoke(
                        battleId,
                        MatchType.MATCH_TYPE_INDIVIDUAL,
                        requireNotNull(data.battleTeamUser),
                    )
                }
            }
        }

        TraceLogger.end(tag)
    }

    /**
     * Kind 2 passes the battle id, which may be null, to inviteRivals. It publishes a
     * TeamMatchInviteState holding the response only when the id is non-null and non-zero.
     */
    private fun acceptInviteTeam(response: Any?) {
        val tag = "TeamMatchInviterViewModel@38a2.requestInviteApi\$1"
        TraceLogger.begin(tag)
        val inviteResponse = response as ExtraBaseResponse<*>
        MatchTracker.reportInviteResponse(scene, sessionId, inviteResponse, 0L, "", 0L)

        val coordinator = owner as InviteeViewModel
        coordinator.inviteRivals(
            null,
            (inviteResponse.data as MultiInviteResponse).battleId,
            acceptedFlag,
        )
        val battleId = (inviteResponse.data as MultiInviteResponse).battleId
        if (battleId != null && battleId != 0L) {
            coordinator.inviteState.setValue(
                TeamMatchInviteState(null, null, null, null)
                    .copy(response = inviteResponse.data as MultiInviteResponse),
            )
        }

        TraceLogger.end(tag)
    }

    /**
     * Kind 3 has the same flow as kind 0; only the trace tag and log tag differ.
     */
    private fun acceptLeaveFailedMatch(error: Throwable) {
        val tag = "MatchMatchingCoordinator@f28c.requestLinkMicLeaveApi\$leaveDispose\$2"
        TraceLogger.begin(tag)
        Logger20.e(
            "MatchMatchingCoordinator",
            "leave request failed, onFailed is null = ${owner == null}",
        )
        @Suppress("UNCHECKED_CAST")
        (owner as Function1<Throwable, Unit>?)?.invoke(error)
        MatchTracker.reportLeaveFailed(sessionId, acceptedFlag, scene, error)
        TraceLogger.end(tag)
    }

    /**
     * Kind 4 follows the same pattern as kind 2, using notifyRivals and a
     * CombinedMatchInviteState. It also calls reportInviteWaiting every time, even when no state
     * is published.
     */
    private fun acceptInviteCombined(response: Any?) {
        val tag = "CombinedMatchInviterViewModel@5274.requestMultiMatchInviteApi\$1"
        TraceLogger.begin(tag)
        val inviteResponse = response as ExtraBaseResponse<*>
        MatchTracker.reportInviteResponse(scene, sessionId, inviteResponse, 0L, "", 0L)

        val coordinator = owner as MatchInviterViewModel
        coordinator.notifyRivals(
            null,
            (inviteResponse.data as MultiInviteResponse).battleId,
            acceptedFlag,
        )
        val battleId = (inviteResponse.data as MultiInviteResponse).battleId
        if (battleId != null && battleId != 0L) {
            coordinator.twoMatchInviteResponse.setValue(
                CombinedMatchInviteState(0).copy(multiInviteResponse = inviteResponse.data as MultiInviteResponse),
            )
        }
        coordinator.reportInviteWaiting()

        TraceLogger.end(tag)
    }

    /**
     * Kinds 0 and 3 cast the value to Throwable, and the others cast it inside their handler.
     * Kinds outside 0..4 are ignored.
     */
    override fun accept(response: Any?) {
        when (kind) {
            0 -> acceptLeaveFailed(response as Throwable)
            1 -> acceptInviteIndividual(response)
            2 -> acceptInviteTeam(response)
            3 -> acceptLeaveFailedMatch(response as Throwable)
            4 -> acceptInviteCombined(response)
        }
    }
}
