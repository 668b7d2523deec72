package Y

import app.ui.AnchorLogger
import app.ui.AnchorMatchEntranceMonitor
import app.ui.AnchorPanelSettingsSaver
import app.ui.AnchorTakeStageMonitor
import app.ui.AppearLogger
import app.ui.ApplyInfoExtractor
import app.ui.BaseAnchorMonitor
import app.ui.BaseCatchBeansViewModel
import app.ui.BaseMultiCoHostInviteListPresenter
import app.ui.BaseMultiHostUserInfoViewHolderDelegate
import app.ui.BaseTakeStageViewModel
import app.ui.CatchBeansInviteeCoordinator
import app.ui.CatchBeansInviterCoordinator
import app.ui.ClickTarget2
import app.ui.CoHostEndReason2
import app.ui.CoHostEndReasonText
import app.ui.CoHostInviteSectionViewHolder
import app.ui.CompetitionAnchorLauncher
import app.ui.CompetitionCountTimeConfig
import app.ui.CompetitionModelConvertor
import app.ui.CompetitionSettlementStartResult
import app.ui.Consumer2
import app.ui.DataChannelHelper2
import app.ui.EffectSelectionHolder
import app.ui.EoyBannerRound2Item
import app.ui.ErrorMessageHandler
import app.ui.ErrorToaster
import app.ui.EventReporter23
import app.ui.EventReporter25
import app.ui.EventTracker19
import app.ui.ExitReason
import app.ui.ExtraBaseResponse
import app.ui.FollowPairEvent
import app.ui.GuestInviteTracker
import app.ui.InviteExecuteResult
import app.ui.InviteItem3
import app.ui.InvitePath
import app.ui.InviteRequest2
import app.ui.KaraokeErrorEvent2
import app.ui.KaraokeErrorTracker
import app.ui.LinkInRoomDataHolder
import app.ui.LiveInteractServices
import app.ui.Logger26
import app.ui.MatchLogger
import app.ui.MatchType
import app.ui.MultiCoHostSearchPresenter
import app.ui.MultiGuestInviteRoutingCapability
import app.ui.MultiGuestManager
import app.ui.MultiGuestPermissionSettingUtil
import app.ui.MultiGuestPlayView
import app.ui.MultiHostUserInfoView
import app.ui.NudgeReservationHelper
import app.ui.PrepareResult
import app.ui.RematchButtonUpdateEventInfo
import app.ui.ResponseChecker
import app.ui.ResponseWrapper5
import app.ui.RoomModeState
import app.ui.Round2ProgressAdapter
import app.ui.ScopedInjector
import app.ui.StringBuilderUtils
import app.ui.TakeStageInviteeCoordinator
import app.ui.TakeStageInviterCoordinator
import app.ui.TakeStageLayoutUtil
import app.ui.TakeStageMessageDispatcher
import app.ui.TakeStagePlayCoordinator
import app.ui.TakeStagePlayingCoordinatorAnchor
import app.ui.TimeUtils5
import app.ui.TraceLogger
import app.ui.ViewContextProvider
import app.ui.runOnMainDelayed

import com.bytedance.android.live.liveinteract.api.LinkInRoomAudienceCancelApplySucceedEvent
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettlementStartResponse
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestDistributeStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestEarFeedbackStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestGuestSelfSendGiftData
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.karaoke.viewmodel.KaraokeGuestViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.karaoke.widget.KaraokeGuestWidget
import com.bytedance.android.live.liveinteract.multilive.model.CancelViewerSingReq
import com.bytedance.android.live.liveinteract.multilive.model.CancelViewerSingResp
import com.bytedance.android.live.liveinteract.multilive.model.GetGuestSettingResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.ReserveResponse
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyData
import com.bytedance.android.livesdk.model.message.linkcore.CancelApplyResponse
import com.bytedance.android.livesdk.model.message.linkcore.LinkMicUplinkBaseResp
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS189S0000000_13

