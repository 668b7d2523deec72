/*
 * Drives the playing state of a competition session. It handles start messages that arrive during
 * this state, runs delayed work on a main-looper handler, and sends the state machine to start or
 * none. Work queued on the handler is cancelled on force termination, when a finish countdown
 * starts and when the state is about to be left.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageAtmosphereAudienceSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AwS44S0310000_13
import kotlin.jvm.internal.AwS609S0100000_13
import lambda.DelayedRunnable

class CompetitionStatePlaying(
    context: CompetitionSession,
    state: CompetitionStatus,
    message: CompetitionStateMessage
) : CompetitionStatePlayingBase<PlayingCallback>(context, state, message) {
    val handler = BPEAHandler(Looper.getMainLooper())

    override val allowedStatuses: Set<CompetitionStatus>
        get() = SetFactory.setOf(CompetitionStatus.DRAW)


    override fun onCompetitionState(message: CompetitionStateMessage) {
        LiveLogger.log("CompetitionStatePlayingBase", "onReceiveMessage, message $message")
        // With the take-the-stage audience setting off, every message is dropped here, including
        // those that super would handle.
        if (!LiveCoHostTakeTheStageAtmosphereAudienceSetting.isEnable()) return

        if (message is CompetitionStartMessage) {
            // Anchors return here without tracking or a transition; only viewers continue.
            if (AppThreadUtils.isTrue(engine.isAnchor())) {
                LiveLogger.log("CompetitionStatePlayingBase", "handleStartMessageOnPunishForAnchor")
                return
            }

            if (!getCompetitionInfo().isAnchor) {
                PkTrackingUtil.instance
                    .logWatchDuration(getCompetitionInfo().currentCompetitionId, engine.getRoomInfo())
            }
            CompetitionEventTracker.onCompetitionStart()
            recordCompetitionShown()

            updateDataByMessage(message)

            // A start message restarts the competition only when the stored stageState passes the
            // punish check; otherwise the session goes to none. Both paths use
            // OPEN_MESSAGE_IN_PUNISH as the source.
            if (SeiValidator.isValidForPunish(getCompetitionInfo(), getCompetitionInfo().stageState)) {
                CompetitionStateBase.transitToStart(
                    stateMachine = this,
                    source = InviteSource.OPEN_MESSAGE_IN_PUNISH,
                    inviteMessage = message
                )
            } else {
                if (!getCompetitionInfo().isAnchor) {
                    PkTrackingUtil.instance
                        .logConnectionTransform(true)
                }
                CompetitionStateBase.transitToNone(
                    stateMachine = this,
                    source = InviteSource.OPEN_MESSAGE_IN_PUNISH,
                )
            }
            return
        }
        super.onCompetitionState(message)
    }

    override fun onStateEntered(source: InviteSource) {
        super.onStateEntered(source)
        // The runnable posted here runs 5000 ms after entry unless leaving, termination or a
        // finish countdown cancels it first.
        handler.postDelayed(DelayedRunnable(this, 379), 5000)
    }

    /**
     * Only a coordinator that implements MatchActionListener gets the request; any other is
     * skipped without notice.
     */
    override fun onBizTypeUpdated(bizType: CompetitionBizType, source: String) {
        super.onBizTypeUpdated(bizType, source)
        (getCoordinator() as? MatchActionListener)?.requestAction(
            source = source, AwS609S0100000_13(
                this, 111
            )
        )
    }

    override fun onForceTerminated(time: Long) {
        super.onForceTerminated(time)
        handler.removeCallbacksAndMessages(null)
        reportStatusEvent("onForceTerminated")
        // A time of exactly 201 selects PUNISH_REMATCH_RESTART; every other value selects
        // TEST_DEFAULT_TERMINAL.
        val source =
            if (time == 201L) InviteSource.PUNISH_REMATCH_RESTART else InviteSource.TEST_DEFAULT_TERMINAL
        if (LiveUtilsKt.isNotTrue(engine.isAnchor())) {
            // For viewers, the competition id is stored as a string key before the move to none.
            BattleResultHolder.terminatedCompetitionMap[getCompetitionInfo().currentCompetitionId.toString()] = true
        }
        CompetitionStateBase.transitToNone(stateMachine = this, source)
    }

    override fun onEndTriggeredExternal(callback: AwS44S0310000_13) {
        super.onEndTriggeredExternal(callback)
        endCurrentGameMode(callback)
    }

    override fun startFinishCountdown(time: Long) {
        // 开始结束倒计时
        super.startFinishCountdown(time)
        // Clearing first leaves a single pending runnable and also drops the one posted on entry;
        // time is the delay in milliseconds.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DelayedRunnable(this, 380), time)
    }

    override fun onStateWillLeave(source: InviteSource) {
        super.onStateWillLeave(source)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Ignores the tick value and calls leaveForCatchBeans on every tick.
     */
    override fun onTimeTick(time: Long) {
        leaveForCatchBeans()
    }
}
