package app.ui

import Y.ActionConsumer5
import Y.ActionRunnable102
import Y.ActionRunnable57

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.TextUtils
import android.view.View

import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.live.notify.ILiveNotifyService
import com.bytedance.android.live.publicscreen.api.MainScreenPinnedWidgetLoadedChannel
import com.bytedance.android.live.qa.IQAService
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.LivesdkMockBackgroundWhiteSetting
import com.bytedance.android.livesdk.api.revenue.starcomment.IStarCommentService
import com.bytedance.android.livesdk.api.revenue.starcomment.StarCommentEntranceVisibleEvent
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.CommentOrMessageData
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendScreenCloseEvent
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.LiveOpenCustomPollLynxEvent
import com.bytedance.android.livesdk.dataChannel.LopUnlockEvent
import com.bytedance.android.livesdk.dataChannel.PrivilegeAnnouncementEvent
import com.bytedance.android.livesdk.dataChannel.PublicScreenLongClickEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomNotifyEvent
import com.bytedance.android.livesdk.dataChannel.TopEffectEvent
import com.bytedance.android.livesdk.dataChannel.WidgetLoadedEvent
import com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteRepeatRequestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostBackPressInterceptTime
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostBackPressOpt
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveAvoidNotifySetting
import com.bytedance.android.livesdk.livesetting.roomfunction.PostponeRequestBatchShareListSetting
import com.bytedance.android.livesdk.log.monitor.IPerformanceManager
import com.bytedance.android.livesdk.model.message.ControlMessage
import com.bytedance.android.livesdk.model.message.HostBoardMessage
import com.bytedance.android.livesdk.model.message.OperateToastMessage
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.avoidance.IBusinessAvoidanceService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.android.livesdkapi.message.BaseMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.android.ugc.tiktok.lite.R

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.AFwS295S0000000_17
import kotlin.jvm.internal.AwS579S0100000_17

import org.json.JSONObject

import webcast.data.AutoShareLiveCardToBulletinBoard

/**
 * 主播端房间内逻辑 presenter
 */
