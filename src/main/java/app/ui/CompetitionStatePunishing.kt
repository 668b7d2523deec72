/*
 * Runs the punish phase of a competition: it accepts only the PUNISH status and, on top of the
 * shared playing-state handling in the base class, decides whether a new start message moves the
 * audience to the start state or back to none. Valid SEI frames from onSeiUpdate are stored in
 * competitionInfo.stageState, and the start-message check reads them, so the latest valid frame
 * decides that transition. Entering the state notifies the coordinator and reports monitors.
 * Leaving it stops the audience stopwatch that entry started. Link drops, force termination and
 * external end requests are reported, then handed to the base leave logic or a transition.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import kotlin.jvm.internal.AwS237S0000000_13
import kotlin.jvm.internal.AwS44S0310000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS609S0100000_13

class CompetitionStatePunishing(
    session: CompetitionSession,
    enumType: CompetitionStatus,
    duration: CompetitionMessage2,
    val punishData: CompetitionStateParams,
) : CompetitionStatePlayingBase<MatchActionListener>(session, enumType, duration) {

    /**
     * Only start messages are handled here; score, settlement and finish messages fall through to
     * the base class.
     */
    override fun onCompetitionState(message: CompetitionMessage2) {
        Logger.info("CompetitionStatePunishing", "onReceiveMessage, message $message")
        when (message) {
            is CompetitionStartMessage -> {
                //惩罚阶段，收到开始消息进入开始页或者重新启动
                if (engine.isAnchor.isTrue) {
                    //主播
                    Logger.info("CompetitionStatePunishing", "handleStartMessageOnPunishForAnchor")
                    //不消费
                    return
                }
                //观众
                PkTrackingUtil.logWatchDuration(competitionInfo.currentCompetitionId, engine.roomInfo)
                EventTracker19.trackStart()
                recordCompetitionShown()

                // Data is updated before the transition check so the start state receives the new
                // competition values.
                updateDataByMessage(message)

                // Uses stageState from the last valid SEI frame; if no valid frame has arrived,
                // the check runs on whatever value was stored earlier.
                if (CompetitionStateChecker.isStateTransitAllowed(competitionInfo, competitionInfo.stageState)) {
                    transitToStart(InviteSource.OPEN_MESSAGE_IN_PUNISH, message)
                } else {
                    if (!competitionInfo.isAnchorMode) {
                        PkTrackingUtil.logConnectionTransform(true)
                    }
                    transitToNone(InviteSource.OPEN_MESSAGE_IN_PUNISH)
                }
            }

            else -> {
                super.onCompetitionState(message)

            }
        }
    }

    override fun onSeiUpdate(sei: SeiFrameInfo) {
        super.onSeiUpdate(sei)
        // Invalid frames are only logged, so a bad frame never overwrites the last valid stage
        // state.
        if (CompetitionStateChecker.isCompetitionSEIValid(sei)) {
            competitionInfo.stageState = sei
        } else {
            Logger.warn(
                "CompetitionStatePunishing",
                "updateCompetitionSEI, sei isCompetitionSEIValid is false, sei=$sei"
            )
        }
    }

    override fun onStateEntered(source: InviteSource) {
        // Calls the base first, then notifies the coordinator twice in a fixed order:
        // onPunishStart before onPunishStarted.
        super.onStateEntered(source)
        reportStatusEvent("punish_start_statedidenter")
        getCoordinator()?.onPunishStart(punishData, currentMessage, source)
        getCoordinator()?.onPunishStarted(punishData, currentMessage, source)
        if (source == InviteSource.AUDIENCE_BATTLE_INFO_ROOM_ENTER &&
            !competitionInfo.isAnchorMode) {
            PkTrackingUtil.logConnectionTransform(false)
        }
        MatchEventLogger.log("match_punish")
        if (competitionInfo.isAnchorMode) {
            val monitor = AnchorTakeStageMonitor()
            monitor.addParam(competitionInfo.result.getString(), "result", true)
            monitor.report("punish_start")
            competitionInfo.trackingModel.punishStartTime = TimeUtils3.now()
        } else {
            val monitor = AudienceTakeStageMonitor()
            monitor.addParam(competitionInfo.result, "result", true)
            // Serialises a teamId-to-score map; if two teams share a teamId, associate keeps only
            // the last score.
            val scores = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, competitionInfo.teams.associate { it.teamId to it.score })
            TakeStageMonitor.putParam(monitor.params, "scores", scores, true)
            TakeStageMonitor.putParam(monitor.params, "remainTime", competitionInfo.bizState.getRemainTime(), true)
            TakeStageMonitor.putParam(
                monitor.params,
                "current_anchor_score",
                competitionInfo.competitionsById[competitionInfo.ownerTeamId]?.score
                    ?: "",
                true
            )
            monitor.report("punish_start")
            // stopwatchThree started here is stopped in onStateWillLeave under the same
            // non-anchor-mode condition, so the timed span covers this state.
            StopwatchHolder.stopwatchOne.start()
            StopwatchHolder.stopwatchTwo.stop()
            StopwatchHolder.stopwatchThree.start()
        }
    }

    override fun onBizTypeChanged(bizType: BizType3, gift: String) {
        super.onBizTypeChanged(bizType, gift)
        getCoordinator()?.requestAction(
            gift,
            AwS609S0100000_13(
                this,
                112
            )
        )
    }

    override fun onUserLeft(value: Long, reason: String) {
        super.onUserLeft(value, reason)
        //观众侧
        if (engine.isAnchor.isNotTrue) {
            // Audience only: once fewer than two hosts remain linked, the link is reported as
            // finished.
            if (ServiceLocator7.getMultiHostService().getLinkedHosts(true).size < 2L) {
                reportStatusEvent("onLinkMicFinish")
            }
        }
    }

    override fun onForceTerminated(value: Long) {
        super.onForceTerminated(value)
        reportStatusEvent("onForceTerminated")
        // Only a value of 201 requests a seat with the current competition id and restarts via the
        // rematch source; any other value ends with the default terminal source.
        val source = if (value == 201L) {
            getCoordinator()?.requestSeat(
                1,
                competitionInfo.currentCompetitionId,
                null,
                null
            )
            InviteSource.PUNISH_REMATCH_RESTART
        } else {
            InviteSource.TEST_DEFAULT_TERMINAL
        }
        if (engine.isAnchor.isNotTrue) {
            // Audiences record the battle id as a string key, so later code can see this battle
            // was punished.
            BattleResultHolder.punishedBattleIds[competitionInfo.currentCompetitionId.toString()] =
                true
        }
        transitToNone(source)
    }


    override fun onLinkMicFinish(
        finishReason: Int,
        detailCode: Int,
        abnorReason: AbnormalDisconnectReason,
    ) {
        super.onLinkMicFinish(finishReason, detailCode, abnorReason)
        // The base call runs first and performs the host-left leave request; this override only
        // adds the status report.
        if (ServiceLocator7.getMultiHostService()
                .getLinkedHosts(true).size < 2L
        ) {
            reportStatusEvent("onLinkMicFinish")
        }
    }


    /**
     * A new set is built on each read, and it holds PUNISH alone.
     */
    override val allowedStatuses: MutableSet<CompetitionStatus>
        get() = mutableSetOf(
            CompetitionStatus.PUNISH
        )

    override fun onEndTriggeredExternal(callback: AwS44S0310000_13) {
        super.onEndTriggeredExternal(callback)
        // Stores the callback. Only take-the-stage and catch-beans modes trigger a leave; other
        // biz types just keep the callback.
        endCurrentGameMode(callback)
    }

    override fun onStateWillLeave(source: InviteSource) {
        super.onStateWillLeave(source)
        reportStatusEvent("punish_start_statewillleave")

        if (!competitionInfo.isAnchorMode) {
            StopwatchHolder.stopwatchThree.stop()
        }
    }

    override fun onTimeTick(remainMillis: Long) {
        // Every tick, whatever remainMillis is, asks the coordinator to leave the current
        // competition id.
        leaveForCatchBeans()
    }

    override fun onStateTransitCountdownStart(data: CompetitionStartMessageEvent) {
        super.onStateTransitCountdownStart(data)
        Logger.error(
            "CompetitionStatePunishing",
            "onStateTransitCountdownStart, source=${data.source}, countdownSeconds = ${data.countdownSeconds}",
        )
        // Registers a punishing-stage countdown for the room owner, lasting the seconds carried by
        // the event.
        CountDownManager2.addCountDown(
            competitionInfo.bizType,
            CompetitionState.PUNISHING,
            CohostUtils2.getOwnerUserId(),
            0L,
            data.countdownSeconds,
            true,
            AwS237S0000000_13(7),
            AwS540S0100000_13(this, 1058)
        )
    }
}
