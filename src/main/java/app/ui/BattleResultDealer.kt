/*
 * Applies a finished battle's per-team results to the current match. dealResult reports the match
 * end while hasPendingArmies is false, then works out which map key is the local team. It stores
 * the local and opposing results in BattleResultHolder, notifies the result observer and logs both
 * sides. A draw moves the match to DRAW. A win or loss moves to PUNISH_START, or ends the match
 * directly when status is 2.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsCurrentWinChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult

/**
 * 战斗结果处理器
 */
object BattleResultDealer {

    fun dealResult(
        te: BattleContext,
        triggerBy: Int,
        result: Map<Long, BattleTeamResult>?,
        leftReason: Long,
        status: Int,
        battleId: Long
    ) {
        val resultMap = result
        if (resultMap.isNullOrEmpty()) {
            Logger.i("MultiMatchStateMatching", "dealResult, Battle result map is null or empty, scene = $triggerBy, battleStatus = $status")
            return
        }
        // Only trigger 1 switches this to the finish-message source. The value matters only when
        // the match later moves to PUNISH_START.
        var violationEnum = ViolationEnum.PUNISH_FROM_FINISH_RESPONSE
        // The flag is set to true further down once a non-empty map is accepted, so the end report
        // is sent only while it is still false.
        if (!te.hasPendingArmies) {
            // Triggers 1 and 106 and any unlisted trigger report TIME_OUT. Triggers 103 and 104
            // report POSITIVE_OVER when leftReason equals the owner id, for example leftReason 42
            // with owner 42. Otherwise they report NEGATIVE_OVER, which includes the case where no
            // room info gives a null owner.
            val reportType = when {
                triggerBy == 1 -> {
                    violationEnum = ViolationEnum.PUNISH_FROM_FINISH_MESSAGE
                    BattleOverResult.TIME_OUT
                }
                triggerBy == 106 -> BattleOverResult.TIME_OUT
                triggerBy == 103 || triggerBy == 104 -> {
                    val currentRoom = te.stateHolder?.getRoomInfo()
                    val ownerId = currentRoom?.getOwner()?.getId()
                    if (ownerId != null && leftReason == ownerId) {
                        BattleOverResult.POSITIVE_OVER
                    } else {
                        BattleOverResult.NEGATIVE_OVER
                    }
                }
                else -> BattleOverResult.TIME_OUT
            }
            te.reportMatchEnd(isMatchLinkEnabled = BattleInfoOwner.getIsMatchLinkEnable(battleId), result = reportType)
        }
        val matchModel = te.matchModel
        var currentUid = matchModel?.currentTeamId() ?: 0L
        // A missing or 0 team id is recovered by scanning for the team that holds the room owner.
        // The last matching team wins, and a null teamId becomes 1. uid_error is flagged even when
        // no team matched, and in that case currentUid stays 0.
        if (currentUid == 0L) {
            val ownerId = te.stateHolder?.getRoomInfo()?.getOwner()?.getId()
            // 找到房主所在的队伍，最后一个匹配的队伍生效
            for (teamResult in resultMap.values) {
                val teamUsers = teamResult.teamUsers ?: continue
                if (teamUsers.any { user -> user.userId == ownerId }) {
                    currentUid = teamResult.teamId ?: 1L
                }
            }
            MatchTracker.reportFlag("uid_error", true)
        }
        if (result.isNullOrEmpty()) {
            return
        }
        // The flag is set before the state checks below, so a result that is dropped for the
        // punish state or a missing local team still suppresses later end reports.
        te.hasPendingArmies = true

        val stateHolder = te.stateHolder ?: run {
            Logger.i("MultiMatchStateMatching", "dealResult, Battle state is End")
            return
        }
        val bState = stateHolder.getMatchState() ?: BattleState.NONE
        // Any state at or after PUNISH_START means punishment has already begun, so late results
        // are ignored.
        if (bState >= BattleState.PUNISH_START) {
            Logger.i("MultiMatchStateMatching", "dealResult, Battle state is punish, return")
            return
        }
        // An invalid room is only logged, and processing continues.
        if (!Room.isValid(te.stateHolder?.getRoomInfo())) {
            Logger.i("MultiMatchStateMatching", "dealResult, current room is invalid")
        }

        // For example, keys {10, 20, 30} with currentUid 20 give the current team 20's result and
        // others {10, 30}.
        val currentTeamResult = resultMap[currentUid]
        val otherTeamResult = mutableMapOf<Long, BattleTeamResult>()
        resultMap.forEach { (uid, value) ->
            if (uid != currentUid) {
                otherTeamResult[uid] = value
            }
        }
        // This return comes before anything is published, so a missing local team leaves
        // BattleResultHolder and the observer untouched.
        if (currentTeamResult == null) {
            Logger.e("MultiMatchStateMatching", "currentAnchorResult is null, return")
            return
        }
        te.matchModel?.resultObserver?.onTeamResults(resultMap)
        BattleResultHolder.currentResult = currentTeamResult
        BattleResultHolder.otherTeamResults = otherTeamResult
        EventLogger.logEvent(currentTeamResult, "livesdk_multi_match_host_team_result", mapOf("user_side" to "host"))
        EventLogger.logEvent(otherTeamResult, "livesdk_multi_match_guest_team_result", mapOf("user_side" to "host"))
        // A draw skips the win-channel and punishment steps below.
        if (currentTeamResult.result == 2) { // 0 胜利，2 平局
            te.pollTask(BattleState.DRAW, ViolationEnum.DRAW_FROM_FINISH_REQUEST, null, null)
        }
        // The room id is stored and the flow status is cleared for draws and non-draws alike.
        BattleResultHolder.roomId = te.matchModel?.roomId ?: 0L
        LiveInteractServices.getMatchFlowService().matchDataSource()?.clearStatus()
        if (currentTeamResult.result != 2) {
            // With status 2, a win or loss ends the match with finish_draw and flags
            // opposite_leave. Any other status publishes whether result is 0 and then enters
            // PUNISH_START with the violation source chosen above.
            if (status != 2) {
                te.stateHolder?.getDataChannel()?.nU(
                    BattleIsCurrentWinChannel::class.java,
                    currentTeamResult.result == 0
                )
                BattleInfoScene.BATTLE_INFO_SCENE_RESUME.type
                te.pollTask(BattleState.PUNISH_START, violationEnum, null, null)
            } else {
                te.moveToMatchEnd(message = "finish_draw", resetSyncMessageFlag = false)
                MatchTracker.reportFlag("opposite_leave", true)
            }
        }
    }
}
