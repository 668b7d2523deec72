package app.ui

import Y.AObserverS181S0200000_17
import Y.ARunnableS102S0100000_17
import Y.ARunnableS57S0300000_17
import Y.ARunnableS83S0200000_17
import Y.AfS170S0100000_17

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bytedance.android.live.ICommentService
import com.bytedance.android.live.adminsetting.IAdminSettingService
import com.bytedance.android.live.banner.IBannerService
import com.bytedance.android.live.billboard.IBillboardService
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.broadcast.extendedscreen.ExtendedScreenWidget
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.DutyGiftChangedEvent
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent
import com.bytedance.android.live.interaction.drawguess.DrawGuessFreelyStartChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.live.notify.ILiveNotifyService
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.live.publicscreen.api.IPublicScreenHolderWidget
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.publicscreen.api.MainScreenPinnedWidgetLoadedChannel
import com.bytedance.android.live.qa.IQAService
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.live.unityanimation.service.IUnityAnimationService
import com.bytedance.android.live.userinfowidget.IUserInfoWidgetService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.LivesdkMockBackgroundWhiteSetting
import com.bytedance.android.livesdk.api.revenue.IRevenueService
import com.bytedance.android.livesdk.api.revenue.announcement.IAnnouncementService
import com.bytedance.android.livesdk.api.revenue.asr.ILiveAsrHostService
import com.bytedance.android.livesdk.api.revenue.starcomment.IStarCommentService
import com.bytedance.android.livesdk.api.revenue.starcomment.StarCommentEntranceVisibleEvent
import com.bytedance.android.livesdk.broadcast.interaction.widget.BroadcastSLRDiamondsWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.StickerHintWidget
import com.bytedance.android.livesdk.broadcast.interaction.widget.task_animation.TaskFinishAnimationWidget
import com.bytedance.android.livesdk.broadcast.setting.BroadcastNoiseSuppressionSetting
import com.bytedance.android.livesdk.broadcast.setting.LiveExtendScreenOfflineSetting
import com.bytedance.android.livesdk.chatroom.viewmodule.EndWidget
import com.bytedance.android.livesdk.chatroom.widget.LiveCloseWidget
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget
import com.bytedance.android.livesdk.dataChannel.CommentOrMessageData
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent
import com.bytedance.android.livesdk.dataChannel.LiveCenterStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveExtendScreenCloseEvent
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.dataChannel.LiveOpenCustomPollLynxEvent
import com.bytedance.android.livesdk.dataChannel.PrivilegeAnnouncementEvent
import com.bytedance.android.livesdk.dataChannel.PublicScreenLongClickEvent
import com.bytedance.android.livesdk.dataChannel.RevenueAuthSuccessEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomNotifyEvent
import com.bytedance.android.livesdk.dataChannel.TopEffectEvent
import com.bytedance.android.livesdk.dataChannel.WidgetLoadedEvent
import com.bytedance.android.livesdk.frequency.setting.LiveNotifyMessageFrequencySetting
import com.bytedance.android.livesdk.livesetting.broadcast.DeleteRepeatRequestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.FrisbeeTaskIconShowSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAllModePingIntervalDropSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAutoPostLivingSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveGiftComboSizeElevationSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostAiGeneratedToggleSetting
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.performance.BroadcastNewStableModeSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastPoorDeviceDelayDurationSetting
import com.bytedance.android.livesdk.livesetting.privilege.LivePrivilegeAnnouncementContainerSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveAvoidNotifySetting
import com.bytedance.android.livesdk.livesetting.roomfunction.PostponeRequestBatchShareListSetting
import com.bytedance.android.livesdk.livesetting.subscription.SubscribeCodeOfflineSetting
import com.bytedance.android.livesdk.livesetting.watchlive.TestDisableCommentAreaSetting
import com.bytedance.android.livesdk.model.message.ControlMessage
import com.bytedance.android.livesdk.model.message.HostBoardMessage
import com.bytedance.android.livesdk.model.message.OperateToastMessage
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage
import com.bytedance.android.livesdk.model.message.RoomNotifyMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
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
import com.bytedance.ies.sdk.widgets.Layer2PriorityManager
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.android.ugc.tiktok.lite.R

import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AFwS295S0000000_17
import kotlin.jvm.internal.AwS579S0100000_17

import org.json.JSONObject

