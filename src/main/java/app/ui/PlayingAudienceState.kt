package app.ui

import Y.ARunnableS98S0100000_13
import android.os.Looper
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.util.LinkedHashMap
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AFwS290S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13

class PlayingAudienceState(session: CompetitionSession, status: CompetitionStatus, initialMessage: CompetitionMessage2, matchInfo: CompetitionInfoResult?) : CompetitionStatePlayingBase<AudienceCompetitionCoordinator>(session, status, initialMessage) {
    val handler = BPEAHandler(Looper.getMainLooper())
    val match = matchInfo
    val cleanupTask = ARunnableS98S0100000_13(this, 8)

    public override fun getAllowedStatuses(): Set<CompetitionStatus> {
        return SetFactory.setOf(CompetitionStatus.START)
    }

    public override fun onStateEnter(source: InviteSource) {
        super.onStateEnter(source)
        MatchEventLogger.logEvent("match_in_progress")
        val currentMessage = message
        if (currentMessage != null) {
            if (currentMessage is CompetitionStartMessage) {
                try {
                    this.updateDataByMessage(currentMessage)
                    this.ensureLinkMicGuestUserId(currentMessage.teams)
                } catch (e: Exception) {
                    val sb = StringBuilderUtils.newBuilder()
                    sb.append("handleAudienceStartMessage")
                    sb.append(", exceptions, ")
                    sb.append("Exception = ")
                    sb.append(e)
                    Logger26.warn("CompetitionStatePlayingAudience", StringBuilderUtils.build(sb))
                }
            } else {
                val sb = StringBuilderUtils.newBuilder()
                sb.append("handleAudienceStartMessage")
                sb.append(", return by message not CompetitionStartMessage, ")
                sb.append("message=")
                sb.append(currentMessage)
                Logger26.error("CompetitionStatePlayingAudience", StringBuilderUtils.build(sb))
            }
        } else {
            val info = match
            if (info != null) {
                this.updateDataByInfo(info)
            }
        }
        val coordinator = getCoordinator()
        if (coordinator != null) {
            coordinator.onStageEnter(match, this.message, source)
        }
        val stageMessage = this.message
        val exitCoordinator = getCoordinator()
        if (exitCoordinator != null) {
            exitCoordinator.onStageExit(match, stageMessage, source)
        }
        val roundState = getCompetitionInfo().getMatchVersion
        val roundCoordinator = getCoordinator()
        if (roundCoordinator != null) {
            roundCoordinator.onRoundStateChange(roundState)
        }
        StopwatchHolder.stopwatchOne.reset()
        StopwatchHolder.stopwatchTwo.reset()
        PkTrackingUtil.instance.logConnectionTransform(false)
        val monitor = AudienceTakeStageMonitor()
        val battleId = getCompetitionInfo().battleId
        val list = getCompetitionInfo().giftModeList
        val initialValue = 0
        monitor.putParam(initialValue, "remainTime", true)
        monitor.putParam(initialValue, "stage", true)
        val scores = LinkedHashMap<Any?, Any?>()
        for (item in list) {
            scores.put(item.teamId, item.score)
        }
        val json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, scores)
        BaseEventMonitor.putParamInto(monitor.params, "scores", json, true)
        val scene = CompetitionModelStatic.sceneCache.get(battleId)
        monitor.putParam(scene ?: "", "scene", true)
        monitor.report("battle_start")
    }

    public override fun onFrameMessage(roundState: CompetitionRoundState) {
        super.onFrameMessage(roundState)
        val coordinator = getCoordinator()
        if (coordinator != null) {
            coordinator.onRoundStateChange(roundState)
        }
    }

    public override fun onMessageInternal(msg: CompetitionMessage2) {
        if (msg is CompetitionSettlementEndMessage) {
            if (!CompetitionStateBase.isCurrentCompetition(this, msg.header.battleId)) {
                Logger26.warn("CompetitionStatePlayingAudience", "CompetitionSettlementEndMessage, checkBattleIdSame = false")
                return
            } else if (msg.reason == SettleType.CUTSHORT) {
                this.handleCutShortMessage(msg)
                return
            } else {
                transitToSettle(InviteSource.SETTLE_FINISH_MESSAGE_AUDIENCE, msg)
                return
            }
        }
        if (msg is CompetitionFinishMessage) {
            if (!CompetitionStateBase.isCurrentCompetition(this, msg.header.battleId)) {
                Logger26.warn("CompetitionStatePlayingAudience", "CompetitionFinishMessage, checkBattleIdSame = false")
                return
            } else {
                transitToFinishByAudience(InviteSource.SETTLE_CUT_SHORT_MESSAGE_AUDIENCE, msg)
                return
            }
        }
        super.onMessageInternal(msg)
    }

    public override fun onStateWillLeave(source: InviteSource) {
        super.onStateWillLeave(source)
        handler.removeCallbacks(cleanupTask)
        val dataChannel = engine.dataChannel
        if (dataChannel != null) {
            dataChannel.VF2(this)
        }
        reportStatusEvent("stateWillLeave")
        StopwatchHolder.stopwatchTwo.stop()
        StopwatchHolder.stopwatchThree.stop()
    }

    public override fun onBizTypeClick(bizType: BizType3, action: String) {
        super.onBizTypeClick(bizType, action)
        val battleId = getCompetitionInfo().battleId
        val coordinator = getCoordinator()
        if (coordinator != null) {
            coordinator.sendAction(battleId, action, AFwS290S0000000_13.`get$arr$`(2))
        }
    }

    public override fun onHostsListChanged(hostsBefore: List<out MatchUser>, hostsAfter: List<out MatchUser>, message: CustomLinkMessage) {
        super.onHostsListChanged(hostsBefore, hostsAfter, message)
    }

    public override fun onStateTransitCountdownStart(payload: CompetitionCountdownPayload) {
        super.onStateTransitCountdownStart(payload)
        val sb = StringBuilderUtils.newBuilder()
        sb.append("onStateTransitCountdownStart")
        sb.append(", source=")
        sb.append(payload.source)
        sb.append(", countdownSeconds = ")
        sb.append(payload.countdownSeconds)
        Logger26.info("CompetitionStatePlayingAudience", StringBuilderUtils.build(sb))
        reportStatusEvent("onStateTransitCountdownStart")
        CountDownManager2.addCountDown(getCompetitionInfo().countTimeConfig, CompetitionState.PLAYING, CohostUtils2.getOwnerUserId(), 0L, payload.countdownSeconds, true, AFwS238S0000000_13.`get$arr$`(2), AwS540S0100000_13(this, 37))
    }
}
