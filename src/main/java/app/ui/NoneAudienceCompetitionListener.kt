/*
 * Listener for an audience coordinator with no active competition. It logs add failures, applies
 * the held message when an add succeeds, and settles the result from a finish message once the add
 * is accepted. It reads room, status and result from the coordinator and its stateHost.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

internal class NoneAudienceCompetitionListener(
    val coordinator: NoneAudienceState,
    val message: CompetitionMessage2?
) : MatchTaskListener {

    /**
     * Only logs the failure with the current competition id; no state changes.
     */
    override fun onAddFailed(scene: MessageScene, failReason: FailReason2?) {
        Logger21.i(
            "CompetitionStateNoneAudience",
            "onReceiveMessage, validFailed, scene=$scene, failReason=$failReason" +
                ", competitionId=${coordinator.getCompetitionInfo().currentCompetitionId}"
        )
    }

    override fun onAddSucceeded(scene: MessageScene, params: CompetitionInfoResult?) {
        // The message may be null; handling of that is left to updateDataByMessage.
        coordinator.updateDataByMessage(message)
    }

    override fun onAdd(scene: MessageScene) {
        Logger21.i(
            "CompetitionStateNoneAudience",
            "onReceiveMessage" +
                ", validSuccess, scene=$scene" +
                ", competitionId=${coordinator.getCompetitionInfo().currentCompetitionId}"
        )

        // Settle the result carried by the finish message
        val source = GuideTrigger.SETTLE_FINISH_MESSAGE_AUDIENCE.source
        var resultFrom = GuideTrigger.RESULT_FROM_FINISH_MESSAGE
        // The held message must be a CompetitionSettlementEndMessage. Any other type, or null,
        // throws here, before the room check runs.
        val teamScores = (message as CompetitionSettlementEndMessage).teamScores
        val status = CompetitionStatus.SETTLE
        // Settling stops early when the room is invalid, when the status is at or beyond PUNISH,
        // or when there are no team scores.
        if (!Room.isValid(coordinator.stateHost.getRoomInfo())) {
            Logger21.w("CompetitionStateBase", "dealResult, room is not valid, return")
            return
        }
        if (coordinator.stateHost.getCompetitionStatus() >= CompetitionStatus.PUNISH) {
            Logger21.w(
                "CompetitionStateBase",
                "dealResult, isEnd=true, status = ${coordinator.stateHost.getCompetitionStatus()}"
            )
            return
        }
        if (teamScores.isEmpty()) {
            Logger21.w("CompetitionStateBase", "dealResult, teamScores isEmpty ")
            return
        }
        // resultFrom switches to the battle-info value only when source equals "battle_info";
        // otherwise it stays as the finish-message value.
        if (source != "finish_msg" && source == "battle_info") {
            resultFrom = GuideTrigger.RESULT_FROM_BATTLE_INFO
        }
        // A draw is checked first and bypasses the status branches.
        if (coordinator.getCompetitionInfo().result == MatchResult5.DRAW) {
            coordinator.handleDrawResult(resultFrom)
            return
        }
        if (status == CompetitionStatus.START) {
            coordinator.prepareResultFromStart()
            coordinator.handleResultFromStart(resultFrom)
            return
        }
        // Non-draw results end here, settled with the chosen resultFrom.
        coordinator.handleSettleResult(resultFrom)
    }
}
