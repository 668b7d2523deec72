/*
 * Runs the host side of the catch-beans settlement phase. Entering settlement publishes a
 * settlement-start flag and arms a countdown that force-terminates the match if it expires.
 * Final-score events for both teams fire a state-transit countdown event. reportResult sends one
 * settlement-end request carrying every anchor's score and max combo, and routes success to the
 * end callback and errors to the retry callback. The hasFinished guard and the two final-score
 * flags are the state these paths share.
 */
package app.ui

import Y.SettlementCallbackConsumer
import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.game.event.GameRivalTeamMaxComboUpdateChannel
import com.bytedance.android.live.liveinteract.competition.game.event.GameSelfTeamMaxComboUpdateChannel
import com.bytedance.android.live.liveinteract.competition.game.event.GameSettlementStart
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettlementEndParams
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageSettlementClockDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings

/**
 * 主播端 进入结算阶段
 *
 */
internal class CatchBeansSettlementCoordinatorAnchor(widget: MatchBaseWidget, callback: CompetitionWidgetCallback) :
    CatchBeansPlayingCoordinatorAnchor(widget, callback), GameEventListener {

    /**
     * super.release() runs first; if it reaches CompetitionCoordinatorBase it clears the
     * disposable bag holding the settlement request, and only then do onEnd and the dataChannel
     * VF2 call run.
     */
    override fun release() {
        super.release()
        onEnd()
        dataChannel?.VF2(this)
    }


    /**
     * Set only by onFinalScoreReceived; nothing in this class resets them, so once true they stay
     * true for this instance.
     */
    var selfFinalScoreReceived = false
    var rivalFinalScoreReceived = false

    override fun reportResult(
        competitionId: Long,
        channelId: Long,
        elapsed: Long,
        resultCode: Int,
        endCallback: SettlementEndCallback,
        retryCallback: SettlementRetryCallback
    ) {
        // hasFinished is set before the request is sent, so a second call returns here even if the
        // first request then fails.
        if (hasFinished) {
            // 防止重复上报
            return
        }

        hasFinished = true

        // The finish type comes from resultCode, elapsed and the current room, and is tracked with
        // the competition's tracking timestamp before the network call.
        val finishInfo = GiftLogDispatcher.toFinishType(resultCode, elapsed, dataChannel?.room())
        CompetitionFinishTracker().reportBattleFinishRequest(
            finishInfo,
            getCompetitionInfo().trackingModel.getTimestamp()
        )
        // One tracker instance is shared by both consumers, so success and error tracking go
        // through the same object.
        val finishTrackInfo = CompetitionFinishTracker()

        val currentRoomId = CompetitionUtils.getRoomId()

        LiveServiceClient.getInstance().getService(CompetitionApi::class.java).competitionSettlementEnd(
            CompetitionSettlementEndParams().apply {
                bizCommon = CompetitionCommon().apply {
                    this.type = BizType3.CATCH_BEANS.type
                    this.channelId = channelId
                    this.competitionId = competitionId
                    this.roomId = currentRoomId
                }
                beansBiz = CompetitionSettlementEndParams.BeansBiz().apply {
                    // Adds one AnchorInfo per uid key, with score 0 when the entry is null. The
                    // owner gets the self-team max combo and every other uid gets the rival-team
                    // value, 0 if the channel holds none. For example, with keys 1001 (owner) and
                    // 2002, 1001 gets the self combo and 2002 the rival combo.
                    getCompetitionInfo().competitionsByUid.keys.forEach { anchorId ->
                        anchorsInfo.add(CompetitionSettlementEndParams.BeansBiz.AnchorInfo().apply {
                            score = getCompetitionInfo().competitionsByUid[anchorId]?.score ?: 0
                            this.anchorId = anchorId
                            maxCombo = if (anchorId == CompetitionUtils.getOwnerUserId()) {
                                dataChannel?.cd0(GameSelfTeamMaxComboUpdateChannel::class.java)
                                    ?: 0
                            } else {
                                dataChannel?.cd0(GameRivalTeamMaxComboUpdateChannel::class.java)
                                    ?: 0
                            }
                        })
                    }
                }
            }
        )
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                SettlementCallbackConsumer(
                    this,
                    finishTrackInfo,
                    endCallback,
                    1
                ),
                SettlementCallbackConsumer(
                    this,
                    finishTrackInfo,
                    retryCallback,
                    2
                )
            ).let {
                // The subscription goes into the coordinator's disposable bag, so release can drop
                // it. Consumer code 1 wraps endCallback for results and code 2 wraps retryCallback
                // for errors.
                getMessageDispatcher().add(it)
            }
    }

    /**
     * The countdown length comes from getCompetitionInfo().bizState.timeout, not from the bizState
     * parameter. A non-positive timeout falls back to the clock setting, and
     * waitingFinalScoreMaxDurationInSecs is added to either. For example, timeout 0, setting 10
     * and wait 5 give 15.
     */
    override fun enterSettlementState(
        bizState: CompetitionInfoResult,
        message: CompetitionMessage2,
        trigger: GuideTrigger
    ) {
        super.enterSettlementState(bizState, message, trigger)

        dataChannel?.Py0(GameSettlementStart::class.java, true)
        val isFinished = BooleanHolder()
        CountDownManager2.addCountDown(
            getCompetitionType(), SourceType3.SETTLEMENT, CompetitionUtils.getOwnerUserId(),
            0,
            (getCompetitionInfo().bizState.timeout.takeIf { it > 0} ?: LiveCoHostTakeTheStageSettlementClockDurationSetting.getValue())
                    + LiveMatchBeansSettings.waitingFinalScoreMaxDurationInSecs,
            true,
            {
                isFinished.value = false
                // When the countdown expires, the coordinator stops with COMPETITION_DESTROY and
                // the widget is told the owner was force-terminated.
                stopCoordinator(CompetitionEndReason.COMPETITION_DESTROY)
                callback.onForceTerminated(CompetitionUtils.getOwnerUserId())
            }, {
            }
        )
    }

    override fun onPlayerEvent(
        eventCode: Long,
        playerId: String,
        callback: (CompetitionResult2, Long) -> Unit
    ) {
        // Player events are forwarded unchanged to sendAction, with the result callback passed
        // through.
        sendAction(eventCode, playerId, callback)
    }

    /**
     * Self and rival final scores can arrive in either order, in separate events or in one event.
     */
    override fun onFinalScoreReceived(data: GameScoreUpdateData) {
        if (data.isSelfFinalScore) {
            selfFinalScoreReceived = true
            Logger21.e("CatchBeansSettlementCoordinatorAnchor", "self final score received")
        }
        if (data.isRivalTeamFinalScore) {
            rivalFinalScoreReceived = true
            Logger21.e("CatchBeansSettlementCoordinatorAnchor", "rival final score received")
        }

        // Once both flags are true, every later call sends the transit event again, with countdown
        // 0 and this fixed tag.
        if (selfFinalScoreReceived && rivalFinalScoreReceived) {
            dataChannel?.nU(
                CompetitionStateTransitCountdownEvent::class.java,
                CompetitionCountdownPayload(
                    "CatchBeansSettlementCoordinatorAnchor_doIfNeedOnStateDidEnter",
                    0
                )
            )
        }
    }
}