class AnchorRoomPresenter(
    @JvmField val context: Context?,
    @JvmField val fragmentHost: FragmentHost,
    @JvmField val interactionHost: InteractionHost,
    @JvmField val room: Room,
    @JvmField val dataChannel: DataChannel,
    @JvmField val widgetManager: RecyclableWidgetManager?
) : RoomLifecycleListener, EffectCallback, RoomViewListener, ControlMessageListener {

    @JvmField val fragment: BaseFragment = fragmentHost.fragment

    @JvmField val interactionContainer = fragmentHost.interactionController

    @JvmField var subController: LiveSubController? = null
    @JvmField var viewPresenter: ViewPresenter? = null
    @JvmField var entranceController: Disposable4? = null
    @JvmField var controlMessageHandler: ControlMessageHandler? = null
    @JvmField var cancelableOnTouchOutside: RemindMessageHandler? = null

    @JvmField var starCommentDialog: Any? = null
    @JvmField var isViewActive = false
    @JvmField var shareCountHandler: ShareCountHandler? = null
    @JvmField var userManageCallback: StringCallback8? = null
    @JvmField var commentCid: LiveQueueSizeListener? = null
    @JvmField var imEventListener: ImMessageEventListener? = null
    @JvmField val batchShareLoader: BatchShareLoader? = if (DeleteRepeatRequestSetting.INSTANCE.enable()) null else BatchShareLoader()
    @JvmField val disposables = DisposableBag()
    @JvmField var lastBackPressTime = 0L
    @JvmField val lock = ReentrantLock()
    @JvmField var isFromTryMode = false
    @JvmField var cameraDelegateHolder: Boolean = false

    fun checkExtendedScreenState() {
        if (dataChannel.get(LiveExtendedScreenStatus::class.java) != null
            && dataChannel.get(LiveExtendedScreenStatus::class.java) !== ExtendedScreenState.HIDE) {
            return
        }
        fragmentHost.onExtendedScreenHidden()
    }

    override fun onBackPressed(): Boolean {
        val hostCreativeTool = ServiceLocator22.hostCreativeTool.value as IHostCreativeTool?
        if (dataChannel.get(LiveExtendedScreenStatus::class.java) === ExtendedScreenState.SHOW) {
            dataChannel.sendEvent(LiveExtendScreenCloseEvent::class.java)
            return true
        }
        if (dataChannel.get(LiveCenterStatusChannel::class.java) === CenterStatus.SHOWING) {
            dataChannel.sendEvent(LiveCenterDismissEvent::class.java)
            return true
        }
        if (hostCreativeTool != null && hostCreativeTool.isShowStickerView) {
            hostCreativeTool.hideStickerView()
            return true
        }
        if (!LiveHostBackPressOpt.enable()) {
            EventBus10.getInstance().post(RoomControlState(8))
            return true
        }
        val current = System.currentTimeMillis()
        if (current - lastBackPressTime < LiveHostBackPressInterceptTime.interceptTime()) {
            EventBus10.getInstance().post(RoomControlState(8))
            return true
        }
        ToastUtils.showToast(R.string.xzb)
        lastBackPressTime = current
        return true
    }

    override fun onDestroy() {
        val guideState = GuideStateHolder.getInstance()
        guideState.items.clear()
        guideState.handler.removeCallbacksAndMessages(null)
        guideState.current = null
        MessageQueue3.stop()
        ServiceLocator22.anchorService().onRoomDestroy(room.id)
        dataChannel.removeObservers(this)
        val shareGiftCardManager = ServiceLocator22.giftCardService().cardManager()
        shareGiftCardManager?.release(room.id)
        val createEvent = LiveEventFactory.createEvent("livesdk_anchor_end_rankings_status")
        createEvent.setDataChannelLogs(dataChannel)
        val roomChannel = dataChannel.get(RoomChannel::class.java) as Room?
        val ranks = roomChannel?.roomAuthStatus
        val giftSwitchStatus = ranks?.giftRankSwitchStatus
        val property = if (roomChannel == null || ranks == null || giftSwitchStatus == null || giftSwitchStatus != 2) "open" else "close"
        createEvent.putValue(property, "ranking_status")
        createEvent.report()
        FollowStateManager.getInstance().reset()
        ServiceLocator26.getService(IShortTouchService::class.java).clearShortTouch()
        ServiceLocator22.toolbarService().bindDataChannel(dataChannel)
        if (LiveAvoidNotifySetting.INSTANCE.enable()) {
            ServiceLocator26.getService(IBusinessAvoidConflictNotifyService::class.java).unbind(dataChannel)
        }
        ServiceLocator26.getService(IBusinessAvoidanceService::class.java).resetAvoidance(dataChannel)
        ServiceLocator22.profileService().release()
        ServiceLocator26.getService(IBillboardService::class.java).clearBoard(BillboardScene.BROADCAST, 0L)
        ServiceLocator26.getService(IRoomFunctionService::class.java).resetRoomState()
    }

    override fun onDestroyView() {
        isViewActive = false
        LiveTriggerManager.detachTriggers(fragment, dataChannel)
        GuideManager.stop(PageType16.EVENT_PAGE_BROADCAST)
        controlMessageHandler?.let { handler ->
            handler.messageManager?.removeMessageListener(handler)
            handler.callback = null
        }
        viewPresenter?.detachView()
        entranceController?.onDestroy()
        subController?.onDestroy()
        MessageQueue3.stop()
        disposables.dispose()
        shareCountHandler?.let { handler ->
            handler.messageManager?.removeMessageListener(handler)
            handler.messageManager = null
            handler.dataChannel = null
        }
        shareCountHandler = null
        ServiceLocator22.messageManagers().get(room.id)?.removeEventListener(imEventListener)
        ServiceLocator22.messageManagers().get(room.id)?.removeEventListener(commentCid)
        ServiceLocator22.messageManagers().get(room.id)?.stopMessage(StopMessageConfig(0))
        imEventListener = null
        interactionContainer?.detach()
        ServiceLocator22.roomFunctionService().handleRoomSwitch(room, dataChannel)
        ServiceLocator22.roomFunctionService().onRoomUpdated(room)
        ServiceLocator22.bannerService().updateBanner(room, dataChannel)
        ServiceLocator22.roomFunctionService().resetPanel()
        ServiceLocator22.publicScreenService().detachRoom(room, dataChannel)
        ServiceLocator22.publicScreenService().clearRoom(room)
        ServiceLocator22.commentService().getManager()
        PublicScreenHelper.unbind(dataChannel)
        ServiceLocator22.pinCardService().getManager()
        PinCardManager2.release()
        ServiceLocator22.profileService().release()
        (ServiceLocator22.liveDecisionService.value as ILiveDecisionService).leaveLive()
        RecycledViewPoolCache.recycledViewPools.clear()
        LiveServicePlusToolbarReportFlag.enabled = false
        LiveServicePlusToolbarReportFlag.reported = false
        if (PageType16.EVENT_PAGE_BROADCAST == RedDotManager.currentPage) {
            RedDotManager.reset()
        }
        if (LiveNotifyMessageFrequencySetting.INSTANCE.enable()) {
            LiveNotifyMessageFrequencyManager.onPageLeave(PageType16.EVENT_PAGE_BROADCAST)
            LiveNotifyMessageFrequencyManager.onRoomExit(PageType16.EVENT_PAGE_BROADCAST, room.id)
        }
        ServiceLocator26.getService(ILiveNotifyService::class.java).unbind(dataChannel)
        LiveRoomTracker.reset()
        AnchorServicePlusToolbarHelper.release(dataChannel)
    }

    override fun onControlMessage(controlMsg: ControlMessage) {
        if (!fragment.isViewValid) {
            return
        }
        when (controlMsg.action) {
            2 -> {
                cancelableOnTouchOutside?.onStateChanged(2)
                if (room.mosaicStatus != 0) {
                    return
                }
                val view = interactionHost.rootView
                view?.let { ViewUtils5.setVisibility(8, it) }
                val json = JSONObject()
                JsonUtils9.putInt(0, "error_code", json)
                JsonUtils9.putString("error_msg", "action_resume", json)
                ErrorReporter18.monitorStatus("ttlive_control_message_status", 0, json)
            }
            3 -> {
                val exitType = if (controlMsg.extraInfo != null) {
                    when (controlMsg.extraInfo.source) {
                        "other_device_finish",
                        "other_device_go_live" -> 30003001
                        "finish_by_server" -> 30003
                        else -> 0
                    }
                } else {
                    0
                }
                EventBus10.getInstance().post(RoomControlState(52, exitType))
            }
            4 -> {
                val controlMsgS = RoomControlState(7)
                controlMsgS.controlMessage = controlMsg
                EventBus10.getInstance().post(controlMsgS)
                if (!StringUtils7.isEmpty(controlMsg.tips)) {
                    ToastUtils.showTextToast(controlMsg.tips)
                }
                val json = JSONObject()
                JsonUtils9.putInt(0, "error_code", json)
                JsonUtils9.putString("error_msg", controlMsg.tips, json)
                ErrorReporter18.monitorStatus("ttlive_anchor_close_room", 0, json)
            }
            8 -> {
                EventBus10.getInstance().post(RoomControlState(51))
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        dataChannel.set(LiveStartTimeKey::class.java, System.currentTimeMillis())
        dataChannel.observe(fragment, PublicScreenLongClickEvent::class.java, AwS579S0100000_17(this, 581))
        DataChannelGlobal.INSTANCE.observe(this, fragment, LopUnlockEvent::class.java, AwS579S0100000_17(this, 582))
        ServiceLocator26.getService(IShortTouchService::class.java).attachShortTouch(context, fragment, dataChannel)
        disposables.add(EventBus10.getInstance().toObservable(TextFlagHolder::class.java).subscribe(ActionConsumer5(this, 132)))
        disposables.add(EventBus10.getInstance().toObservable(LiveStatusHolder::class.java).subscribe(ActionConsumer5(this, 134)))
        val shouldShowCustomPoll = ServiceLocator26.getService(IRoomFunctionService::class.java)?.interactionState?.isPollEnabled((dataChannel.get(RoomChannel::class.java) as Room?)?.id ?: 0L)
        if (shouldShowCustomPoll.isTrue) {
            dataChannel.observe(fragment, LiveOpenCustomPollLynxEvent::class.java, AwS579S0100000_17(this, 580))
        }
        if (DataChannelGlobal.INSTANCE.get(LiveRoomChannelKey::class.java) != null) {
            System.currentTimeMillis()
        }
        LiveTriggerManager.attachTriggers(fragment, dataChannel)
        if (room.roomAuthStatus?.isMessageEnable ?: true) {
            dataChannel.put(CommentOrMessageData::class.java, true)
        }
        run {
            if (starCommentDialog == null && (room.streamType === LiveMode.VIDEO || room.streamType === LiveMode.SCREEN_RECORD) && ServiceLocator26.getService(IStarCommentService::class.java).isEnabledFor(room)) {
                if (room.streamType === LiveMode.VIDEO) {
                    dataChannel.observeSticky(fragment, MainScreenPinnedWidgetLoadedChannel::class.java, AwS579S0100000_17(this, 583))
                } else if (room.streamType === LiveMode.SCREEN_RECORD && starCommentDialog == null) {
                    starCommentDialog = ServiceLocator26.getService(IStarCommentService::class.java).createPaymentDialogFragment(fragment, dataChannel)
                }
            } else {
                dataChannel.put(StarCommentEntranceVisibleEvent::class.java, false)
                context?.let {
                    ServiceLocator26.getService(IHybridStorageService::class.java).putValue(it, 0, "star_comment_entrance_visible", null)
                }
            }
        }
        dataChannel.observeEvent(WidgetLoadedEvent::class.java, fragment, AwS579S0100000_17(this, 584))
        if (GameHostPermission.hasPermission(room)) {
            ServiceLocator22.pinCardService().getManager()
            PinCardManager2.init()
        }
        ViewUtils5.post(BPEAHandler(Looper.getMainLooper()), ActionRunnable102(this, 266))
        ServiceLocator26.getService(ILiveDecisionService::class.java).dispatchDecisionEvent(FeatureScope.ANCHOR, "in_layout_style", 0, DecisionGroup.EPI.groupName, false)
    }


    override fun onMessage(message: BaseMessage?) {
        if (message == null) {
            MessageQueue3.onMessageFinish()
        } else if (message is RoomNotifyMessage) {
            dataChannel.post(RoomNotifyEvent::class.java, message)
        } else if (message is PrivilegeAdvanceMessage) {
            dataChannel.post(PrivilegeAnnouncementEvent::class.java, message)
        } else if (message is PrivilegeDynamicEffectMessage) {
            dataChannel.post(TopEffectEvent::class.java, message)
        } else if (message is OperateToastMessage) {
            if (message.supportDisplayText()) {
                CapsuleMessageTracker.trackReceived(message)
                val text = message.baseMessage.displayText
                val pattern = text.defaultPattern
                val patternText = text.key.takeIf { !TextUtils.isEmpty(it) }?.let { key: String? ->
                    TextPatternCache.getInstance().getPattern(key)
                }

                val formattedText: Spannable = TextFormatter4.format(if (TextUtils.isEmpty(patternText)) pattern else patternText, text, null)
                if (message.delayDuration > 0) {
                    val handler: Handler = BPEAHandler(Looper.getMainLooper())
                    val runnable = ActionRunnable57(this, formattedText, message, 15)
                    ViewUtils5.postDelayed(message.delayDuration, handler, runnable)
                } else {
                    showOperateToast(formattedText, message)
                }
            } else {
                CapsuleMessageTracker.trackFailed(message, "characterParsingError")
            }
            MessageQueue3.onMessageFinish()
        } else if (message is HostBoardMessage) {
            ServiceLocator26.getService(IBillboardService::class.java)
                .showBoard((message as HostBoardMessage?)?.board, BillboardScene.BROADCAST, room)
            MessageQueue3.onMessageFinish()
        } else {
            MessageQueue3.onMessageFinish()
        }
    }

    override fun setCallback(channel: DataChannel?, handler: RemindMessageHandler?) {
        cancelableOnTouchOutside = handler
    }

    fun showOperateToast(displayText: CharSequence, message: OperateToastMessage) {
        val roomFunctionService = ServiceLocator26.getService(IRoomFunctionService::class.java)
        val operateToastTagSet = roomFunctionService.parseTagItems(message.scene)
        if (operateToastTagSet.isNullOrEmpty()) {
            ToastUtils.showTimedToast(message.displayDuration, DisplayUtils3.getHostContext(), displayText.toString())
        } else {
            val extraData = LinkedHashMap<String, String>()
            for (item in operateToastTagSet) {
                item.fill(message, extraData)
            }
            if (extraData.isEmpty()) {
                ToastUtils.showTimedToast(message.displayDuration, DisplayUtils3.getHostContext(), displayText.toString())
            } else {
                val params: ToastParams = ToastParams().apply {
                    text = displayText.toString()
                    context = DisplayUtils3.getHostContext()
                    textKey = message.baseMessage?.displayText?.key
                    duration = message.displayDuration
                    richText = true
                    tagValues = extraData
                    channel = this@AnchorRoomPresenter.dataChannel
                }
                ToastUtils.showRichToast(params)
            }
        }
    }

    override fun onViewCreated(view: View?, arguments: Bundle?) {
        dataChannel.set(FlagFalseStateC::class.java, false)
        dataChannel.put(CommentOrMessageData::class.java, room.roomAuthStatus?.isMessageEnable ?: true)
        dataChannel.set(FlagTrueStateC::class.java, true)
        dataChannel.set(FlagFalseStateN::class.java, ToolBarButtonWithTextExperiment.hasText())
        val parent = room.officialChannelInfo
        if (parent != null) {
            dataChannel.set(GameSettingState::class.java, IntHolder3(parent.linkmicType))
            dataChannel.set(OfficialRoleState::class.java, OfficialRoleHolder(parent.roleType, parent.existLinkmic))
        }
        isFromTryMode = arguments?.getBoolean("is_from_try_mode", false).isTrue
        ReportFlag.enabled = true
        ClickReportState.reset()
        val liveId = room.id
        val ownerUserId = room.ownerUserId
        ClickReportState.roomId = liveId
        ClickReportState.ownerUserId = ownerUserId
        if (LiveAvoidNotifySetting.INSTANCE.enable()) {
            ServiceLocator26.getService(IBusinessAvoidConflictNotifyService::class.java).bind(fragment, dataChannel)
        }
        ServiceLocator26.getService(ILiveNotifyService::class.java).bind(
            context,
            dataChannel,
            AwS579S0100000_17(this, 585),
            AFwS295S0000000_17.`get$arr$`(6),
            LiveTakeDetailPageProvider(),
            LiveRoomModeChecker()
        )
        ServiceLocator26.getService(IBusinessAvoidanceService::class.java).clearAvoidance(dataChannel)
        if (LivesdkMockBackgroundWhiteSetting.INSTANCE.value) {
            val mockParams = CommonParams6.params
        }
        RoomDataChannelHelper.setOrientation("portrait")
        EffectSelectionHolder.getInstance().select(0)
        LiveContextHolder.attach(context)
        GuideManager.start(MainHandler.get(), PageType16.EVENT_PAGE_BROADCAST, dataChannel)
        RedDotManager.initialize(fragment, PageType16.EVENT_PAGE_BROADCAST, dataChannel)
        ServiceLocator22.toolbarService().loadToolbar(context, fragment, dataChannel)
        if (LiveNotifyMessageFrequencySetting.INSTANCE.enable()) {
            LiveNotifyMessageFrequencyManager.onPageEnter(
                room.quotaConfig, null, null, 0L,
                PageType16.EVENT_PAGE_BROADCAST, room.id
            )
        }
        val noticeFcConfig = room.noticeFcConfig
        val roomId = room.id
        val frequencyController = NotifyFrequencyControl.controllers().get(1) as NotifyFrequencyController?
        frequencyController?.applyConfig(noticeFcConfig, 2, roomId)
        ServiceLocator22.toolbarService().preloadButtons(
            if (LiveToolbarReuseOptimizeSetting.INSTANCE.enable()) 5 else 7, context
        )
        if (shareCountHandler == null) {
            val handler = ServiceLocator22.shareService().createShareCountHandler()
            handler.bind(
                dataChannel,
                ServiceLocator22.messageManagers().get(room.id),
                room.stats?.shareCount?.toInt() ?: 0
            )
            shareCountHandler = handler
        }
        userManageCallback = (ServiceLocator22.userManageService.value as IUserManageService)
            .showManageDialog(fragment, dataChannel, disposables)
        ServiceLocator22.profileService().initProfile(context, fragment, dataChannel, true, fragment)
        LiveHostBindHelper(fragment, dataChannel)
        ServiceLocator22.browserService().openBrowser(fragment, dataChannel, true, fragment)
        ServiceLocator22.anchorService().attach(fragment, dataChannel, interactionContainer)
        JSBridgeHelper(fragment, dataChannel)
        EffectMessageHandler.getStickerLogManager().attachFragment(fragment, dataChannel)
        if (HostPageUtil.isActivityFinishing(context)) {
            val shareGiftCardManager = ServiceLocator22.giftCardService().cardManager()
            shareGiftCardManager?.fragmentManager = fragment.childFragmentManager
            val cardManager = ServiceLocator22.giftCardService().cardManager()
            cardManager?.load(room.id)
        }
        val performanceManager: IPerformanceManager = AnchorState2.performanceManager
        val enterRoomId = room.id
        room.ownerUserId
        performanceManager.onRoomEnter(enterRoomId)
        ServiceLocator22.roomFunctionService().initRoomFeatures(fragment, room, dataChannel, false)
        ServiceLocator22.roomFunctionService().attachFragment(fragment, room, dataChannel)
        ServiceLocator22.bannerService().dismissBanner(room, dataChannel)
        ServiceLocator26.getService(IGiftService::class.java).initPublicScreenConfiguration()
        ServiceLocator26.getService(IBroadcastService::class.java).initPublicScreenConfiguration()
        ServiceLocator26.getService(IInteractService::class.java).initPublicScreenConfiguration()
        ServiceLocator26.getService(IQAService::class.java).initPublicScreenConfiguration()
        ServiceLocator26.getService(IGameService::class.java).initPublicScreenConfiguration()
        ServiceLocator26.getService(ISubscribeService::class.java).getSubscribeManager().initPublicScreen()
        ServiceLocator26.getService(IPcsService::class.java).getPcsManager().initPublicScreen()
        ServiceLocator26.getService(IStarCommentService::class.java).initPublicScreenConfiguration()
        ServiceLocator26.getService(IRoomFunctionService::class.java).initPublicScreenConfiguration()
        ServiceLocator26.getService(IRoomFunctionService::class.java).releaseResources()
        ServiceLocator26.getService(IAdminSettingService::class.java).dismissAdminSettingDialogs()
        ServiceLocator22.publicScreenService().attachRoom(room, dataChannel, fragment)
        ServiceLocator22.publicScreenService().registerMessageHandlers(room, dataChannel)
        ServiceLocator22.commentService().getManager()
        PublicScreenHelper.bind(room, dataChannel, fragment)
        ServiceLocator22.pinCardService().getManager()
        batchShareLoader?.let {
            val postponeShare = PostponeRequestBatchShareListSetting.INSTANCE.value
            if (postponeShare <= 0) {
                it.loadBatchShareUsers(room.id, fragment, null)
            } else {
                HandlerHook.viewPostDelay(view, ActionRunnable102(this, 267),
                    TimeUnit.SECONDS.toMillis(postponeShare.toLong())
                )
            }
        }
        var slotParams = dataChannel.get(LiveSlotParamsChannel::class.java) as HashMap<String, String>?
        if (slotParams == null) {
            slotParams = HashMap()
            dataChannel.set(LiveSlotParamsChannel::class.java, slotParams)
        }
        slotParams.put("param_live_slot_start_time_long", SystemClock.uptimeMillis().toString())
        val followStateManager = FollowStateManager.getInstance()
        followStateManager.reset()
        followStateManager.enabled = true
        LiveLog.info("BBToolTip", "start delay")
        val board: AutoShareLiveCardToBulletinBoard? = BulletinBoardShareState.autoShareConfig
        if (board != null) {
            val switchStatus = board.switchStatus
            if (switchStatus > 0) {
                BulletinBoardShareState.shareState = 1
                // switch status 2 shares the live card to the bulletin board after a delay
                if (switchStatus == 2) {
                    MainThreadUtils.postDelayed(ActionRunnable102(this, 268), 10000L)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        subController?.core?.eventHandler?.onActivityResult(requestCode, resultCode, data)
    }
}