class InteractionRoomController(
    val context: Context?,
    val fragment: BaseFragment,
    val fragmentHost: BroadcastFragmentHost,
    val rootView: View,
    val widgetManager: RecyclableWidgetManager
) : EffectCallback3, BroadcastRoomComponent, ControlMessageListener, FragmentLifecycleComponent, MessageListener2 {
    public var imMessageEventListener: ImMessageEventListener? = null
    public var queueSizeListener: LiveQueueSizeListener? = null
    public lateinit var dataChannel: DataChannel
    public lateinit var room: Room
    public var publicScreenHolderWidget: IPublicScreenHolderWidget? = null
    public var bannerWidget: LiveRecyclableWidget? = null
    public var userManageCallback: UserManageController? = null
    public var subController: Disposable4? = null
    public var viewHolder: RoomPresenter? = null
    public var extendedHelper: ExtendedHelper? = null
    public var giftMessageListener: ControlMessageHandler? = null
    public var shareMessageListener: ShareMessageListener? = null
    public lateinit var controlHelper: InteractionContainer
    public var extendedScreenWidget: ExtendedScreenWidget? = null
    public var viewCreated: Boolean = false
    public var rankWidgetHolder: Any? = null
    public var starCommentHolder: Any? = null
    public var isStarCommentPending: Boolean = false
    public val mosaicTextView: TextView? = rootView.findViewById(R.id.mj1)
    public val container: InteractionController? = fragmentHost.getInteractionController()
    public val taskView: View? = rootView.findViewById(R.id.aty)
    public val disposables: DisposableBag = DisposableBag()
    public val shareBatchRequest: ShareListBatchRequest? = if (DeleteRepeatRequestSetting.enable()) null else ShareListBatchRequest()
    public val pageViewModel: DeferredValue2 = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(261))
    public val lock: ReentrantLock = ReentrantLock()
    public val layer2PriorityManager: Layer2PriorityManager = Layer2PriorityManager(fragment)

    public fun pauseHostIfNotHidden() {
        if (dataChannel.get(LiveExtendedScreenStatus::class.java) != null
            && dataChannel.get(LiveExtendedScreenStatus::class.java) != ExtendedScreenState.HIDE) {
            return
        }
        fragmentHost.onPause()
    }

    override fun onBackPressed(): Boolean {
        val creativeTool = AppContextProvider3.hostCreativeTool.value as IHostCreativeTool?
        if (dataChannel.get(LiveExtendedScreenStatus::class.java) == ExtendedScreenState.SHOW) {
            dataChannel.notifyEvent(LiveExtendScreenCloseEvent::class.java)
            return true
        }
        if (dataChannel.get(LiveCenterStatusChannel::class.java) == CenterStatus.SHOWING) {
            dataChannel.notifyEvent(LiveCenterDismissEvent::class.java)
            return true
        }
        if (creativeTool != null && creativeTool.isShowStickerView()) {
            creativeTool.hideStickerView()
            return true
        }
        EventBus14.getDefault().post(RoomControlState(8))
        return true
    }

    override fun onDestroy() {
        val guideState: IdFactoryType = GuideStateHolder.getInstance()
        guideState.items.clear()
        guideState.handler.removeCallbacksAndMessages(null)
        guideState.current = null
        MessageQueue3.stop()
        AppContextProvider3.barrageService().clearBarrage(room.id)
        dataChannel.removeObserver(this)
        val dialogController = pageViewModel.value as RoomDialogController?
        if (dialogController != null) {
            dialogController.release(room.id)
        }
        val event = LiveEventFactory.createEvent("livesdk_anchor_end_rankings_status")
        event.setDataChannelLogs(dataChannel)
        val channelRoom = dataChannel.get(RoomChannel::class.java) as Room?
        val rankSwitchStatus = channelRoom?.roomAuthStatus?.giftRankSwitchStatus
        event.putValue(if (rankSwitchStatus != null && rankSwitchStatus == 2) "close" else "open", "ranking_status")
        event.send()
        FollowStateManager.getInstance().reset()
        ServiceLocator12.getService(IShortTouchService::class.java).clearShortTouch()
        AppContextProvider3.toolbarService().unbindToolbar(dataChannel)
        if (LiveAvoidNotifySetting.enable()) {
            ServiceLocator12.getService(IBusinessAvoidConflictNotifyService::class.java).unregister(dataChannel)
        }
        ServiceLocator12.getService(IBusinessAvoidanceService::class.java).resetAvoidance(dataChannel)
        AppContextProvider3.profileService().releaseProfile()
        ServiceLocator12.getService(IBillboardService::class.java).clearBoard(BillboardScene.BROADCAST, 0L)
        ServiceLocator12.getService(IRoomFunctionService::class.java).onBroadcastDestroy()
    }

    override fun onDestroyView() {
        this.viewCreated = false
        LiveTriggerManager.detachTriggers(this.fragment, this.dataChannel)
        GuideManager.onPageLeave(PageType16.EVENT_PAGE_BROADCAST)
        val giftListener = this.giftMessageListener
        if (giftListener != null) {
            giftListener.messageManager?.removeMessageListener(giftListener)
            giftListener.listener = null
        }
        this.viewHolder?.detachView()
        this.subController?.onDestroy()
        this.extendedHelper?.onDestroy()
        MessageQueue3.stop()
        this.disposables.dispose()
        this.widgetManager.unload(this.publicScreenHolderWidget)
        val shareListener = this.shareMessageListener
        if (shareListener != null) {
            shareListener.messageManager?.removeMessageListener(shareListener)
            shareListener.messageManager = null
            shareListener.channel = null
        }
        this.shareMessageListener = null
        AppContextProvider3.messageService().get(this.room.id)?.removeEventListener(this.imMessageEventListener)
        AppContextProvider3.messageService().get(this.room.id)?.removeEventListener(this.queueSizeListener)
        AppContextProvider3.messageService().get(this.room.id)?.stopMessage(StopMessageConfig(0))
        this.imMessageEventListener = null
        this.container?.release()
        AppContextProvider3.roomFunctionService().handleRoomSwitch(this.room, this.dataChannel)
        AppContextProvider3.roomFunctionService().onRoomUpdated(this.room)
        AppContextProvider3.bannerService().updateBanner(this.room, this.dataChannel)
        AppContextProvider3.roomFunctionService().resetPanel()
        AppContextProvider3.publicScreenService().detachRoom(this.room, this.dataChannel)
        AppContextProvider3.publicScreenService().clearRoom(this.room)
        AppContextProvider3.subscriptionProvider().getHelper()
        PublicScreenHelper.release(this.dataChannel)
        AppContextProvider3.anchorPointProvider().getAnchorPointService()
        AnchorPointService.release()
        AppContextProvider3.profileService().releaseProfile()
        (AppContextProvider3.liveDecisionService.value as ILiveDecisionService).leaveLive()
        RecycledViewPoolCache.recycledViewPools.clear()
        if (PageType16.EVENT_PAGE_BROADCAST == PageEventTracker.currentPage) {
            PageEventTracker.reset()
        }
        if (LiveNotifyMessageFrequencySetting.enable()) {
            FrequencyControl.onPageLeave(PageType16.EVENT_PAGE_BROADCAST)
            FrequencyControl.onRoomExit(PageType16.EVENT_PAGE_BROADCAST, this.room.id)
        }
        ServiceLocator12.getService(ILiveNotifyService::class.java).release(this.dataChannel)
        RoomEventRegistry.clear()
        AnchorServicePlusToolbarHelper.release(this.dataChannel)
    }

    override fun onControlMessage(message: ControlMessage) {
        if (!this.fragment.isViewValid()) {
            return
        }
        when (message.action) {
            2 -> {
                this.controlHelper.updateStatus(2)
                if (this.room.mosaicStatus != 0) {
                    return
                }
                ViewUtils5.setVisibility(this.mosaicTextView, 8)
                val params = JSONObject()
                JsonUtils9.putInt(0, "error_code", params)
                JsonUtils9.putString("error_msg", "action_resume", params)
                ErrorLogger8.log("ttlive_control_message_status", 0, params)
            }
            3 -> {
                if (LiveAllModePingIntervalDropSetting.isEnable()) {
                    var errorCode = 0
                    val source = message.extraInfo?.source
                    when (source) {
                        "finish_by_server" -> errorCode = 30003
                        "other_device_go_live" -> errorCode = 30003001
                        "other_device_finish" -> errorCode = 30003001
                    }
                    EventBus14.getDefault().post(RoomControlState(52, errorCode))
                }
            }
            4 -> {
                val bus = EventBus14.getDefault()
                val closeState = RoomControlState(7)
                closeState.controlMessage = message
                bus.post(closeState)
                if (!StringUtils8.isEmpty(message.tips)) {
                    ToastUtils.showText(message.tips)
                }
                val params = JSONObject()
                JsonUtils9.putInt(0, "error_code", params)
                JsonUtils9.putString("error_msg", message.tips, params)
                ErrorLogger8.log("ttlive_anchor_close_room", 0, params)
            }
            8 -> {
                EventBus14.getDefault().post(RoomControlState(51))
            }
        }
    }

    override fun onCreated(bundle: Bundle?) {
        dataChannel.put(LoadStartTimeChannel::class.java, System.currentTimeMillis())
        dataChannel.observeEvent(WidgetLoadedEvent::class.java, fragment, AwS579S0100000_17(this, 586))
        dataChannel.observe(fragment, PublicScreenLongClickEvent::class.java, AwS579S0100000_17(this, 587))
        ServiceLocator12.getService(IShortTouchService::class.java).attachShortTouch(context, fragment, dataChannel)
        disposables.add(EventBus14.getDefault().toObservable(TextFlagHolder::class.java).subscribe(AfS170S0100000_17(this, 130)))
        disposables.add(EventBus14.getDefault().toObservable(VideoHeightEvent::class.java).subscribe(AfS170S0100000_17(this, 131)))
        val roomFunctionService = ServiceLocator12.getService(IRoomFunctionService::class.java)
        val pollConfig = roomFunctionService?.pollConfig()
        val customPollEnabled: Boolean? = if (pollConfig != null) {
            val channelRoom = dataChannel.get(RoomChannel::class.java) as Room?
            pollConfig.isCustomPollEnabled(channelRoom?.id ?: 0L)
        } else {
            null
        }
        if (BooleanUtils.isTrue(customPollEnabled)) {
            dataChannel.observe(fragment, LiveOpenCustomPollLynxEvent::class.java, AwS579S0100000_17(this, 573))
        }
        dataChannel.observe(fragment, DrawGuessIsCountingDownRoundStart::class.java, AwS579S0100000_17(this, 574))
        dataChannel.observe(fragment, DrawGuessExitGameEvent::class.java, AwS579S0100000_17(this, 575))
        dataChannel.observe(fragment, DrawGuessFreelyStartChannel::class.java, AwS579S0100000_17(this, 576))

        if (DataChannelGlobal.instance.get(LiveRoomChannelKey::class.java) != null) {
            System.currentTimeMillis()
        }
        EventBusProvider.getInstance()
        EventBus13.log("ttlive_room", "prepare load widget")

        val giftAuthStatus = this.room.roomAuthStatus
        if (giftAuthStatus == null || giftAuthStatus.isAnchorGiftEnable()) {
            val giftWidget = AppContextProvider3.giftService().getGiftWidget(null, widgetManager)
            widgetManager.load(R.id.video_animate_container, giftWidget, true)
            if (LiveGiftComboSizeElevationSetting.getEnable() && fragmentHost.supportsSpecialGift()) {
                val specialGiftWidget = AppContextProvider3.giftService().getSpecialGiftWidget()
                widgetManager.load(R.id.v6r, specialGiftWidget, true)
            }
        }

        val messageAuthStatus = this.room.roomAuthStatus
        if (messageAuthStatus == null || messageAuthStatus.isMessageEnable()) {
            dataChannel.update(CommentOrMessageData::class.java, true)
        }

        widgetManager.load(ServiceLocator12.getService(IRevenueService::class.java).getLiveNameFrameWidget())
        widgetManager.load(ServiceLocator12.getService(ILiveAsrHostService::class.java).getAsrHostWidget())

        if (!TestDisableCommentAreaSetting.getValue()) {
            this.publicScreenHolderWidget = widgetManager.load(R.id.npc, AppContextProvider3.publicScreenService().createPublicScreenWidget(true))
        }
        widgetManager.load(R.id.uya, BroadcastSLRDiamondsWidget())
        widgetManager.load(R.id.mjb, (AppContextProvider3.pinCardService.value as IPinCardService).getPinCardWidget())

        val bannerService = AppContextProvider3.bannerService()
        if (bannerService.hasBanner(this.room.id)) {
            ViewUtils5.postDelayed(LiveBroadcastPoorDeviceDelayDurationSetting.value(), TaskLauncher.mainHandler(),
                ARunnableS83S0200000_17(this, bannerService, 68))
        }
        bannerService.registerBannerCallback(this.room.id, BannerLoadCallback(bannerService, this))

        widgetManager.load(R.id.ind, AppContextProvider3.roomFunctionService().getToolbarWidgetClass())
        if (LivePrivilegeAnnouncementContainerSetting.getValue()) {
            widgetManager.load(R.id.mk1, (AppContextProvider3.announcementService.value as IAnnouncementService).getAnnouncementWidget())
        }
        widgetManager.load(R.id.xov, AppContextProvider3.roomFunctionService().getBubbleWidgetClass())
        widgetManager.load(AppContextProvider3.roomFunctionService().getTopStickerWidget())

        ViewUtils5.postDelayed(LiveBroadcastPoorDeviceDelayDurationSetting.value(), TaskLauncher.mainHandler(),
            ARunnableS102S0100000_17(this, 264))
        EventBusProvider.getInstance()
        EventBus13.log("ttlive_comment", "CommentWidget is load.")
        widgetManager.load(R.id.mc2, LiveCloseWidget())

        if (!this.room.isOfficial()) {
            val widgetClass = (AppContextProvider3.userInfoWidgetService.value as IUserInfoWidgetService).getAudienceWidgetClass()
            widgetManager.load(R.id.user_info_container, widgetClass, true,
                IdHolder2(SystemClock.elapsedRealtime()))
            ViewUtils5.postDelayed(LiveBroadcastPoorDeviceDelayDurationSetting.value(), TaskLauncher.mainHandler(),
                ARunnableS102S0100000_17(this, 263))
        }

        // The star comment entrance is hidden unless it was set up for a video or screen record room
        var starCommentShown = false
        if (this.starCommentHolder == null
            && (this.room.streamType == LiveMode.VIDEO || this.room.streamType == LiveMode.SCREEN_RECORD)) {
            if (ServiceLocator12.getService(IStarCommentService::class.java).isEntranceEnabled(this.room)) {
                starCommentShown = true
                if (this.room.streamType == LiveMode.VIDEO) {
                    dataChannel.subscribe(fragment, MainScreenPinnedWidgetLoadedChannel::class.java, AwS579S0100000_17(this, 577))
                } else if (this.room.streamType == LiveMode.SCREEN_RECORD && this.starCommentHolder == null) {
                    val starCommentService = ServiceLocator12.getService(IStarCommentService::class.java)
                    this.starCommentHolder = starCommentService.createEntrance(fragment, dataChannel)
                }
            }
        }
        if (!starCommentShown) {
            dataChannel.update(StarCommentEntranceVisibleEvent::class.java, false)
            if (context != null) {
                ServiceLocator12.getService(IHybridStorageService::class.java)
                    .putValue(context, 0, "star_comment_entrance_visible", null)
            }
        }

        widgetManager.load(AppContextProvider3.roomWidgetService().getRoomWidget())
        widgetManager.load(R.id.uxo, AppContextProvider3.slotService().barrageWidget)
        widgetManager.load(R.id.uxy, AppContextProvider3.slotService().frameSlotWidget)
        widgetManager.load(R.id.i5y, AppContextProvider3.slotService().frameL2SlotWidget)
        widgetManager.load(R.id.ifa, StickerHintWidget::class.java)

        if (!this.room.isStar()) {
            ScreenUtils10.setVisibility(0, this.taskView)
            widgetManager.load(R.id.aty, TaskFinishAnimationWidget::class.java)
        }

        val roomStatus = ServiceLocator12.getService(IRoomFunctionService::class.java).roomStatus
        if (!roomStatus.isRankHidden(this.room.id)) {
            val rankService = ServiceLocator12.getService(IRankService::class.java)
            this.rankWidgetHolder = rankService.createRankEntrance(fragment, dataChannel, PortraitRankEntrance(this), layer2PriorityManager)
        } else {
            layer2PriorityManager.setFirstScreenDone(true)
        }

        widgetManager.load((AppContextProvider3.micRoomService.value as IMicRoomService).getMicRoomBannerClass())

        if (!RoomFeatureUtils.isRestrictedRoom(this.room)) {
            if (RoomFeatureUtils.isGameRoom(this.room)
                || RoomFeatureUtils.isRestrictedRoom(this.room)
                || RoomFeatureUtils.isVoiceRoom(this.room)
                || RoomFeatureUtils.isEventRoom(this.room)) {
                ServiceLocator12.getService(IBannerService::class.java)
                    .loadBannerWidgets(this.room, true, false, widgetManager, dataChannel, fragment)
            }
        }

        val cont = context
        if (cont != null) {
            InteractionWidgetType.SLOT.load(dataChannel, FragmentIconSlotPresenter(cont, fragment))

            InteractionWidgetType.MORE.load(dataChannel, ToolbarMoreBehavior())

            InteractionWidgetType.LIVE_CENTER.load(dataChannel, ToolbarMoreBehavior())

            InteractionWidgetType.SETTING.load(dataChannel, SettingBehavior(cont))

            InteractionWidgetType.INTRO.load(dataChannel, LiveController(cont))

            InteractionWidgetType.LIVE_EVENT.load(dataChannel, LiveEventBehavior(cont))

            InteractionWidgetType.EVENT_PROMOTION.load(dataChannel, EventPromotionBehavior(cont))

            ServiceLocator12.getService(ICommentService::class.java).initComment(cont, dataChannel)

            InteractionWidgetType.COMMERCIAL_CONTENT_TOGGLE.load(dataChannel, CommercialContentToggleBehavior())

            AppContextProvider3.roomFunctionService().onPanelClosed(dataChannel)

            if (FrisbeeTaskIconShowSetting.enable()) {
                InteractionWidgetType.TASK.load(dataChannel, TaskBehavior(cont))
            }

            InteractionWidgetType.MUTE_MIC.load(dataChannel, MuteMicPresenter(fragment))

            if (BroadcastNewStableModeSetting.enable()) {
                InteractionWidgetType.STABLE_MODE.load(dataChannel, StableModeComponent(fragment, dataChannel))
            }

            if (BroadcastNoiseSuppressionSetting.enable()) {
                InteractionWidgetType.NOISE_SUPPRESSION.load(dataChannel, NoiseSuppressionComponent(fragment))
            }

            InteractionWidgetType.TOPICS_DISABLE.load(dataChannel, NoOpWidgetListener())

            if (LiveSubUtils.isSubscriptionEnabled(dataChannel)) {
                ServiceLocator12.getService(ISubscribeService::class.java).getHelper()
                PublicScreenHelper.attachSubscription(dataChannel)
            }

            AnchorServicePlusToolbarHelper.loadBehavior(this.room, dataChannel)

            if (LiveHostAiGeneratedToggleSetting.enable()) {
                InteractionWidgetType.AI_GENERATED.load(dataChannel, DisclosureSwitchBinder())
            }

            if (FloatWindowUtils.isEnabled(dataChannel)) {
                InteractionWidgetType.FLOAT_WINDOW.load(dataChannel, LiveFloatWindowWidget())
            }

            if (LiveAutoPostLivingSetting.getValue()) {
                InteractionWidgetType.LIVE_HIGHLIGHT.load(dataChannel, LiveHighlightBehavior())
            }

            this.fragmentHost.onLayoutReady()
        }
        val billboardService = ServiceLocator12.getService(IBillboardService::class.java)
        billboardService.getBoard(BillboardScene.BROADCAST, 0L).observe(this.fragment, AObserverS181S0200000_17(billboardService, this, 38))

        this.fragmentHost.onDismiss()

        dataChannel.post(DutyGiftChangedEvent::class.java, false)

        ViewUtils5.postDelayed(LiveBroadcastPoorDeviceDelayDurationSetting.value(), TaskLauncher.mainHandler(),
            ARunnableS102S0100000_17(this, 265))

        widgetManager.load(ServiceLocator12.getService(IUnityAnimationService::class.java).getWidgetClass())

        if (!RoomFeatureUtils.isRestrictedRoom(this.room)) {
            widgetManager.load(R.id.ulk, AppContextProvider3.shortTouchWidgetService().getShortTouchWidgetClass(), true, IdHolder2(SystemClock.elapsedRealtime()))
            widgetManager.load(R.id.ull, AppContextProvider3.shortTouchWidgetService().getGoodyBagWidgetClass(), true, IdHolder2(SystemClock.elapsedRealtime()))
        }

        dataChannel.subscribe(fragment, RevenueAuthSuccessEvent::class.java, AwS579S0100000_17(this, 579))

        if (!RoomFeatureUtils.isRestrictedRoom(this.room) && !LiveExtendScreenOfflineSetting.getValue()) {
            val screenWidget = widgetManager.load(R.id.mat, ExtendedScreenWidget::class.java, true)
            extendedScreenWidget = screenWidget
            screenWidget?.setGestureLayout(container)
        }

        AppContextProvider3.subscriptionProvider().getHelper()
        PublicScreenHelper.preload()
        AppContextProvider3.subscriptionProvider().getHelper()
        PublicScreenHelper.prepare()

        widgetManager.load(R.id.gqw, EndWidget())

        if (!SubscribeCodeOfflineSetting.getValue()) {
            ServiceLocator12.getService(ISubscribeService::class.java).getHelper()
            widgetManager.load(R.id.mnr, SubscribeTimeStickerWidget::class.java)
        }
        widgetManager.load(R.id.dzn, ServiceLocator12.getService(IPublicScreenService::class.java).getPinnedWidget())

        if (AnchorPointUtils.isEnabled(this.room)) {
            AppContextProvider3.anchorPointProvider().getAnchorPointService()
            AnchorPointService.start()
        }

        LiveTriggerManager.attachTriggers(fragment, dataChannel)
    }

    public fun bindBanner(service: IBannerService) {
        if (this.bannerWidget == null) {
            this.bannerWidget = widgetManager.load(R.id.xn5, service.getBannerWidget(), true, BannerLoadTime(SystemClock.elapsedRealtime()))
        }
        service.loadBanner(this.fragment, this.room.id, true, false)
    }

    override fun onMessageReceived(message: BaseMessage?) {
        if (message == null) {
            MessageQueue3.onMessageFinish()
            return
        }
        if (message is RoomNotifyMessage) {
            this.dataChannel.post(RoomNotifyEvent::class.java, message)
            return
        }
        if (message is PrivilegeAdvanceMessage) {
            this.dataChannel.post(PrivilegeAnnouncementEvent::class.java, message)
            return
        }
        if (message is PrivilegeDynamicEffectMessage) {
            this.dataChannel.post(TopEffectEvent::class.java, message)
            return
        }
        if (message is OperateToastMessage) {
            if (message.supportDisplayText()) {
                CapsuleMessageTracker.trackReceived(message)
                val displayText: Text = message.baseMessage.displayText
                val defaultPattern: String? = displayText.defaultPattern
                val key: String? = displayText.key
                val localized: String? = if (!TextUtils.isEmpty(key)) {
                    CardNameResolver.getInstance()
                    CardNameResolver.resolve(key)
                } else {
                    null
                }
                val spannable: Spannable = TextRenderer.render(if (!TextUtils.isEmpty(localized)) localized else defaultPattern, displayText, null)
                if (message.delayDuration > 0L) {
                    val mainHandler = BPEAHandler(Looper.getMainLooper())
                    ViewUtils5.postDelayed(message.delayDuration, mainHandler, ARunnableS57S0300000_17(this, spannable, message, 14))
                } else {
                    this.showOperateToast(spannable, message)
                }
            } else {
                CapsuleMessageTracker.trackError(message, "characterParsingError")
            }
            MessageQueue3.onMessageFinish()
            return
        }
        if (message is HostBoardMessage) {
            val service = ServiceLocator12.getService(IBillboardService::class.java)
            service.updateBoard(message.board, BillboardScene.BROADCAST, room)
            MessageQueue3.onMessageFinish()
            return
        }
        MessageQueue3.onMessageFinish()
    }

    override fun bindDataChannel(dataChannel: DataChannel, layoutHelper: InteractionContainer) {
        room = dataChannel.get(RoomChannel::class.java) as Room
        dataChannel.put(FlagFalseStateC::class.java, false)
        dataChannel.update(CommentOrMessageData::class.java, false)
        dataChannel.put(FlagTrueStateC::class.java, true)
        dataChannel.put(FlagFalseStateN::class.java, ToolBarButtonWithTextExperiment.hasText())
        this.dataChannel = dataChannel
        this.controlHelper = layoutHelper
        BroadcastState.active = true
        ClickReportState.reset()
        val roomId = this.room.id
        val ownerUserId = this.room.ownerUserId
        ClickReportState.roomId = roomId
        ClickReportState.ownerId = ownerUserId
        val officialChannelInfo = this.room.officialChannelInfo
        if (officialChannelInfo != null) {
            this.dataChannel.put(GameSettingState::class.java, IntHolder3(officialChannelInfo.linkmicType))
            this.dataChannel.put(OfficialRoleChannel::class.java, OfficialRoleInfo(officialChannelInfo.roleType, officialChannelInfo.existLinkmic))
        }
    }

    public fun showOperateToast(msg: CharSequence, operateMessage: OperateToastMessage) {
        val tagItems: List<TagItem>? = ServiceLocator12.getService(IRoomFunctionService::class.java).parseTagItems(operateMessage.scene)
        if (tagItems != null) {
            val params: HashMap<String, String> = LinkedHashMap()
            for (tag in tagItems) {
                tag.build(operateMessage, params)
            }
            if (!params.isEmpty()) {
                val p = ToastParams()
                p.text = msg.toString()
                p.context = DisplayUtils3.getHostContext()
                p.key = operateMessage.baseMessage?.displayText?.key
                p.duration = operateMessage.displayDuration
                p.dynamic = true
                p.params = params
                p.dataChannel = dataChannel
                ToastUtils.showWithParams(p)
                return
            }
        }
        ToastUtils.showWithDuration(operateMessage.displayDuration, DisplayUtils3.getHostContext(), msg.toString())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (LiveAvoidNotifySetting.enable()) {
            ServiceLocator12.getService(IBusinessAvoidConflictNotifyService::class.java).register(this.fragment, this.dataChannel)
        }
        ServiceLocator12.getService(ILiveNotifyService::class.java).init(context, this.dataChannel, AwS579S0100000_17(this, 588),
            AFwS295S0000000_17.`get$arr$`(7), NotifyConfigProvider(), NotifyEventCallback())
        ServiceLocator12.getService(IBusinessAvoidanceService::class.java).clearAvoidance(dataChannel)

        if (LivesdkMockBackgroundWhiteSetting.getValue()) {
            MockBackgroundRegistry.values
        }
        StateProperty.changeLivePropertyBySetState("portrait")
        SegmentLocalLUTPanel.getInstance().setState(0)
        BroadcastTimeTracker.setProvider(BroadcastTimeProvider())
        TimeUtils3.init(context)
        GuideManager.onPageEnter(TaskLauncher.mainHandler(), PageType16.EVENT_PAGE_BROADCAST, dataChannel)
        PageEventTracker.initialize(fragment, PageType16.EVENT_PAGE_BROADCAST, dataChannel)
        AppContextProvider3.toolbarService().bindToolbar(context, fragment, dataChannel)
        if (LiveNotifyMessageFrequencySetting.enable()) {
            FrequencyControl.init(this.room.quotaConfig, null, null, 0L, PageType16.EVENT_PAGE_BROADCAST, this.room.id)
        }
        val noticeFcConfig = this.room.noticeFcConfig
        val roomId = this.room.id
        val limiter = NotificationFrequencyLimiter.limiters().get(1) as FrequencyLimiter?
        if (limiter != null) {
            limiter.updateQuotaConfig(noticeFcConfig, 2, roomId)
        }
        AppContextProvider3.toolbarService().openToolbarPanel(if (LiveToolbarReuseOptimizeSetting.enable()) 5 else 7, context)
        view.setFitsSystemWindows(true)
        HandlerHook.viewPost(view, ARunnableS83S0200000_17(view, this, 69))
        if (this.room.mosaicStatus == 1) {
            ViewUtils5.setVisibility(mosaicTextView, 0)
        }
        if (this.shareMessageListener == null) {
            val listener = AppContextProvider3.roomWidgetService().createShareMessageListener()
            val messageManager = AppContextProvider3.messageService().get(this.room.id)
            val stats = this.room.stats
            listener.bind(dataChannel, messageManager, if (stats != null) stats.shareCount else 0)
            this.shareMessageListener = listener
        }
        val authStatus = this.room.roomAuthStatus
        if (authStatus != null && authStatus.chatSubOnly) {
            val fansClubService = ServiceLocator12.getService(IFansClubService::class.java)
            val subSplitStatus = this.room.owner?.subscribeInfo?.subSplitStatus
            ToastUtils.showRes(if (fansClubService.isSubSplit(subSplitStatus)) R.string.xn_ else R.string.pua)
        }

        userManageCallback = (AppContextProvider3.userManageService.value as IUserManageService)
            .createUserManageController(fragment, dataChannel, disposables)
        AppContextProvider3.profileService().bindProfile(context, fragment, dataChannel, true, fragment)
        BroadcastGuideBinder(fragment, dataChannel)
        AppContextProvider3.browserService().bindBrowser(fragment, dataChannel, true, fragment)
        AppContextProvider3.barrageService().bindBarrage(fragment, dataChannel, container)
        PublicScreenBinder(fragment, dataChannel)
        EffectMessageHandler.getStickerLogManager().attachFragment(fragment, dataChannel)

        if (ActivityUtils4.isActivityFinishing(context)) {
            val dialogController = pageViewModel.value as RoomDialogController?
            if (dialogController != null) {
                dialogController.attach(fragment.childFragmentManager)
            }
            val dialogController2 = pageViewModel.value as RoomDialogController?
            if (dialogController2 != null) {
                dialogController2.start(this.room.id)
            }
        }

        val performanceManager = PerformanceMonitor.manager
        val startRoomId = this.room.id
        this.room.ownerUserId
        performanceManager.onRoomStart(startRoomId)

        AppContextProvider3.roomFunctionService().initRoomFeatures(fragment, this.room, dataChannel, false)
        AppContextProvider3.roomFunctionService().attachFragment(fragment, this.room, dataChannel)
        AppContextProvider3.bannerService().dismissBanner(this.room, dataChannel)
        ServiceLocator12.getService(IGiftService::class.java).initPublicScreenConfiguration()
        ServiceLocator12.getService(IBroadcastService::class.java).initPublicScreenConfiguration()
        ServiceLocator12.getService(IInteractService::class.java).initPublicScreenConfiguration()
        ServiceLocator12.getService(IQAService::class.java).initPublicScreenConfiguration()
        ServiceLocator12.getService(IGameService::class.java).initPublicScreenConfiguration()
        ServiceLocator12.getService(ISubscribeService::class.java).getHelper().initPublicScreen()
        ServiceLocator12.getService(IStarCommentService::class.java).initPublicScreenConfiguration()
        ServiceLocator12.getService(IPcsService::class.java).getPcsHelper().initPublicScreen()
        ServiceLocator12.getService(IRoomFunctionService::class.java).initPublicScreenConfiguration()
        ServiceLocator12.getService(IRoomFunctionService::class.java).releaseResources()
        ServiceLocator12.getService(IAdminSettingService::class.java).dismissAdminSettingDialogs()

        AppContextProvider3.publicScreenService().attach(this.room, dataChannel, fragment)
        AppContextProvider3.publicScreenService().initMessages(this.room, dataChannel)
        AppContextProvider3.subscriptionProvider().getHelper()
        PublicScreenHelper.attach(this.room, dataChannel, fragment)
        AppContextProvider3.anchorPointProvider().getAnchorPointService()
        val batchRequest = this.shareBatchRequest
        if (batchRequest != null) {
            val requestDelay = PostponeRequestBatchShareListSetting.getValue()
            if (requestDelay <= 0) {
                batchRequest.request(this.room.id, this.fragment, null)
            } else {
                HandlerHook.viewPostDelay(view, ARunnableS102S0100000_17(this, 269),
                    TimeUnit.SECONDS.toMillis(requestDelay.toLong()))
            }
        }
        @Suppress("UNCHECKED_CAST")
        var slotParams = dataChannel.get(HashMapStateB::class.java) as HashMap<String, String>?
        if (slotParams == null) {
            slotParams = HashMap()
            dataChannel.put(HashMapStateB::class.java, slotParams)
        }
        slotParams["param_live_slot_start_time_long"] = SystemClock.uptimeMillis().toString()
        val followStateManager = FollowStateManager.getInstance()
        followStateManager.reset()
        followStateManager.enabled = true
        TooltipLog.debug("BBToolTip", "start delay")
        val autoShareConfig = BulletinBoardState.autoShareConfig
        if (autoShareConfig != null) {
            val switchStatus = autoShareConfig.switchStatus
            if (switchStatus > 0) {
                BulletinBoardState.shareState = 1
                if (switchStatus == 2) {
                    UiThreadUtils.postDelayed(ARunnableS102S0100000_17(this, 270), 10000L)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val helper = extendedHelper
        if (helper != null) {
            val resultHolder = helper.resultHolder
            if (resultHolder != null) {
                resultHolder.resultHandler.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
