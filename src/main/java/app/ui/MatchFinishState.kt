/*
 * Ends a multi-host match. onMatchFinish plays any stored victory-lap effect, hides views, stores
 * the team result, resets violation handling and posts a delayed move to NONE. Gift mode,
 * permissions and match data are cleared only when the source is not the draw-rematch button and
 * battle status is below RECEIVED. onTriggerAction runs the match data callback only for punish
 * reason 2. It also runs the competition UI's confirm when that UI's session is ready.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.liveinteract.api.IMatchViolationEventHelper
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectApplySetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler

class MatchFinishState(
    state: BattleState,
    controller: MatchController,
    reporter: EventReporter19?,
    battleMessage: LinkMicBattleMessage?
) : BaseMultiMatchState<MatchWidgetPresenter?>(state, controller, reporter, battleMessage) {
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    override fun onMatchFinish(source: InviteSource) {
        // The struct is set to null right after playing, so a later finish does not replay the
        // same effect.
        matchController?.getMatchData()?.getEffectStruct()?.let {
            MatchUtils.playVictoryLapEffect(
                it.effectResourceId.toString(),
                LiveMatchVictoryLapFunnyEffectApplySetting.getValue()
            )
            matchController?.getMatchData()?.setEffectStruct(null)
        }
        coordinator?.hideViews()
        EventReporter19Tracker.reportFinish()
        BattleResultHolder.teamResult = matchController?.getMatchData()
            ?.getBattleTeamResult()
        ServiceLocator26.getService(IMatchViolationEventHelper::class.java)
            .resetMatchOnViolation()
        // The move to NONE is posted with delay 400 on the main-looper handler rather than run
        // here.
        ViewUtils5.postDelayed(
            400,
            mainHandler
        ) { this.enterNoneState(source) }
        // Only the anchor saves the battle id to BattleResultHolder.
        if (matchController?.isAnchor() == true) {
            BattleResultHolder.saveBattleId(matchController?.getMatchData()?.getBattleId())
        }
        EventSender2.dispatchEvent(
            "LiveMatchDidFinishEvent",
            null,
            System.currentTimeMillis(),
            false
        )
        // The comparison uses BattleState's ordering through <, so any status ordered before
        // RECEIVED triggers the reset.
        if (source != InviteSource.DRAW_REMATCH_BUTTON_CLICK && LiveInteractServices.getLiveMatchService()
                .getBattleStatus(true) < BattleState.RECEIVED
        ) {
            LiveInteractServices.getLiveMatchHelper().getGameplayManager()?.let {
                it.updateGiftMode(null, true, true)

                it.clearPermissions()
                it.resetMatchData()
            }
            GiftModeManager.setSelectedGift(null)
        }
    }

    override fun onTriggerAction(source: InviteSource?) {
        Logger26.info(
            "MultiMatchStateEnd",
            "stateWillLeave, punishFinishReason = " + matchController?.getMatchData()
                ?.getPunishFinishReason() + ", shouldTriggerCallback = " + LiveInteractServices.getLiveMatchHelper()
                .getCompetitionUi()?.isSessionReady()
        )
        if (matchController?.getMatchData()?.getPunishFinishReason() == 2) {
            Logger26.info(
                "MultiMatchStateEnd",
                "stateWillLeave, punishFinishReason = " + matchController?.getMatchData()
                    ?.getPunishFinishReason() + ", invoking callback"
            )
            matchController?.getMatchData()?.getCallback()?.invoke()
        } else {
            Logger26.info(
                "MultiMatchStateEnd",
                "stateWillLeave, punishFinishReason = " + matchController?.getMatchData()
                    ?.getPunishFinishReason() + ", not invoking callback"
            )
        }
        // The UI is always set to not loading and given an empty dismiss handler, but confirm runs
        // only when isSessionReady is true.
        LiveInteractServices.getLiveMatchHelper().getCompetitionUi()?.let {
            if (it.isSessionReady()) {
                it.getOnConfirm()?.invoke()
            }
            it.setLoading(false)
            it.setOnDismiss({})
        }
    }
}