open class CallbackDispatcher(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val handlerIndex: Int
) : Consumer2<Any?> {

    // Handler 13 keeps the coordinator in captured1 and the callback in captured2; the others swap them.
    constructor(coordinator: TakeStagePlayingCoordinatorAnchor, monitor: AnchorTakeStageMonitor, callback: Function1<*, *>, index: Int) : this(
        monitor,
        if (13 - index != 0) callback else coordinator,
        if (13 - index != 0) coordinator else callback,
        index
    )

    final override fun accept(value: Any?) {
        when (handlerIndex) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
            20 -> accept20(this, value)
            21 -> accept21(this, value)
            22 -> accept22(this, value)
            23 -> accept23(this, value)
            24 -> accept24(this, value)
            25 -> accept25(this, value)
            26 -> accept26(this, value)
        }
    }

    companion object {
        @JvmStatic
        fun accept0(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("KaraokeAnchorViewModel@ea0.openViewerApplySing\$2")
            LinkInRoomDataHolder.getInstance().anchorPanelSettings = dispatcher.captured0 as MultiLiveAnchorPanelSettings
            (ScopedInjector.instance.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?)?.updateAnchorPanelSettings(dispatcher.captured0 as MultiLiveAnchorPanelSettings)
            (dispatcher.captured1 as Function1<Any?, Any?>?)?.invoke(true)
            AnchorPanelSettingsSaver.instance.save(
                dispatcher.captured2 as MultiLiveAnchorPanelSettings,
                LinkInRoomDataHolder.getInstance().anchorPanelSettings,
                "karaoke_panel_allow"
            )
            TraceLogger.end("KaraokeAnchorViewModel@ea0.openViewerApplySing\$2")
        }

        @JvmStatic
        fun accept1(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("KaraokeGuestViewModel@53a9.cancelApplyViewerSing\$1")
            val resData = value as BaseResponse<*, *>
            val vm = dispatcher.captured0 as KaraokeGuestViewModel
            vm.cancelling = false
            if ((resData.data as CancelViewerSingResp).isOnlyDelSong) {
                DataChannelHelper2.logError("KaraokeGuestViewModel", "only delete song", null)
            } else {
                val session = LiveInteractServices.getMultiGuestV3Service().getLinkSession()
                if (session != null) {
                    val originalRequest = dispatcher.captured1 as CancelViewerSingReq
                    val builder = CancelApplyData.Builder()
                    builder.setBizCancelApplyParams(originalRequest.multiGuestReqExtra)
                    val applyData = builder.build()
                    val applyResponse: LinkMicUplinkBaseResp = CancelApplyResponse()
                    applyResponse.commonResp = (resData.data as CancelViewerSingResp?)?.commonResp
                    val response = ResponseWrapper5<LinkMicUplinkBaseResp>()
                    response.data = applyResponse
                    session.dispatchCallback(2, applyData, response, null)
                }
                AnchorLogger.log("LinkIn_leave_Success", "position:cancel")
                val scope = ScopedInjector.instance
                (scope.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?)?.lastRouteResult = -1
                EffectSelectionHolder.getSettings().setLayoutIndex(0)
                MultiGuestPermissionSettingUtil.applyAnchorPermission(vm.dataChannel)
                vm.dataChannel?.notifyEvent(LinkInRoomAudienceCancelApplySucceedEvent::class.java)
                LinkInRoomDataHolder.getInstance().pendingMicOn = true
                GuestInviteTracker.source = "karaoke_request"
                val holder = scope.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
                EventReporter25.report("KalaPageAlert", "disconnectBtn")
                val stayDuration = System.currentTimeMillis() - (holder?.lastUpdateTime ?: System.currentTimeMillis())
                val totalCo = vm.dataChannel?.getData(MultiGuestGuestSelfSendGiftData::class.java) as Long? ?: 0L
                val linkInfo = ApplyInfoExtractor.extract(holder, totalCo)
                val linkStatus = AppearLogger.resolveLinkStatus(holder?.linkStatus ?: 0)
                EventReporter23.reportEvent("click", stayDuration, 0L, "apply", null, null, 0, 0, linkInfo, linkStatus, null, null, 0xCF4)
            }
            (dispatcher.captured2 as Function1<Any?, Any?>?)?.invoke(true)
            TraceLogger.end("KaraokeGuestViewModel@53a9.cancelApplyViewerSing\$1")
        }

        @JvmStatic
        fun accept2(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("KaraokeGuestViewModel@53a9.cancelApplyViewerSing\$2")
            val throwable = value as Throwable
            (dispatcher.captured0 as KaraokeGuestViewModel).cancelling = false
            DataChannelHelper2.logError("KaraokeGuestViewModel", "cancelApplyViewerSing failed,", throwable)
            AnchorLogger.log("LinkIn_leave_Failed", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("position:cancel; throwable:").append(throwable)))
            val widget = dispatcher.captured1 as KaraokeGuestWidget
            ErrorToaster.showErrorToast(widget.context, throwable, R.string.n68)
            (dispatcher.captured2 as Function1<Any?, Any?>?)?.invoke(throwable)
            TraceLogger.end("KaraokeGuestViewModel@53a9.cancelApplyViewerSing\$2")
        }

        @JvmStatic
        fun accept3(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange\$1")
            val followPair = value as FollowPairEvent?
            if (followPair != null) {
                val newPair = followPair.pair
                if (newPair != null && newPair.userId == (dispatcher.captured0 as InviteItem3).room.getOwnerUserId()) {
                    BaseMultiHostUserInfoViewHolderDelegate.bindFollowIcon(followPair.pair.followStatus, dispatcher.captured2 as MultiHostUserInfoView)
                }
            }
            TraceLogger.end("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange\$1")
        }

        @JvmStatic
        fun accept4(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("CatchBeansInviterCoordinator@5d96.requestWithdrawApi\$2")
            val resp = value as ExtraBaseResponse
            val converted = CompetitionModelConvertor.buildReplyResponse(resp)
            val monitor = dispatcher.captured0 as AnchorTakeStageMonitor
            val logId = converted.logId
            val coordinator = dispatcher.captured1 as CatchBeansInviterCoordinator
            val target = dispatcher.captured2 as ClickTarget2
            monitor.reportCancelSucceed(coordinator.getBizType(), logId)
            if (!coordinator.destroyed) {
                val chan = coordinator.host.dataChannel
                chan?.postEvent(RematchButtonUpdateEvent::class.java, RematchButtonUpdateEventInfo(true, null, null, 6))
                coordinator.viewModel.busy.setValue(false)
                BaseCatchBeansViewModel.reset()
                coordinator.onStateChanged.invoke(target)
            }
            TraceLogger.end("CatchBeansInviterCoordinator@5d96.requestWithdrawApi\$2")
        }

        @JvmStatic
        fun accept5(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("KaraokeGuestViewModel@53a9.sendApplyRequest\$2")
            val throwable = value as Throwable
            (dispatcher.captured0 as KaraokeGuestViewModel).applying = false
            DataChannelHelper2.logError("KaraokeGuestViewModel", "applyViewerSing failed,", throwable)
            KaraokeErrorTracker.track(throwable)
            (dispatcher.captured1 as MultiGuestPlayView?)?.setPlayState(KaraokeErrorEvent2(throwable))
            val widget: ViewContextProvider? = dispatcher.captured1 as MultiGuestPlayView?
            ErrorToaster.showErrorToast(widget?.getContext(), throwable, R.string.n68)
            AnchorLogger.log("LinkIn_Guest_Apply_Failed", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("throwable:").append(throwable)))
            (dispatcher.captured2 as Function1<Any?, Any?>?)?.invoke(throwable)
            TraceLogger.end("KaraokeGuestViewModel@53a9.sendApplyRequest\$2")
        }

        @JvmStatic
        fun accept6(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("TakeStageInviteeCoordinator@a7a6.requestRejectApi\$2")
            val converted = CompetitionModelConvertor.buildReplyResponse(value as ExtraBaseResponse)
            val monitor = dispatcher.captured0 as AnchorTakeStageMonitor
            val coordinator = dispatcher.captured1 as TakeStageInviteeCoordinator
            monitor.reportRejectSucceed(converted, coordinator.getBizType(), CoHostEndReasonText.toTrackingName(dispatcher.captured2 as CoHostEndReason2))
            val reason = dispatcher.captured2 as CoHostEndReason2
            if (!coordinator.started) {
                val stageViewModel = coordinator.stageViewModel
                if (stageViewModel != null) {
                    stageViewModel.pendingState.setValue(false)
                }
                coordinator.onReply.invoke(reason)
            }
            TraceLogger.end("TakeStageInviteeCoordinator@a7a6.requestRejectApi\$2")
        }

        @JvmStatic
        fun accept7(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("TakeStageInviteeCoordinator@a7a6.requestRejectApi\$3")
            val throwable = value as Throwable
            val monitor = dispatcher.captured0 as AnchorTakeStageMonitor
            val coordinator = dispatcher.captured1 as TakeStageInviteeCoordinator
            monitor.reportRejectFailed(throwable, coordinator.getBizType(), CoHostEndReasonText.toTrackingName(dispatcher.captured2 as CoHostEndReason2))
            MatchLogger.logError(throwable)
            val reason = dispatcher.captured2 as CoHostEndReason2
            if (!coordinator.started) {
                val stageViewModel = coordinator.stageViewModel
                if (stageViewModel != null) {
                    stageViewModel.pendingState.setValue(false)
                }
                ErrorMessageHandler.handleError(MatchType.MATCH_TYPE_TAKE_THE_STAGE, coordinator.host.context, throwable)
                coordinator.onAction.invoke(reason)
            }
            TraceLogger.end("TakeStageInviteeCoordinator@a7a6.requestRejectApi\$3")
        }

        @JvmStatic
        fun accept8(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("CatchBeansPlayingCoordinatorAnchor@ec60.requestLinkMicLeaveApi\$2")
            val resp = value as ExtraBaseResponse
            val coordinator = dispatcher.captured0 as CatchBeansPlayingCoordinatorAnchor
            coordinator.hasFinished = false
            val converted = CompetitionModelConvertor.buildLeaveResponse(resp)
            val monitor = dispatcher.captured1 as AnchorTakeStageMonitor
            monitor.prepareReport()
            monitor.reportLeave(coordinator.getCompetitionInfo().hasStarted, "cut_short", true)
            monitor.reportStep("leave_linkmic_succeed")
            (dispatcher.captured2 as Function1<Any?, Any?>?)?.invoke(converted)
            TraceLogger.end("CatchBeansPlayingCoordinatorAnchor@ec60.requestLinkMicLeaveApi\$2")
        }

        @JvmStatic
        fun accept9(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("CatchBeansPlayingCoordinatorAnchor@ec60.requestQuitApi\$3")
            val throwable = value as Throwable
            (dispatcher.captured0 as Function1<Any?, Any?>?)?.invoke(throwable)
            val monitor = dispatcher.captured1 as AnchorTakeStageMonitor
            monitor.reportError(throwable)
            monitor.reportStep("punish_finish_failed")
            ErrorMessageHandler.handleError(MatchType.MATCH_TYPE_CATCH_BEANS, (dispatcher.captured2 as CatchBeansPlayingCoordinatorAnchor).host.context, throwable)
            TraceLogger.end("CatchBeansPlayingCoordinatorAnchor@ec60.requestQuitApi\$3")
        }

        @JvmStatic
        fun accept10(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("TakeStageInviterCoordinator@dae5.requestCancelApi\$dispose\$2")
            val converted = CompetitionModelConvertor.buildReplyResponse(value as ExtraBaseResponse)
            val monitor = dispatcher.captured0 as AnchorTakeStageMonitor
            val logId = converted.logId
            val coordinator = dispatcher.captured1 as TakeStageInviterCoordinator
            val target = dispatcher.captured2 as ClickTarget2
            monitor.reportCancelSucceed(coordinator.getBizType(), logId)
            if (!coordinator.released) {
                coordinator.host.dataChannel?.postEvent(RematchButtonUpdateEvent::class.java, RematchButtonUpdateEventInfo(true, null, null, 6))
                coordinator.viewModel?.let {
                    it.loading.setValue(false)
                    it.refreshing.setValue(true)
                }
                if (coordinator.viewModel != null) {
                    BaseTakeStageViewModel.reset()
                }
                coordinator.inviterWaitingDialog?.dismiss()
                coordinator.inviterWaitingDialog = null
                coordinator.onStateChanged.invoke(target)
            }
            TraceLogger.end("TakeStageInviterCoordinator@dae5.requestCancelApi\$dispose\$2")
        }

        @JvmStatic
        fun accept11(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("TakeStagePlayBaseCoordinator@bf87.requestLinkMicLeaveApi\$leaveDispose\$2")
            val resp = value as ExtraBaseResponse
            val coordinator = dispatcher.captured0 as TakeStagePlayCoordinator
            coordinator.hasShown = false
            val converted = CompetitionModelConvertor.buildLeaveResponse(resp)
            val monitor = dispatcher.captured1 as AnchorTakeStageMonitor
            monitor.prepareReport()
            monitor.reportLeave(coordinator.getCompetitionInfo().hasStarted, "cut_short", true)
            monitor.reportStep("leave_linkmic_succeed")
            (dispatcher.captured2 as Function1<Any?, Any?>?)?.invoke(converted)
            TraceLogger.end("TakeStagePlayBaseCoordinator@bf87.requestLinkMicLeaveApi\$leaveDispose\$2")
        }

        @JvmStatic
        fun accept12(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("TakeStagePlayBaseCoordinator@bf87.requestQuitApi\$3")
            val err = value as Throwable
            (dispatcher.captured0 as Function1<Any?, Any?>?)?.invoke(err)
            val monitor = dispatcher.captured1 as AnchorTakeStageMonitor
            monitor.reportError(err)
            monitor.reportStep("punish_finish_failed")
            ErrorMessageHandler.handleError(MatchType.MATCH_TYPE_TAKE_THE_STAGE, (dispatcher.captured2 as TakeStagePlayCoordinator).host.context, err)
            TraceLogger.end("TakeStagePlayBaseCoordinator@bf87.requestQuitApi\$3")
        }

        @JvmStatic
        fun accept13(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$2")
            val resp = value as BaseResponse<*, *>
            val model = RoomModeState()
            model.logId = resp.logId
            model.responseData = resp.data
            val bizInfo = CompetitionModelConvertor.toBizInfo((model.responseData as CompetitionSettlementStartResponse.ResponseData).bizCommon)
            model.bizInfo = bizInfo
            val start = (resp.data as CompetitionSettlementStartResponse.ResponseData).settleStart
            if (start != null) {
                val initiator = start.initiator
                if (initiator != null) model.mode = CompetitionModelConvertor.toUserInfo(initiator)
                val finalTime = start.plannedSettlementEndTime
                model.role = CompetitionCountTimeConfig(
                    bizInfo.bizType, 0L, 0L, 0L, 0L,
                    finalTime,
                    finalTime - start.extraTimeInterval - TimeUtils5.currentTimeSeconds(),
                    start.extraTimeInterval, 0L, 0L, 1822
                )
            }
            val result = CompetitionSettlementStartResult(model)
            result.copyFrom(model)
            val monitor: BaseAnchorMonitor = dispatcher.captured0 as AnchorTakeStageMonitor
            val logId = result.logId
            monitor.prepareReport()
            BaseAnchorMonitor.putParam(monitor.eventParams, "log_id", logId, true)
            monitor.reportStep("final_call_succeed")
            val coordinator = dispatcher.captured1 as TakeStagePlayingCoordinatorAnchor
            val status = coordinator.getCompetitionInfo()
            coordinator.stateRef.getStatus()
            TakeStageMessageDispatcher.reportSettlement(result, status, coordinator.dataChannel)
            coordinator.onEnd()
            coordinator.getCompetitionInfo().takeStageModel.finalCallStarted = true
            (dispatcher.captured2 as Function1<Any?, Any?>?)?.invoke(result)
            TakeStageLayoutUtil.switchLayoutToNormalMode("settlement_start_api", coordinator.dataChannel, coordinator.getCompetitionInfo(), ExitReason.TAKE_STAGE_FINAL_CALL)
            val duration = coordinator.getCompetitionInfo().bizState.getServerTime()
            coordinator.startCountDownOnFinalCall(duration, "settlementStart")
            TraceLogger.end("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$2")
        }

        @JvmStatic
        fun accept14(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$3")
            val throwable = value as Throwable
            val monitor = dispatcher.captured0 as AnchorTakeStageMonitor
            monitor.reportError(throwable)
            monitor.reportStep("final_call_failed")
            (dispatcher.captured1 as Function1<Any?, Any?>?)?.invoke(throwable)
            ErrorMessageHandler.handleError(MatchType.MATCH_TYPE_TAKE_THE_STAGE, (dispatcher.captured2 as TakeStagePlayingCoordinatorAnchor).host.context, throwable)
            TraceLogger.end("TakeStagePlayingCoordinatorAnchor@341b.requestSettlementStart\$3")
        }

        @JvmStatic
        fun accept15(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePush\$2")
            val throwable = value as Throwable
            Logger26.info("LiveInvitePush", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error : ").append(throwable.message)))
            val capability = dispatcher.captured0 as MultiGuestInviteRoutingCapability
            val cb = dispatcher.captured1 as Function1<InviteExecuteResult, Any>
            val request = dispatcher.captured2 as InviteRequest2
            val result = InviteExecuteResult(request.getRequestId(), InvitePath.LEGACY, false, null, throwable.message, throwable, null, 72)
            capability.onInviteResult(cb, result)
            TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePush\$2")
        }

        @JvmStatic
        fun accept16(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePushV2Legacy\$1")
            val resp = value as ExtraBaseResponse
            Logger26.info("LiveInviteGuest", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("result: ").append(resp.statusCode)))
            if (ResponseChecker.isSuccess(resp)) {
                val capability = dispatcher.captured0 as MultiGuestInviteRoutingCapability
                val cb = dispatcher.captured1 as Function1<InviteExecuteResult, Any>
                val request = dispatcher.captured2 as InviteRequest2
                val result = InviteExecuteResult(request.getRequestId(), InvitePath.LEGACY, true, null, null, null, null, 120)
                capability.onInviteResult(cb, result)
            } else {
                val message = resp.promptInfo.prompts
                val capability = dispatcher.captured0 as MultiGuestInviteRoutingCapability
                val cb = dispatcher.captured1 as Function1<InviteExecuteResult, Any>
                val request = dispatcher.captured2 as InviteRequest2
                val result = InviteExecuteResult(request.getRequestId(), InvitePath.LEGACY, false, null, message, null, null, 104)
                capability.onInviteResult(cb, result)
            }
            TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePushV2Legacy\$1")
        }

        @JvmStatic
        fun accept17(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePushV2Legacy\$2")
            val throwable = value as Throwable
            Logger26.info("LiveInviteGuest", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error: ").append(throwable.message)))
            val capability = dispatcher.captured0 as MultiGuestInviteRoutingCapability
            val cb = dispatcher.captured1 as Function1<InviteExecuteResult, Any>
            val request = dispatcher.captured2 as InviteRequest2
            val result = InviteExecuteResult(request.getRequestId(), InvitePath.LEGACY, false, null, throwable.message, throwable, null, 72)
            capability.onInviteResult(cb, result)
            TraceLogger.end("MultiGuestInviteRoutingCapabilityImpl@18e5.sendInvitePushV2Legacy\$2")
        }

        @JvmStatic
        fun accept18(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("CompetitionAnchorLauncher@ecb7.requestMatchPrepareApi\$3")
            val throwable = value as Throwable
            (dispatcher.captured0 as CompetitionAnchorLauncher).launching = false
            val monitor = dispatcher.captured1 as AnchorMatchEntranceMonitor
            monitor.reportError(throwable)
            monitor.reportStep("prepare_failed")
            AnchorMatchEntranceMonitor.logPrepareResult(AnchorMatchEntranceMonitor(), PrepareResult.PREPARE_FAILED.getReason(), null, null, 6)
            MatchLogger.logError(throwable)
            val cb = dispatcher.captured2 as Function1<Any?, Any?>
            cb(throwable)
            TraceLogger.end("CompetitionAnchorLauncher@ecb7.requestMatchPrepareApi\$3")
        }

        @JvmStatic
        fun accept19(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("BaseMultiCoHostInviteListPresenter@7cd8.reserve\$1")
            val resp = value as BaseResponse<*, *>?
            val room = dispatcher.captured0 as Room
            val item = dispatcher.captured1 as InviteItem3
            EventTracker19.trackReserve(room, item, (resp?.data as ReserveResponse.ResponseData?)?.reservationId.toString())
            NudgeReservationHelper.addCountDown(item.room.getOwnerUserId(), (resp?.data as ReserveResponse.ResponseData?)?.createdTimestamp ?: 0L)
            val presenter = dispatcher.captured2 as BaseMultiCoHostInviteListPresenter
            presenter.view?.onListChanged()
            val updatedRoom = item.room
            val filterList = presenter.inviteList.filterIsInstance<InviteItem3>().filter { it.room.getId() == updatedRoom.getId() }
            if (filterList.isNotEmpty()) {
                (ListProtector.get(filterList, 0) as InviteItem3).extraInfo?.apply {
                    reserveInfo = RivalExtraInfo.ReserveInfo().apply { replyStatus = 0 }
                }
                filterList.forEach { presenter.view?.onItemChanged(presenter.inviteList.indexOf(it)) }
            }
            TraceLogger.end("BaseMultiCoHostInviteListPresenter@7cd8.reserve\$1")
        }

        @JvmStatic
        fun accept20(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiCoHostSearchPresenter@ec83.reserve\$1")
            val resp = value as BaseResponse<*, *>?
            val room = dispatcher.captured0 as Room
            val item = dispatcher.captured1 as InviteItem3
            EventTracker19.trackReserve(room, item, (resp?.data as ReserveResponse.ResponseData?)?.reservationId.toString())
            NudgeReservationHelper.addCountDown(item.room.getOwnerUserId(), (resp?.data as ReserveResponse.ResponseData?)?.createdTimestamp ?: 0L)
            val presenter = dispatcher.captured2 as MultiCoHostSearchPresenter
            presenter.view?.onListChanged()
            val updatedRoom = item.room
            for (entry in presenter.searchResults) {
                if (entry !is InviteItem3 || entry.room.getId() != updatedRoom.getId()) {
                    continue
                }
                val matchIndex = presenter.searchResults.indexOf(entry)
                entry.extraInfo?.apply {
                    reserveInfo = RivalExtraInfo.ReserveInfo().apply { replyStatus = 0 }
                }
                presenter.view?.onItemUpdated(matchIndex, false)
                break
            }
            TraceLogger.end("MultiCoHostSearchPresenter@ec83.reserve\$1")
        }

        @JvmStatic
        fun accept21(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiGuestV3Manager@4508.createChannelInternal\$1\$onSuccess\$4\$1")
            val settings = dispatcher.captured0 as MultiLiveAnchorPanelSettings
            MultiGuestPermissionSettingUtil.saveAnchorPanelSettings(settings)
            Logger26.info("OneVn_MultiGuestV3Manager", "transform anchor setting succ")
            val pair = dispatcher.captured1 as Pair<*, *>
            if (pair.second as Boolean) {
                runOnMainDelayed(10000L, AFwS189S0000000_13.`get$arr$`(464))
            }
            AnchorPanelSettingsSaver.instance.save(dispatcher.captured2 as MultiLiveAnchorPanelSettings, LinkInRoomDataHolder.getInstance().anchorPanelSettings, "anchor_create_channel_transform")
            TraceLogger.end("MultiGuestV3Manager@4508.createChannelInternal\$1\$onSuccess\$4\$1")
        }

        @JvmStatic
        fun accept22(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiGuestV3Manager@4508.getGuestSetting\$1")
            val resp = value as GetGuestSettingResponse
            resp.data?.let { data ->
                val manager = dispatcher.captured1 as MultiGuestManager
                val chan = dispatcher.captured2 as DataChannel?
                manager.getDataHolder().guestNumLiveData.postValue(data.guestCameraMirrorStatus)
                if (chan != null) {
                    chan.putData(MultiGuestEarFeedbackStatus::class.java, data.guestHearYourVoiceStatus)
                    chan.putData(MultiGuestDistributeStatus::class.java, data.flowDistribute)
                }
            }
            val cb = dispatcher.captured0 as Function2<Any?, Any?, Any?>?
            if (cb != null) {
                val statusCode = resp.data?.guestCameraMirrorStatus
                cb(true, statusCode)
            }
            TraceLogger.end("MultiGuestV3Manager@4508.getGuestSetting\$1")
        }

        @JvmStatic
        fun accept23(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("CatchBeansInviteeCoordinator@e746.requestRejectApi\$2")
            val converted = CompetitionModelConvertor.buildReplyResponse(value as ExtraBaseResponse)
            val monitor = dispatcher.captured0 as AnchorTakeStageMonitor
            val coordinator = dispatcher.captured1 as CatchBeansInviteeCoordinator
            val reason = dispatcher.captured2 as CoHostEndReason2
            monitor.reportRejectSucceed(converted, coordinator.getBizType(), CoHostEndReasonText.toTrackingName(reason))
            val endReason = dispatcher.captured2 as CoHostEndReason2
            if (!coordinator.destroyed) {
                coordinator.viewModel.pending.setValue(true)
                coordinator.onCommand.invoke(endReason)
            }
            TraceLogger.end("CatchBeansInviteeCoordinator@e746.requestRejectApi\$2")
        }

        @JvmStatic
        fun accept24(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("CatchBeansInviteeCoordinator@e746.requestRejectApi\$3")
            val throwable = value as Throwable
            val monitor = dispatcher.captured0 as AnchorTakeStageMonitor
            val coordinator = dispatcher.captured1 as CatchBeansInviteeCoordinator
            val reason = dispatcher.captured2 as CoHostEndReason2
            monitor.reportRejectFailed(throwable, coordinator.getBizType(), CoHostEndReasonText.toTrackingName(reason))
            MatchLogger.logError(throwable)
            val endReason = dispatcher.captured2 as CoHostEndReason2
            if (!coordinator.destroyed) {
                coordinator.viewModel.pending.setValue(true)
                ErrorMessageHandler.handleError(MatchType.MATCH_TYPE_CATCH_BEANS, coordinator.host.context, throwable)
                coordinator.onRejected.invoke(endReason)
            }
            TraceLogger.end("CatchBeansInviteeCoordinator@e746.requestRejectApi\$3")
        }

        @JvmStatic
        fun accept25(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiHostEoyRound2ViewBinder@8ee2.startCountDown\$2")
            (value as Number).toLong()
            val adapter = dispatcher.captured0 as Round2ProgressAdapter
            adapter.bindStatus(dispatcher.captured1 as CoHostInviteSectionViewHolder, dispatcher.captured2 as EoyBannerRound2Item)
            TraceLogger.end("MultiHostEoyRound2ViewBinder@8ee2.startCountDown\$2")
        }

        @JvmStatic
        fun accept26(dispatcher: CallbackDispatcher, value: Any?) {
            TraceLogger.begin("MultiHostEoyRound2ViewBinder@8ee2.startCountDown\$3")
            val adapter = dispatcher.captured0 as Round2ProgressAdapter
            adapter.countdownDisposable?.dispose()
            adapter.bindStatus(dispatcher.captured1 as CoHostInviteSectionViewHolder, dispatcher.captured2 as EoyBannerRound2Item)
            TraceLogger.end("MultiHostEoyRound2ViewBinder@8ee2.startCountDown\$3")
        }
    }
}
