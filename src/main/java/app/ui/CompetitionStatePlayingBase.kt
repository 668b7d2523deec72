package app.ui

import runnable.DelayedLeaveRunnable

import android.os.Looper

import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.livesetting.linkmic.match.CompetitionIgnoreOtherUsersDisconnectSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMockRematchRecommendBattle
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.match.CohostContentGuideInfo
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS14S0300100_13
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS44S0310000_13
import kotlin.jvm.internal.AwS575S0100000_13

abstract class CompetitionStatePlayingBase<COORDINATOR : ResultListener3> (
    session: CompetitionSession,
    lazy: CompetitionStatus,
    context: CompetitionMessage2,
) : CompetitionStateBase<COORDINATOR>(session, lazy, context) {

    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val timeoutRunnable = DelayedLeaveRunnable(
        session, this, 122
    )
    var resultReported = false
    var countdownStarted = false
    override fun onCompetitionState(message: CompetitionMessage2) {
        when (message) {
            is CompetitionScoreChangeMessage -> {
                //更新每个队伍的分数
                if (!(competitionInfo.currentCompetitionId == 0L || isCurrentCompetition(message.header.battleId))) {
                    Logger.warn("CompetitionStatePlayingBase", "handleScoreChangeMessage, checkBattleIdSame = false")
                    return
                }
                Logger.info("CompetitionStatePlayingBase", "handleScoreChangeMessage")
                val status = currentStatus
                if (status == CompetitionStatus.START || status == CompetitionStatus.SETTLE) {
                    updateDataByMessage(message)
                }
            }

            is CompetitionSettlementEndMessage -> {
                when (message.reason) {
                    SettleType.CUTSHORT,
                        -> {
                        handleCutShortMessage(message)
                    }
                    SettleType.NORMAL,
                        -> {
                        handleSettlementEndMessage(message)
                    }

                    else -> handleSettlementEndMessage(message)
                }
            }

            is CompetitionFinishMessage -> {
                if (!isCurrentCompetition(message.header.battleId)) {
                    Logger.warn("CompetitionStatePlayingBase", "handleFinishMessage, checkBattleIdSame = false")
                    return
                }
                Logger.info("CompetitionStatePlayingBase", "handleFinishMessage")

                var cutShortEnd = (message.reason == SettleType.CUTSHORT)
                if (engine.isAnchor.isTrue) {
                    competitionInfo.hasStarted = cutShortEnd
                    //当前是正方
                    val leave = message.leaveUid == engine.roomInfo?.ownerUserId
                    competitionInfo.trackingModel.finishType =
                        if (leave) BattleOverResult.POSITIVE_OVER else BattleOverResult.NEGATIVE_OVER
                    transitToFinishByAnchor(
                        "punish_finish_msg",
                        finishReason = message,
                        leave,
                    )
                } else {
                    transitToFinishByAudience(InviteSource.MATCH_END_FINISH_SOURCE_PUNISH_FINISH_MESSAGE, finishReason = message)
                }
            }

            else -> {
                super.onCompetitionState(message)
            }
        }
    }

    override fun onStateEntered(source: InviteSource) {
        engine.dataChannel?.YF2(CompetitionStateTransitCountdownEvent::class.java, this, AwS575S0100000_13(
            this, 1116
        ))
        super.onStateEntered(source)
        if (currentStatus == CompetitionStatus.START) {
            //通知开始时清除状态
            countdownStarted = false
            resultReported = false
        }
    }

    override fun onBizTypeChanged(bizType: BizType3, gift: String) {
        super.onBizTypeChanged(bizType, gift)
        if (engine.isAnchor.isNotTrue) {
        }
    }

    override fun onUserLeft(reason: Long, linkMicId: String) {
        super.onUserLeft(reason, linkMicId)
        //连麦中断
        val leftOwnerId = competitionInfo.linkedHostList?.lastOrNull {
            it.linkMicId == linkMicId
        }?.uid ?: 0L
        Logger.info(
            "CompetitionStatePlayingBase",
            "onUserLeft, leaveReason = $reason ,linkMicId = $linkMicId, leftUid = $leftOwnerId",
        )
        doOnHostLeft(leaveSource = 212, leftOwnerId, reason)

        val coordinator = getCoordinator()
        if (coordinator != null) {
            coordinator.onEnd()
        }
        ViewUtils5.postDelayed(1000L, mainHandler, timeoutRunnable)
    }

    override fun onLinkMicFinish(
        finishReason: Int,
        detailCode: Int,
        abnorReason: AbnormalDisconnectReason,
    ) {
        super.onLinkMicFinish(finishReason, detailCode, abnorReason)

        //连麦中断
        Logger.info(
            "CompetitionStatePlayingBase",
            "onLinkMicFinish, finishReason = $finishReason ,detailCode = $detailCode , abnorReason = $abnorReason , disconnectId = " +
                ServiceLocator7.getLiveMatchHelper().getState().getDisconnectId(),
        )

        val userId = UserService.getInstance().user()?.currentUserId ?: 0L

        val linkedHosts = ServiceLocator7.getMultiHostService().getLinkedHosts(true)
        if (linkedHosts.size < 2L) {
            val coordinator = getCoordinator()
            if (coordinator != null) {
                coordinator.onEnd()
            }
        }
        if (CompetitionIgnoreOtherUsersDisconnectSettings.isEnabled.not()) {
            doOnHostLeft(
                103,
                userId,
                finishReason.toLong()
            )
        } else {
            if (ServiceLocator7.getLiveMatchHelper().getState()
                    .getDisconnectId() != 0L
            ) {
                doOnHostLeft(
                    103,
                    userId,
                    finishReason.toLong()
                )
            }
        }

    }

    final override fun onClickGuide(bizType: BizType3, noticeType: Int) {
        super.onClickGuide(bizType, noticeType)
        Logger.info("CompetitionStatePlayingBase", "onClickGuide, noticeType = $noticeType")
        when (noticeType) {
            6 -> {
                ToastUtils.showToast(R.string.vsk)
            }
            7 -> {
                ToastUtils.showToast(R.string.urc)
            }

            else -> {
                if (ServiceLocator7.getHostAppContext().isSelfGuideEnabled()) {
                    ToastUtils.showToast(R.string.vsk)
                    return
                } else {
                    ToastUtils.showToast(R.string.urc)
                }
            }
        }
    }

    override fun onStateWillLeave(source: InviteSource) {
        super.onStateWillLeave(source)
        getCoordinator()?.onEnd()
        mainHandler.removeCallbacks(timeoutRunnable)
        engine.dataChannel?.VF2(this)
    }

    fun endCurrentGameMode(callback: AwS44S0310000_13) {
        competitionInfo.onFinishCallback = callback
        if (engine.bizType == BizType3.TAKE_THE_STAGE) {
            Logger.info(
                "CompetitionStatePlayingBase",
                "endCurrentGameMode, calling quit for take the stage"
            )
            (UserService.getInstance().user()?.currentUserId ?: 0L)
                .let { userId ->
                    doOnHostLeft(
                        leaveSource = 212,
                        userId,
                        1L
                    )
                }
        } else if (engine.bizType == BizType3.CATCH_BEANS){
            Logger.info(
                "CompetitionStatePlayingBase",
                "endCurrentGameMode, calling leave for catch beans"
            )
            leaveForCatchBeans()
        }
    }

    fun leaveForCatchBeans() {
        val battleId = competitionInfo.currentCompetitionId
        getCoordinator()?.requestLeaveByHost(battleId, AwS372S0200000_13(this, null, 158), AwS575S0100000_13(
            this, 1115
        ))
    }

    fun handleSettlementEndMessage(message: CompetitionSettlementEndMessage) {
        val mockBattleType = LiveMockRematchRecommendBattle.value
        val guideInfo = if (mockBattleType != 0) {
            CohostContentGuideInfo().apply {
                recommendedBattleType = mockBattleType
            }
        } else {
            message.matchPunishExtraInfo?.cohostContentGuideInfo
        }
        Logger.info("CompetitionStatePlayingBase", "handleCoHostGuideInfo, guideInfo = $guideInfo")
        competitionInfo.contentGuideInfo = guideInfo

        if (!isCurrentCompetition(message.header.battleId)) {
            Logger.error(
                "CompetitionStatePlayingBase",
                "handleSettlementEndMessage, checkBattleIdSame = false"
            )
            return
        }
        if (competitionInfo.lastStartTime == message.header.battleId) {
            Logger.warn(
                "CompetitionStatePlayingBase",
                "handleSettlementEndMessage: already have settlement result , no repeat " + message.header.battleId,
            )
            return
        }
        competitionInfo.lastStartTime = message.header.battleId
        competitionInfo.isPunishPending = false
        updateDataByMessage(message)
        val teamScores = message.teamScores
        handleCompetitionResult(message.leaveUid, false, teamScores)
    }

    fun handleCutShortMessage(message: CompetitionSettlementEndMessage) {
        if (!isCurrentCompetition(message.header.battleId)) {
            Logger.error(
                "CompetitionStatePlayingBase",
                "handleCutShortMessage, checkBattleIdSame = false",
            )
            return
        }
        if (competitionInfo.lastStartTime == message.header.battleId) {
            Logger.warn(
                "CompetitionStatePlayingBase",
                "handleCutShortMessage: Already have settlement result , no repeat " + message.header.battleId,
            )
            return
        }
        competitionInfo.lastStartTime = message.header.battleId
        competitionInfo.isPunishPending = true
        competitionInfo.hasStarted = true
        updateDataByMessage(message)
        val result = message.result
        val coordinator = getCoordinator()
        if (coordinator != null) {
            coordinator.onResultType(result.type)
        }
        val teamScores = message.teamScores
        handleCompetitionResult(message.leaveUid, true, teamScores)
    }

    open fun onStateTransitCountdownStart(data: CompetitionStartMessageEvent) {
        Logger.info("CompetitionStatePlayingBase", "onStateTransitCountdownStart, data=$data")
    }

    fun doOnHostLeft(leaveSource: Int, leftAnchorId: Long, leaveOfFinishReason: Long) {
        val reasonArray = AFwS189S0000000_13.`get$arr$`(479)
        Logger.info(
            "CompetitionStatePlayingBase",
            "doOnHostLeft, leaveSource = $leaveSource, leftAnchorId = $leftAnchorId, leaveOfFinishReason =" +
                "${leaveOfFinishReason}leftAnchorId == $leftAnchorId, currentRoomUserId = ${CohostUtils2.getOwnerUserId()}" +
                " , multiCoHostService.getCoHostLinkedUserList().size = " +
                ServiceLocator7.getMultiHostService().getLinkedHosts(true).size,
        )
        val currentState = engine.getEnteredStatus()
        val isStart =
            if (currentState == CompetitionStatus.START) 1 else if (currentState == CompetitionStatus.SETTLE) 2 else 0
        val leftReason: String = LeaveReasonHelper.getLeaveReason(leaveSource, leaveOfFinishReason)
        val linkCount = ServiceLocator7.getMultiHostService().getLinkedHosts(true).size
        if (linkCount < 2 || leftAnchorId == CohostUtils2.getOwnerUserId()) {
            val coordinator = getCoordinator()

            val battleId = competitionInfo.currentCompetitionId
            val linkMicId = CompetitionModel.getChannelId2()

            Logger.info(
                "CompetitionStatePlayingBase",
                "requestLeaveLinkMicApi, coordinator is $coordinator",
            )

            if (currentState == CompetitionStatus.START || currentState == CompetitionStatus.SETTLE) {
                competitionInfo.hasStarted = true
            }

            coordinator?.requestLeaveLinkMic(
                battleId,
                linkMicId,
                leftAnchorId,
                leftReason,
                AwS14S0300100_13(this, currentState, isStart, leftAnchorId, leaveOfFinishReason, reasonArray, 0),
                AwS575S0100000_13(
                    this, 527
                ),
            )
        }
    }
}
