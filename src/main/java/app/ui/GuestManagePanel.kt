package app.ui

import Y.ACListenerS132S0100000_13
import Y.ATListenerS435S0100000_13
import Y.AcS484S0100000_13
import Y.AcS76S1200000_13
import Y.AcS99S1100000_13

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkReceiveEnlargeMessageEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorMuteGuestSuccessEvent
import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorMuteGuestOp
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AudioStateChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.InvokeGiftPanelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ModeratorMuteGuestOp
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestV3GuestOpenLiveSettingEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveUserMediaEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForAnchorDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForMaskEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestDisconnectByWindowWithConfirmEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.privilege.voicewave.MultiGuestVoiceWaveSettingSheet
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.multilive.model.GetUserPlaySettingsParams
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt
import com.bytedance.android.livesdk.dataChannel.MemberMessageChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEarFeedbackSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFollowBackGuideSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

class GuestManagePanel(
    val context: Context,
    val zoomStateView: ZoomStateView?,
    val guestUser: User,
    val linkId: String,
    val dataChannel: DataChannel?,
    val requestPage: String = "guest_control_popup_panel",
    val actions: LinkMicActionConfig = DefaultPanelActions.create()
) : BasePopupWindow(), ItemActionListener5 {

    // region state
    var isPausedForAnchorDialog = false
    var isPausedForMask = false
    var isMicClickable = false
    var followStatus: Long? = null

    @InjectKey(name = "MULTI_GUEST_DATA_HOLDER")
    lateinit var multiGuestDataHolder: MultiGuestDataHolder

    @InjectKey(name = "ZOOM_SERVICE")
    var oZoomService: ZoomService2? = null
    // endregion

    // region other field
    val logTag = "Zoom/MultiGuestGiftLeaf"
    val guestPanelView = GuestPanelView()
    val isTabletLayout: Boolean
    val panelRoot: ViewGroup
    val itemAdapter: EmoteAdapter
    val anchorUser: User
    val eventBus: EventBus28
    val currentRoom: Room?
    var linkedVideoState = 1
    var linkedGuestSlot = 1
    var isAdminGuest = false
    val linkRoomEventListener: LinkRoomEventListener
    val interactListener: AdminCheckListener
    // endregion

    // region views
    var itemList: RecyclerView? = null
    lateinit var roundCornerView: AvatarView9
    lateinit var nameView: ScalableTextView2
    lateinit var avatarView: AvatarView6
    lateinit var statusView: ScalableTextView2
    lateinit var followIcon: LiveIconView
    var moreView: ViewGroup? = null
    var lifecycleOwner: LifecycleOwner? = null
    // endregion

    // region init
    init {
        isTabletLayout = FeatureSwitch9.isTabletMode() || FeatureGate65.isEnabled()
        val columnSize = if (isTabletLayout) 4 else 5

        @LayoutRes val layoutId: Int
        if (isTabletLayout) {
            layoutId = R.layout.h9n
            panelRoot = (ViewUtils2.inflate(ViewUtils2.layoutInflater(context), layoutId, null, false) as ViewGroup)
        } else {
            layoutId = R.layout.h9m
            panelRoot = (ViewUtils2.inflate(ViewUtils2.layoutInflater(context), layoutId, null, false) as ViewGroup)
        }

        itemAdapter = EmoteAdapter()
        itemAdapter.setHasStableIds(true)

        anchorUser = UserService.getInstance().user().getCurrentUser()
        eventBus = EventBus28()
        currentRoom = DataChannelGlobal.get(RoomKey::class.java)

        val userAttr = UserService.getInstance().user().getCurrentUser().userAttr
        isAdminGuest = (userAttr != null && userAttr.isAdmin && !AnchorRoleHelper.hasModeratorPermission())

        linkRoomEventListener = LinkRoomEventListener(this)
        interactListener = AdminCheckListener(this)
        ServiceRegistry.inject(this)

        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        contentView = panelRoot
        isOutsideTouchable = true
        isFocusable = true
        animationStyle = R.style.afx

        if (isTabletLayout) {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setTouchInterceptor(ATListenerS435S0100000_13(this, 7))
        }

        itemList = panelRoot.findViewById(R.id.egn)
        roundCornerView = panelRoot.findViewById(R.id.ktr)
        nameView = panelRoot.findViewById(R.id.xeu)
        avatarView = panelRoot.findViewById(R.id.i0l)
        statusView = panelRoot.findViewById(R.id.yr4)
        followIcon = panelRoot.findViewById(R.id.kzg)
        moreView = panelRoot.findViewById(R.id.egu)

        lifecycleOwner = ActivityUtils4.getLifecycleOwner(context, false)
        ImageLoader4.get().load(guestUser.avatarThumb?.urls).run {
            progressiveEnabled = true
            placeholderResId = R.drawable.el7
            into(roundCornerView)
        }
        nameView.text = UserNameFormatter.getDisplayName(guestUser)

        guestPanelView.followAnimView = avatarView
        guestPanelView.followContainer = moreView
        val followSetting = MultiGuestFollowBackGuideSetting.INSTANCE
        if (followSetting.enableManagePanelFollowOpt()) {
            guestPanelView.followIconView = guestPanelView.followContainer?.findViewById(R.id.l1w)
            guestPanelView.followTextView = guestPanelView.followContainer?.findViewById(R.id.yun)
        } else if (!followSetting.enableManagePanelFollowOpt()) {
            guestPanelView.followAnimView?.let {
                val builder = ImageControllers.newBuilder()
                builder.setUri(
                    ResourcePaths.resolve(
                        ResourceConfig2.pickByHostSetting("tiktok_live_interaction_resource", "tiktok_live_interaction_demand_1"),
                        "ttlive_rank_follow_anim.webp"
                    )
                )
                builder.controllerListener = AnimatableSetterListener(guestPanelView, 1)
                it.setController(builder.build())
            }
        }
        refreshFollowState()

        if (isTabletLayout) {
            itemAdapter.register(
                ActionItem11::class.java,
                GuestPlaceholderAdapter(this)
            )
        } else {
            itemAdapter.register(
                ActionItem11::class.java,
                GuestItemAdapter(this)
            )
        }
        itemList?.let { list ->
            list.layoutManager = if (SwitchSpotUtils.isSwitchSpotEnabled(FeatureSwitch9.isAnchorSide())) {
                GridLayoutManager(context, columnSize)
            } else {
                FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                    LJJII(1)
                    LJJIFFI(0)
                    LJJI(4)
                    LJJIII(if (!isTabletLayout) 3 else 0)
                }
            }
        }
        itemList?.adapter = itemAdapter
        itemList?.addItemDecoration(BottomSpaceDecoration3(DisplayUtils3.dpToPx(8f).toInt()))
        if (isTabletLayout) {
            itemList?.addItemDecoration(LeftSpaceDecoration(DisplayUtils3.dpToPx(8f).toInt()))
        }

        val emoteList = ItemArrayList()
        for (itemKey in actions.keys) {
            when (itemKey) {
                "double_zoom" ->
                    addIfVisible(emoteList, createZoomItem())
                "voice_ring" ->
                    addIfVisible(
                        emoteList,
                        ActionItem11(
                            R.id.eim,
                            R.id.x2f,
                            DisplayUtils3.getString(R.string.wdq),
                            1.0f,
                            R.id.jpn,
                            ThemeUtils2.resolveIcon(R.attr.e8v, context),
                            1.0f,
                            true
                        )
                    )
                "count_down" ->
                    addIfVisible(
                        emoteList,
                        if (CoHostUtilKt.isZoomFeatureOn() && CountDownSettingHelper.isCountDownEnabled()) {
                            ActionItem11(
                                R.id.egf,
                                R.id.wwx,
                                DisplayUtils3.getString(R.string.p06),
                                1.0f,
                                R.id.jkg,
                                getThemeAttr("countdown", null),
                                1.0f,
                                true
                            )
                        } else {
                            null
                        }
                    )
                "gift" -> {
                    val isEnableGift = dataChannel?.get(RoomChannel::class.java)?.roomAuthStatus?.isEnableGift()
                    val scaleAlpha = if (BooleanExt.isTrue(isEnableGift)) 1.0f else 0.5f
                    addIfVisible(
                        emoteList,
                        ActionItem11(
                            R.id.egw,
                            R.id.wxr,
                            DisplayUtils3.getString(R.string.p08),
                            scaleAlpha,
                            R.id.jld,
                            getThemeAttr("gift", null),
                            scaleAlpha,
                            true
                        )
                    )
                }
                "zoom" ->
                    addIfVisible(emoteList, createZoomActionItem())
                "audio" ->
                    addIfVisible(emoteList, createAudioItem())
                "video" ->
                    addIfVisible(emoteList, createVideoItem())
                "setting" ->
                    addIfVisible(
                        emoteList,
                        ActionItem11(
                            R.id.ei1,
                            R.id.x12,
                            DisplayUtils3.getString(R.string.wmr),
                            1.0f,
                            R.id.jo9,
                            ThemeUtils2.resolveIcon(R.attr.dw5, context),
                            1.0f,
                            true
                        )
                    )
                "switch_spot" -> {
                    if (CoHostUtilKt.isZoomFeatureOn() && SwitchSpotUtils.isSwitchSpotEnabled(
                            FeatureSwitch9.isAnchorSide()
                        )
                    ) {
                        val isOnSwitchSpot = !isOnSwitchSpot()
                        val drawable = ThemeUtils2.resolveIcon(R.attr.cnj, context)
                        val alpha = if (isOnSwitchSpot) 1.0f else 0.5f
                        val text = DisplayUtils3.getString(R.string.w8v)
                        reportSwitchSpot("show")
                        addIfVisible(
                            emoteList,
                            ActionItem11(
                                R.id.ei9,
                                R.id.x1q,
                                text,
                                alpha,
                                R.id.joq,
                                drawable,
                                alpha,
                                true,
                                RedDotExtensionKt.hasRedDot(RedDotType2.MULTI_GUEST_SWITCH_SPOT_RED_DOT)
                            )
                        )
                    }
                }
            }
        }
        itemAdapter.items = emoteList
        itemAdapter.notifyDataSetChanged()

        val followClickListener = ACListenerS132S0100000_13(this, 231)
        guestPanelView.followAnimView?.let { ViewUtils2.setAvatarClick(it, followClickListener) }
        guestPanelView.followContainer?.let { ViewUtils2.setGroupClick(it, followClickListener) }
        ViewUtils2.setTextClick(nameView, ACListenerS132S0100000_13(this, 232))
        ViewUtils2.setImageClick(roundCornerView, ACListenerS132S0100000_13(this, 233))
        ViewUtils2.setTextClick(statusView, ACListenerS132S0100000_13(this, 234))
        ViewUtils2.setIconClick(followIcon, ACListenerS132S0100000_13(this, 235))

        eventBus.add(FollowHelper.observe(FollowChangeObserver(this)))
        ServiceLocator7.get().addListener(linkRoomEventListener)
        setOnDismissListener(GuestManagePanelDismissListener(this))
        if (lifecycleOwner != null) {
            dataChannel?.let { channel ->
                channel.observe(
                    MultiLiveUserMediaEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1100)
                )
                channel.observe(
                    MemberMessageChannel::class.java,
                    this,
                    AwS575S0100000_13(this, 1101)
                )
                channel.observe(
                    LinkReceiveEnlargeMessageEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1090)
                )
                channel.observe(
                    ZoomedPositionsUpdateEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1091)
                )
                channel.observe(
                    PlayerPauseLiveForAnchorDialogEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1092)
                )
                channel.observe(
                    PlayerPauseLiveForMaskEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1093)
                )
                channel.observe(
                    AudioStateChangeEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1094)
                )
                channel.observe(
                    MicClickableEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1095)
                )
                channel.observe(
                    MultiGuestAnchorMuteGuestSuccessEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 1096)
                )
            }
        }
        TTLiveService.getLiveService(IInteractService::class.java).addLinkListener(interactListener)
        if (dataChannel?.get(ConfirmDialogBuilder::class.java) == null) {
            CountDownServiceHelper.getService()?.let {
                val params = GetUserPlaySettingsParams().apply {
                    settingKeys = listOf(
                        "countdown_duration",
                        "countdown_auto_expand",
                        "countdown_target_score"
                    )
                }
                it.fetchUserPlaySettings(params, AwS575S0100000_13(this, 1097))
            }
        }
    }
    // endregion

    override fun onActionClick(actionId: Int) {
        if (actionId == R.id.jld) {
            val currentUser = UserService.getInstance().user().getCurrentUser()
            val userType = if (!AudioStateHelper.isAnchorUser(currentUser)) 1 else 0
            ManagePanelReporter.report(userType, "click", guestUser.id.toString(), linkId, requestPage)

            if (zoomStateView == null) {
                dataChannel?.post(
                    InvokeGiftPanelEvent::class.java,
                    GiftPanelRequest(
                        guestUser,
                        linkId,
                        if (requestPage == "guest_control_popup_panel" && !FeatureSwitch9.isPanelOptEnabled()) "guest_profile_bar" else requestPage
                    )
                )
            } else {
                zoomStateView.openGiftPanel(
                    if (requestPage == "guest_control_popup_panel" && !FeatureSwitch9.isPanelOptEnabled()) "guest_profile_bar" else requestPage
                )
            }

            if (BooleanExt.isTrue(currentRoom?.roomAuthStatus?.isEnableGift())) {
                dismiss()
            }
        } else if (actionId == R.id.jmj) {
            val muteLink = TTLiveService.getLiveService(IInteractService::class.java)
                .isLinkMicDisabled(currentRoom?.id?.toString())
            if (muteLink) {
                ToastUtils.show(R.string.owt)
                return
            }

            val info = findLinkPlayerInfo(guestUser)
            val interactId = info?.mInteractIdStr
            if (interactId != null) {
                if (multiGuestDataHolder.getMediaState(interactId) == 2) {
                    ToastUtils.show(R.string.owt)
                    return
                }
                val linkLayoutState = multiGuestDataHolder.getLinkState(interactId)
                if (linkLayoutState == 4 || linkLayoutState == 3) {
                    ToastUtils.show(R.string.owt)
                    return
                }
            }

            if (isSelfUser(guestUser)) {
                if (AudioStateHelper.isInteractionBlocked()) return
                if (multiGuestDataHolder.isOnMic) {
                    multiGuestDataHolder.isAudioOn = !multiGuestDataHolder.isAudioOn
                    dataChannel?.post(
                        MultiLiveGuestMuteAudioEvent::class.java,
                        GuestMuteAudioParam(multiGuestDataHolder.isAudioOn, "business_mute_manage_panel")
                    )
                    MultiGuestReporter.reportMuteClick(
                        multiGuestDataHolder.sceneId,
                        multiGuestDataHolder.linkSessionId,
                        "guest_connection_panel",
                        !multiGuestDataHolder.isAudioOn
                    )
                    MultiGuestDurationLogHelper.log("")
                } else {
                    if (LinkStateUtils.getLinkState(ServiceLocator7.get()) != 5) {
                        ToastUtils.show(R.string.owj)
                        UserStatusTracker.track(
                            "pm_mic_occupy_before_live_guest_toast",
                            "guest_connection_preview_pannel"
                        )
                    } else {
                        ToastUtils.show(R.string.owk)
                        UserStatusTracker.track(
                            "pm_mic_occupy_during_live_toast",
                            "guest_connection"
                        )
                    }
                }
                return
            }
            if (isAdminGuest) {
                ToastUtils.show(R.string.p0l)
                return
            }
            if (AudioStateHelper.isInteractionBlocked()) {
                return
            } else {
                val audioState = linkedGuestSlot
                if (FeatureSwitch9.isAnchorSide()) {
                    DataChannelGlobal.postGlobal(
                        AnchorMuteGuestOp::class.java,
                        AnchorMuteGuestParam(audioState, guestUser, false)
                    )
                } else {
                    dataChannel?.post(
                        ModeratorMuteGuestOp::class.java,
                        ModeratorMuteGuestParam(audioState, guestUser, false)
                    )
                }
            }
        } else if (actionId == R.id.jjs) {
            if (isAdminGuest) {
                ToastUtils.show(R.string.p0l)
                return
            }
            if (AudioStateHelper.isInteractionBlocked()) {
                return
            } else {
                val videoState = linkedVideoState
                if (AvatarAbilityGate.isVideoRestricted()) {
                    ToastUtils.show(R.string.uio)
                    MultiGuestDowngradeUtil.onVideoRestricted()
                } else if (FeatureSwitch9.isAnchorSide()) {
                    DataChannelGlobal.postGlobal(
                        AnchorMuteGuestOp::class.java,
                        AnchorMuteGuestParam(videoState, guestUser, true)
                    )
                } else {
                    dataChannel?.post(
                        ModeratorMuteGuestOp::class.java,
                        ModeratorMuteGuestParam(videoState, guestUser, true)
                    )
                }
            }
        } else if (actionId == R.id.jl9) {
            if (isAdminGuest && !isSelfUser(guestUser)) {
                ToastUtils.show(R.string.p0l)
                return
            }
            if (AudioStateHelper.isInteractionBlocked()) return
            if (ZoomViewerLimit.isInViewerLimit(dataChannel) && !ZoomViewerLimit.isViewerLimitExempt(dataChannel)) {
                LiveLog.warn("MultiGuestManagePanel", "[onZoomClick] isInViewerLimit")
                ToastUtils.show(R.string.q0a)
                return
            }
            val soloUserId = findLinkPlayerInfo(guestUser)?.mInteractIdStr ?: return
            val zoomService = oZoomService ?: return

            if (TTLiveService.getLiveService(IRoomFunctionService::class.java).isDrawFunctionOn(dataChannel) &&
                FeatureSwitch9.isAnchorSide() &&
                zoomService.getZoomState(soloUserId) != ZoomState2.CAN_ZOOM_TO_MIN
            ) {
                ToastUtils.show(R.string.nof)
                val eventBuilder = EventFactory.create("livesdk_draw_function_conflict_toast_show").apply {
                    withDataChannel(dataChannel)
                    put(AnchorRoleHelper.moderatorFlag(), "is_multi_guest_moderator")
                    put("guest_connection_icon", "click_position")
                    put("guest_connection_enlarge_screen", "function_type")
                }
                eventBuilder.send()
                return
            }
            LiveLogger2.get().log(logTag, mapOf("action" to "onZoomClick", "step" to "entrance"))
            if (!AudioStateHelper.isAnchorId(guestUser.id)) {
                GuestScreenReporter.reportZoom(
                    getSpotStatusCode(),
                    getOwnerIdString(),
                    guestUser.id.toString(),
                    "click",
                    "guest",
                    requestPage
                )
            }

            val isZoomToMin = zoomService.getZoomState(soloUserId) == ZoomState2.CAN_ZOOM_TO_MIN
            if (isSelfUser(guestUser) && FeatureGate65.isEnabled() && isZoomToMin) {
                val dialogBuilder = AlertDialogBuilder(context).apply {
                    setTitle(R.string.p_1)
                    setMessage(R.string.oyp)
                    setNegativeButton(R.string.p9y, ZoomMinCancelListener)
                    setPositiveButton(R.string.p9x, AcS76S1200000_13(zoomService, soloUserId, this@GuestManagePanel, 2))
                    dismissListener = DialogDismissWrapper(AwS575S0100000_13(this@GuestManagePanel, 1099))
                }
                ViewUtils2.showDialog(dialogBuilder.create())
                return
            }

            if (zoomService.getZoomState(soloUserId) == ZoomState2.ZOOM_DISABLED) {
                LiveLogger2.get().log(logTag, mapOf("action" to "onZoomClick", "step" to "zoomDisabled"))
                ToastUtils.showText(DisplayUtils3.formatString(R.string.p_4, UserNameFormatter.getDisplayName(guestUser)))
                ZoomResultReporter.report(0, "zoom", "zoom_status_disable", 0L, "guest", "zoom_status_disable", "")
                return
            }

            if (isLiveShowOn()) {
                LiveLogger2.get().log(logTag, mapOf("action" to "onZoomClick", "step" to "zoomDisabled"))
                ZoomResultReporter.report(0, "zoom", if (isZoomToMin) "zoom_min" else "zoom_max", 0L, "guest", "live_show", "")
                ToastUtils.show(R.string.p9d)
                return
            }

            val shouldShowConfirmDialog = zoomService.hasZoomedGuest() &&
                zoomService.getZoomedInteractId() != soloUserId &&
                !ZoomSourceGate.isReplaceAllowed()

            if (shouldShowConfirmDialog) {
                LiveLogger2.get().log(logTag, mapOf("action" to "onZoomClick", "step" to "showDialog"))
                val zoomedId = zoomService.getZoomedInteractId() ?: ""
                val zoomedInfo = getLinkedUserManager()?.findByInteractId(zoomedId)
                    ?: getGuestUserManagerMap()?.findByInteractId(zoomedId)?.let {
                        LinkPlayerInfo().apply {
                            mInteractIdStr = it.linkMicId
                            mUser = it.user
                        }
                    }
                val dialogBuilder = AlertDialogBuilder(context).apply {
                    title = DisplayUtils3.formatString(R.string.p_8, UserNameFormatter.getDisplayName(guestUser))
                    setMessageText(
                        DisplayUtils3.formatString(
                            R.string.p_7,
                            UserNameFormatter.getDisplayName(zoomedInfo?.mUser),
                            UserNameFormatter.getDisplayName(guestUser)
                        )
                    )
                    setNegativeButton(R.string.p_6, ZoomMaxCancelListener)
                    setPositiveButton(R.string.p_5, AcS99S1100000_13(soloUserId, this@GuestManagePanel, 2))
                }
                ViewUtils2.showDialog(dialogBuilder.create())
                return
            }

            LiveLogger2.get().log(logTag, mapOf("action" to "onZoomClick", "step" to "directZoom"))

            val currentZoomState = zoomService.getZoomState(soloUserId)

            performZoom(soloUserId, null, currentZoomState == ZoomState2.CAN_ZOOM_TO_MIN, true, false, true)
        } else if (actionId == R.id.jkg) {
            if (AudioStateHelper.isInteractionBlocked()) return
            val ability = AbilityProvider.get()
            BooleanExt.orFalse(ability?.tryUse("count_down_single", AwS540S0100000_13(this, 1032), null))
        } else if (actionId == R.id.jku) {
            val isZoomed = oZoomService?.getZoomedPositions()?.any {
                it.matches(linkId)
            } == true
            val isReportFailure: Boolean
            if (isLiveShowOn()) {
                ZoomResultReporter.report(0, "zoom", "zoom_max", 0L, "guest", "live_show", "")
                ToastUtils.showText(
                    DisplayUtils3.getString(
                        R.string.w6i
                    )
                )
                isReportFailure = true
            } else if ((oZoomService?.getZoomedPositions()?.size ?: 0) < 1) {
                ToastUtils.showText(
                    DisplayUtils3.getString(
                        R.string.w6g
                    )
                )
                isReportFailure = true
            } else if ((oZoomService?.getZoomedPositions()?.size ?: 0) >= 2 && !isZoomed) {
                ToastUtils.showText(
                    DisplayUtils3.getString(
                        R.string.w6h
                    )
                )
                isReportFailure = true
            } else if (TTLiveService.getLiveService(IRoomFunctionService::class.java).isDrawFunctionOn(dataChannel)) {
                ToastUtils.show(R.string.w6e)
                isReportFailure = true
            } else if ((oZoomService?.getZoomState(linkId) ?: ZoomState2.ZOOM_DISABLED) == ZoomState2.CAN_ZOOM_TO_MAX) {
                performZoom(linkId, null, false, false, false, true)
                isReportFailure = false
            } else {
                isReportFailure = true
            }
            MultiGuestExpandReporter.reportDoubleZoom(
                "click",
                guestUser.id,
                requestPage,
                isReportFailure,
                false
            )
        } else if (actionId == R.id.joq) {
            if (AudioStateHelper.isInteractionBlocked()) return
            reportSwitchSpot("click")
            SwitchSpotDialogFragment._pnsPageId
            val guestSpot = GuestLayoutHelper.get().getCurrentLayout().getSpots().find {
                it.posIdentity?.value == linkId
            }
            SwitchSpotHelper.showSwitchDialog(guestSpot, dataChannel, null, AwS575S0100000_13(this, 1098))
        } else if (actionId == R.id.jpn) {
            dataChannel?.get(FragmentManagerKey::class.java)?.let {
                if (!TTLiveService.getLiveService(IHostAppContext::class.java).isOffline()) {
                    runCatching {
                        SheetLauncher.show(
                            it,
                            MultiGuestVoiceWaveSettingSheet::class.java,
                            "multi_guest_voice_wave_setting",
                            null,
                            null
                        )
                    }
                } else {
                    SheetLauncher.show(
                        it,
                        MultiGuestVoiceWaveSettingSheet::class.java,
                        "multi_guest_voice_wave_setting",
                        null,
                        null
                    )
                }
            }

            AudioRingReporter.report(CompetitionUtils.currentUserId(), "click")
        } else if (actionId == R.id.jo9) {
            if (LiveSdkMultiGuestEarFeedbackSetting.isEnable()) {
                dataChannel?.post(MultiGuestV3GuestOpenLiveSettingEvent::class.java, OpenLiveSettingParam(true))
                MultiGuestInviteTracker.reportSettingClick("live_setting")
            } else {
                dataChannel?.post(MultiGuestV3GuestOpenLiveSettingEvent::class.java, OpenLiveSettingParam(false))
                MultiGuestInviteTracker.reportSettingClick("live_status")
            }
        }
    }

    fun createAudioItem(): ActionItem11 {
        val linkUser = findLinkPlayerInfo(guestUser)
        val interactId = linkUser?.mInteractIdStr
        val isStartZoom = multiGuestDataHolder.getMediaState(interactId) == 2

        linkedGuestSlot = if (isSelfUser(guestUser)) {
            if (multiGuestDataHolder.isAudioOn) 1 else 2
        } else {
            AudioStateHelper.getAudioState(linkUser, multiGuestDataHolder)
        }

        // 4 and 3 are link states in which the audio toggle is locked
        val isLinkLocked = linkUser?.mInteractIdStr?.let {
            val linkLayoutState = multiGuestDataHolder.getLinkState(it)
            linkLayoutState == 4 || linkLayoutState == 3
        } ?: false

        var res: Drawable? = getThemeAttr("audio", ZoomStateType.ON)
        val isMicDisabled = if (!isStartZoom) {
            val room = DataChannelGlobal.get(RoomKey::class.java)
            TTLiveService.getLiveService(IInteractService::class.java).isLinkMicDisabled(room?.id?.toString())
        } else true

        val text = if (FeatureSwitch9.isPanelOptEnabled() && !isLinkLocked) {
            when (linkedGuestSlot) {
                1 -> DisplayUtils3.getString(R.string.p9m)
                2 -> DisplayUtils3.getString(R.string.p9n)
                else -> DisplayUtils3.getString(R.string.p09)
            }
        } else {
            DisplayUtils3.getString(R.string.p09)
        }

        val alpha: Float
        if (!isLinkLocked) {
            when (linkedGuestSlot) {
                1 -> {
                    res = getThemeAttr("audio", ZoomStateType.ON)
                    alpha = if (!isMicDisabled && (!isAdminGuest || isSelfUser(guestUser))) 1.0f else 0.5f
                }
                2 -> {
                    res = getThemeAttr("audio", ZoomStateType.OFF)
                    alpha = if (!isMicDisabled && (!isAdminGuest || isSelfUser(guestUser))) 1.0f else 0.5f
                }
                else -> {
                    alpha = 1.0f
                }
            }
        } else {
            res = ResourceUtils.getDrawable(R.drawable.eoi)
            alpha = 1.0f
        }
        return ActionItem11(R.id.ehi, R.id.wzv, text, alpha, R.id.jmj, res, alpha, true)
    }

    fun getLinkedUserManager(): LinkUserManager<LinkPlayerInfo, MultiLiveGuestInfoList>? {
        if (AudioStateHelper.isAnchorUser(anchorUser)) {
            val holder = ServiceRegistry.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
            if (holder is AnchorUserManagerHolder) {
                return holder.getUserManager()
            }
        } else {
            val holder = ServiceRegistry.get("MULTI_GUEST_V3_MODERATOR_USER_MANAGER")
            if (holder is ModeratorUserManagerHolder) {
                return holder.getUserManager()
            }
        }
        return null
    }

    fun getGuestUserManagerMap(): LinkUserManager<LinkListUser, LinkMessage>? {
        if (isSelfUser(guestUser)) {
            val holder = ServiceRegistry.get("MULTI_GUEST_V3_GUEST_USER_MANAGER")
            if (holder is GuestUserManagerHolder) {
                return holder.getUserManager()
            }
        }
        return null
    }

    fun createZoomItem(): ActionItem11? {
        if (!CoHostUtilKt.isZoomFeatureOn()) {
            return null
        }
        val isAnchorSide = FeatureSwitch9.isAnchorSide()
        if (!PosIdentityHelper.supportsDoubleZoom(isAnchorSide)) {
            return null
        }

        val itemCount = oZoomService?.getZoomedPositions()?.size ?: 0
        val theme = getThemeAttr("zoom x2", null)
        val scaleAlpha: Float
        if (isLiveShowOn()) {
            scaleAlpha = 0.5f
        } else {
            scaleAlpha = if ((oZoomService?.getZoomState(linkId) ?: ZoomState2.ZOOM_DISABLED) == ZoomState2.CAN_ZOOM_TO_MAX &&
                itemCount >= 1 && itemCount < 2 &&
                !TTLiveService.getLiveService(IRoomFunctionService::class.java).isDrawFunctionOn(dataChannel)
            ) {
                1f
            } else {
                0.5f
            }
        }
        val isReportFailure: Boolean = scaleAlpha == 0.5f

        MultiGuestExpandReporter.reportDoubleZoom(
            "show",
            guestUser.id,
            requestPage,
            isReportFailure,
            false
        )

        return ActionItem11(
            R.id.egm,
            R.id.wx7,
            DisplayUtils3.getString(R.string.w6f),
            scaleAlpha,
            R.id.jku,
            theme,
            scaleAlpha,
            true
        )
    }

    // Status code reported with zoom events: 2 spot owner, 1 spot other, 3 zoomed guest, 0 otherwise
    fun getSpotStatusCode(): Int {
        if (BooleanExt.isTrue(oZoomService?.isSpotOwner())) {
            return 2
        }
        val zoomService = oZoomService
        val isSpotOther = if (zoomService != null) {
            zoomService.isSpotOther(findLinkPlayerInfo(guestUser)?.mInteractIdStr ?: "")
        } else {
            null
        }
        if (BooleanExt.isTrue(isSpotOther)) {
            return 1
        }
        if (findLinkPlayerInfo(guestUser)?.mInteractIdStr == oZoomService?.getZoomedInteractId()) {
            return 3
        }
        return 0
    }

    fun getThemeAttr(type: String, state: ZoomStateType?): ThemeStyle? {
        return when (type) {
            "zoom x2" -> {
                if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.dlq, context) else ThemeUtils2.resolveIcon(R.attr.dlp, context)
            }
            "gift" -> {
                if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.do2, context) else ThemeUtils2.resolveIcon(R.attr.do0, context)
            }
            "zoom" -> {
                when (state) {
                    ZoomStateType.ON -> {
                        if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.dnj, context) else ThemeUtils2.resolveIcon(R.attr.dni, context)
                    }
                    ZoomStateType.OFF -> {
                        if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.di0, context)
                        else ThemeUtils2.resolveIcon(R.attr.cp9, context)
                    }
                    else -> {
                        null
                    }
                }
            }
            "audio" -> {
                when (state) {
                    ZoomStateType.ON -> {
                        if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.dy3, context) else ThemeUtils2.resolveIcon(R.attr.dy9, context)
                    }
                    ZoomStateType.OFF -> {
                        if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.dy6, context) else ThemeUtils2.resolveIcon(R.attr.dya, context)
                    }
                    else -> {
                        null
                    }
                }
            }
            "video" -> {
                when (state) {
                    ZoomStateType.ON -> {
                        if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.efo, context) else ThemeUtils2.resolveIcon(R.attr.efn, context)
                    }
                    ZoomStateType.OFF -> {
                        if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.eg4, context) else ThemeUtils2.resolveIcon(R.attr.eg3, context)
                    }
                    ZoomStateType.DISABLE -> {
                        if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.eg4, context) else ThemeUtils2.resolveIcon(R.attr.eg3, context)
                    }
                    else -> {
                        null
                    }
                }
            }
            "countdown" -> {
                if (isTabletLayout) ThemeUtils2.resolveIcon(R.attr.cwe, context) else ThemeUtils2.resolveIcon(R.attr.deq, context)
            }
            else -> {
                null
            }
        }
    }

    fun findLinkPlayerInfo(user: User): LinkPlayerInfo? {
        return getLinkedUserManager()?.let {
            LinkUserLookup.findPlayerInfo(it, user.id)
        } ?: getGuestUserManagerMap()?.let {
            LinkUserLookup.findListUser(it, user.id)?.let {
                LinkPlayerInfo().apply {
                    mInteractIdStr = it.linkMicId
                    mUser = it.user
                }
            }
        }
    }

    fun createVideoItem(): ActionItem11 {
        val linkUser = findLinkPlayerInfo(guestUser)
        val interactId = linkUser?.mInteractIdStr
        val isStartZoom = multiGuestDataHolder.getMediaState(interactId) == 2
        linkedVideoState = AudioStateHelper.getVideoState(linkUser, multiGuestDataHolder)
        var res = getThemeAttr("video", ZoomStateType.ON)
        val alpha: Float
        when (linkedVideoState) {
            0 -> {
                if (AvatarAbilityGate.isVideoRestricted()) {
                    res = getThemeAttr("video", ZoomStateType.DISABLE)
                }
                alpha = 0.5f
            }
            1 -> {
                res = getThemeAttr("video", ZoomStateType.ON)
                alpha = if (isStartZoom || isAdminGuest) 0.5f else 1.0f
            }
            2 -> {
                res = getThemeAttr("video", ZoomStateType.OFF)
                alpha = if (isStartZoom || isAdminGuest) 0.5f else 1.0f
            }
            else -> {
                alpha = 1.0f
            }
        }
        return ActionItem11(
            R.id.egb,
            R.id.wwj,
            DisplayUtils3.getString(R.string.p05),
            alpha,
            R.id.jjs,
            res,
            alpha,
            !isStartZoom
        )
    }

    fun createZoomActionItem(): ActionItem11? {
        if (!CoHostUtilKt.isZoomFeatureOn()) return null
        if (!actions.hasAction("zoom")) return null
        if (ScenePartialHide.shouldHide(1)) return null

        val zoomOpt = oZoomService?.getZoomState(linkId)
            ?: ZoomState2.ZOOM_DISABLED
        var alpha = 1.0f
        val res: ThemeStyle?
        @StringRes
        var text = R.string.p07
        when (zoomOpt) {
            ZoomState2.CAN_ZOOM_TO_MAX -> {
                res = getThemeAttr("zoom", ZoomStateType.ON)
            }
            ZoomState2.ZOOM_DISABLED -> {
                res = getThemeAttr("zoom", ZoomStateType.OFF)
                text = R.string.p0_
            }
            else -> {
                res = getThemeAttr("zoom", ZoomStateType.ON)
                alpha = 0.5f
            }
        }

        val isReportClick = !isSelfUser(guestUser) || zoomOpt == ZoomState2.CAN_ZOOM_TO_MIN
        if (isReportClick) {
            when (zoomOpt) {
                ZoomState2.CAN_ZOOM_TO_MAX -> {
                    GuestScreenReporter.reportZoom(
                        getSpotStatusCode(),
                        getOwnerIdString(),
                        guestUser.id.toString(),
                        "show",
                        UserRoleHelper.getRole(guestUser),
                        requestPage
                    )
                }
                ZoomState2.ZOOM_DISABLED -> {
                    GuestScreenReporter.reportZoom(
                        getSpotStatusCode(),
                        getOwnerIdString(),
                        guestUser.id.toString(),
                        "show",
                        UserRoleHelper.getRole(guestUser),
                        requestPage
                    )
                    MultiGuestExpandReporter.reportZoomAction(
                        16,
                        guestUser.id,
                        "show",
                        UserRoleHelper.getRole(guestUser),
                        false
                    )
                }
                else -> {}
            }
        }

        return ActionItem11(
            R.id.egs,
            R.id.wxl,
            DisplayUtils3.getString(text),
            alpha,
            R.id.jl9,
            res,
            alpha,
            true,
            dismissBeforeClickSuccess = isReportClick
        )
    }

    fun isOnSwitchSpot(): Boolean {
        val guestSpot = GuestLayoutHelper.get().getCurrentLayout().getSpots().find {
            it.posIdentity?.value == linkId
        }
        return SwitchSpotUtils2.isSwitchable(guestSpot?.posIdentity)
    }

    fun reportSwitchSpot(eventName: String) {
        val guestSpot = GuestLayoutHelper.get().getCurrentLayout().getSpots().find {
            it.posIdentity?.value == linkId
        }
        @Suppress("UNCHECKED_CAST")
        val guestUserInfo = (getLinkedUserManager() as BaseLinkUserManager<LinkPlayerInfo, MultiLiveGuestInfoList>?)
            ?.getAllUsers()?.find {
                it.mInteractIdStr == linkId
            }
        if (guestSpot != null) {
            SwitchSpotTracker.reportSpot(
                eventName,
                isOnSwitchSpot(),
                SpotInfo2(
                    guestSpot.posIdentity,
                    guestUserInfo?.mUser?.id ?: -1L,
                    guestSpot.multiGuestExtra?.spotRank ?: 0,
                    guestSpot.spotId.toInt()
                ),
                ""
            )
        }
    }

    // region PopMonitorTracker
    fun showAboveView(view: View) {
        if (view.isAttachedToWindow && view.context != null) {
            val viewContext = view.context
            if (viewContext != null && ActivityUtils4.isAlive(viewContext)) {
                LiveLog.debug("TAG", "managePanel#showAboveView, ${view.context?.let { ActivityUtils4.isAlive(it) }}")
                TrackingConstants.lastRequestPage = requestPage
                showAtLocation(view, Gravity.BOTTOM, 0, 0)
                PopupMonitorServiceImpl.onPopupShow(this)
                LazyValueHolder3.onPopupShown()

                val currentUser = UserService.getInstance().user().getCurrentUser()
                val userType = if (!AudioStateHelper.isAnchorUser(currentUser)) 1 else 0
                ManagePanelReporter.report(userType, "show", guestUser.id.toString(), linkId, requestPage)
                ShowApi.report(
                    "show",
                    guestUser.id.toString(),
                    linkId,
                    requestPage
                )
                val params: MutableMap<String, String> = LinkedHashMap()
                params["request_page"] = requestPage
                params["guest_id"] = guestUser.id.toString()
                params["link_id"] = linkId
                val eventParams = HashMap<String, String>()
                eventParams["from_user_type"] = if (LinkCoreModelKt.currentUserIsAnchor()) "anchor" else "guest"
                CommonParamsAssembler.appendCommon(eventParams)
                LinkParamsAssembler.appendLinkParams(eventParams)
                eventParams.putAll(params)
                val event = EventFactory.create("livesdk_anchor_guest_quick_manage_panel")
                event.putAll(eventParams)
                event.send()
            }
        }
    }
    // endregion

    fun refreshItemByLinkId(interactId: String) {
        val info = findLinkPlayerInfo(guestUser)
        if (interactId == info?.mInteractIdStr) {
            if (isTabletLayout) {
                val audioView = itemList?.findViewHolderForItemId(R.id.ehi.toLong())
                (audioView as? LiveGridItemViewHolder)?.bindItem(createAudioItem())
                val videoView = itemList?.findViewHolderForItemId(R.id.egb.toLong())
                (videoView as? LiveGridItemViewHolder)?.bindItem(createVideoItem())
            } else {
                val audioView = itemList?.findViewHolderForItemId(R.id.ehi.toLong())
                (audioView as? LiveIconViewHolder)?.bindItem(createAudioItem())
                val videoView = itemList?.findViewHolderForItemId(R.id.egb.toLong())
                (videoView as? LiveIconViewHolder)?.bindItem(createVideoItem())
            }
        }
    }

    fun refreshFollowState() {
        val targetState = if (zoomStateView == null) {
            FollowStatusCache.get(guestUser.id).currentValue().run {
                Pair(this ?: -1L, !(this != null && (this == 0L || this == 3L)))
            }
        } else {
            val isFollowed = zoomStateView.isFollowed()
            Pair(zoomStateView.followStatus, isFollowed)
        }
        updateFollowStatus(targetState.first, targetState.second)
        ViewUtils2.setIconAlpha(followIcon, 1f)
        ViewUtils2.setTextAlpha(statusView, 1f)
    }

    fun updateFollowStatus(followStatus: Long?, isFollow: Boolean) {
        this.followStatus = followStatus
        // avatar is enigma, hide it and more action
        if (guestUser.enigmaInfo?.isEnigmaMaskOn == true) {
            ViewHider.hide(avatarView)
            moreView?.let(ViewHider::hide)
            return
        }

        if (guestPanelView.followClicked) return

        if (MultiGuestFollowBackGuideSetting.INSTANCE.enableManagePanelFollowOpt()) {
            if (!isFollow) {
                guestPanelView.followContainer?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
                guestPanelView.bindFollowStatus(followStatus, isFollow)
            } else {
                guestPanelView.followContainer?.let(ViewHider::hide)
            }
        } else {
            if (isFollow) {
                guestPanelView.followAnimView?.let(ViewHider::hide)
            } else {
                guestPanelView.followAnimView?.let { ViewVisibility4.setVisibility(View.VISIBLE, it) }
            }
        }
    }

    fun refreshItems() {
        createZoomActionItem()?.let { item ->
            if (isTabletLayout) {
                var handled = false
                if (FeatureGate65.isEnabled()) {
                    try {
                        val holder =
                            itemList?.findViewHolderForItemId(R.id.egs.toLong()) as? LiveGridItemViewHolder
                        if (item.visible) {
                            if (holder != null) {
                                holder.bindItem(item)
                            } else {
                                val index = actions.keys.indexOf("zoom")
                                val items = ItemArrayList().also { list ->
                                    list.addAll(itemAdapter.items)
                                    list.removeAll(AFwS238S0000000_13.`get$arr$`(237))
                                    if (index <= list.size && index >= 0) {
                                        list.add(index, item)
                                    } else {
                                        list.add(item)
                                    }
                                }
                                itemAdapter.items = items
                                itemAdapter.notifyDataSetChanged()
                            }
                        } else if (holder != null) {
                            val items = ItemArrayList().also { list ->
                                list.addAll(itemAdapter.items)
                                list.removeAll(AFwS238S0000000_13.`get$arr$`(238))
                            }
                            itemAdapter.items = items
                            itemAdapter.notifyDataSetChanged()
                        }
                        handled = true
                    } catch (e: Throwable) {
                        // fall back to rebinding the existing holder below
                    }
                }
                if (!handled) {
                    (itemList?.findViewHolderForItemId(R.id.egs.toLong()) as? LiveGridItemViewHolder)?.bindItem(item)
                }
            } else {
                (itemList?.findViewHolderForItemId(R.id.egs.toLong()) as? LiveIconViewHolder)?.bindItem(item)
            }
        }
        createZoomItem()?.let { item ->
            if (isTabletLayout) {
                (itemList?.findViewHolderForItemId(R.id.egm.toLong()) as? LiveGridItemViewHolder)?.bindItem(item)
            } else {
                (itemList?.findViewHolderForItemId(R.id.egm.toLong()) as? LiveIconViewHolder)?.bindItem(item)
            }
        }
    }

    fun performZoom(
        interactId: String,
        dialog: DialogInterface?,
        isZoomToMin: Boolean,
        isSingleZoom: Boolean,
        keepLayout: Boolean,
        syncState: Boolean
    ) {
        LiveLogger2.get().log(logTag, mapOf("action" to "zoom", "step" to "entrance"))
        oZoomService?.zoom(
            interactId,
            ZoomResultCallback(this, isZoomToMin, dialog, interactId),
            true,
            keepLayout,
            syncState,
            isSingleZoom,
            ZoomSource.FROM_MULTI_GUEST_MANAGE_PANEL,
            null
        )
        if (isZoomToMin) {
            MultiGuestExpandReporter.reportZoomAction(24, guestUser.id, "click", null, false)
        }
        dismiss()
    }

    fun onClick(view: View) {
        if (view == avatarView || view == moreView) {
            if (AudioStateHelper.isInteractionBlocked()) return
            guestPanelView.followClicked = true
            val user = guestUser
            var isLinked: Boolean? = null
            @Suppress("UNCHECKED_CAST")
            val onlineUsers = (getLinkedUserManager() as BaseLinkUserManager<LinkPlayerInfo, MultiLiveGuestInfoList>?)
                ?.getOnlineUsers()
            if (onlineUsers != null) {
                isLinked = onlineUsers.any { it.mUser.id == user.id }
            } else {
                @Suppress("UNCHECKED_CAST")
                val guestUsers = (getGuestUserManagerMap() as BaseLinkUserManager<LinkListUser, LinkMessage>?)
                    ?.getOnlineUsers()
                if (guestUsers != null) {
                    isLinked = guestUsers.any {
                        val linkedUser = it.user
                        linkedUser != null && linkedUser.id == user.id
                    }
                }
            }
            if (isLinked == true) {
                AudioStateHelper.isAnchorId(guestUser.id)
            }
            val status = followStatus
            FollowHelper.follow(
                user,
                "guest_quick_manage_panel",
                null,
                followType = if (status != null && status == 3L) "follow_back" else "follow"
            )
            return
        }

        if (view == roundCornerView || view == nameView) {
            if (!AudioStateHelper.isInteractionBlocked() &&
                AudioStateHelper.canPerform("openUserProfile", context, eventBus)
            ) {
                val enterFrom = if (AudioStateHelper.isAnchorId(UserService.getInstance().user().currentUserId)) {
                    "live_anchor_c_audience"
                } else {
                    "live_audience_c_audience"
                }
                val event = UserProfileEvent(guestUser, enterFrom)
                event.mReportType = "report_user"
                event.mSource = "guest_connection"
                event.mClickUserPosition = requestPage
                LiveEventBus.get().post(event)
            }
            dismiss()
            return
        }

        if (view != statusView && view != followIcon) return

        if (AudioStateHelper.isInteractionBlocked()) return
        if (isSelfUser(guestUser)) {
            val source = if (FeatureSwitch9.isPanelOptEnabled()) requestPage else "guest_icon"
            val linkSessionId = multiGuestDataHolder.linkSessionId
            MultiGuestReporter.reportDisconnect(
                UserService.getInstance().user().currentUserId,
                "guest",
                source,
                linkSessionId,
                LinkStateUtils.getLinkSource(ServiceLocator7.get())
            )
            dataChannel?.post(GuestDisconnectByWindowWithConfirmEvent::class.java, Pair("guest_icon", 10002))
            return
        }
        MultiGuestDowngradeUtil.logEvent("disconnect_last_one")
        val title = DisplayUtils3.formatString(R.string.npi, UserNameFormatter.getDisplayName(guestUser))
        @StringRes val messageRes = if (FeatureSwitch9.isAnchorSide() && AvatarAbilityGate.isAudioOnlyMode()) {
            if (multiGuestDataHolder.layoutType == 1) R.string.uip else R.string.npj
        } else {
            R.string.npj
        }
        val dialogBuilder = AlertDialogBuilder(ActivityUtils4.getActivityContext(context, true))
        dialogBuilder.cancelable = false
        dialogBuilder.cancelOnTouchOutside = false
        dialogBuilder.title = title
        dialogBuilder.setMessage(messageRes)
        dialogBuilder.setPositiveButton(R.string.n6y, AcS484S0100000_13(this, 64))
        dialogBuilder.setNegativeButton(R.string.pep, DisconnectCancelListener)
        ViewUtils2.showDialog(dialogBuilder.create())

        val manager = getLinkedUserManager()
        if (manager != null) {
            val interactId = LinkUserLookup.findInteractId(manager, guestUser.id)
            val holder = if (AudioStateHelper.isAnchorUser(anchorUser)) {
                ServiceRegistry.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER").takeIf { it is AnchorUserManagerHolder }
            } else {
                ServiceRegistry.get("MULTI_GUEST_V3_MODERATOR_USER_MANAGER").takeIf { it is ModeratorUserManagerHolder }
            }
            val linkSource = (holder as UserManagerHolder?)?.findLinkSource(guestUser.id)
            MultiGuestReporter.reportDisconnect(guestUser.id, "anchor", "gift_panel", linkSource, interactId)
        }
    }

    companion object {

        @JvmStatic
        fun addIfVisible(list: ItemArrayList, item: ActionItem11?) {
            if (item != null && BooleanExt.isTrue(item.visible)) {
                list.add(item)
            }
        }

        @JvmStatic
        fun getOwnerIdString(): String {
            val ownerId: Long? = DataChannelGlobal.get(RoomKey::class.java)?.owner?.id
            return ownerId.toString()
        }

        @JvmStatic
        fun isLiveShowOn(): Boolean {
            return MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow() &&
                    AccountProvider.get()?.isLiveShowActive() ?: false
        }

        @JvmStatic
        fun isSelfUser(user: User?): Boolean {
            return user != null && user.id == CompetitionUtils.currentUserId()
        }
    }
}
