package app.ui

import callbacks.AnchorPanelClickListener
import callbacks.AvatarClickListener
import callbacks.DeferredRunnable
import callbacks.MicClickListener
import callbacks.PanelActionListener
import callbacks.PermissionClickListener
import callbacks.ZoomClickListener
import android.animation.AnimatorSet
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.FollowInfo
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.LinkReceiveEnlargeMessageEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorSelfVideoChangedEvent
import com.bytedance.android.live.liveinteract.api.MultiLivePreCheckInviteFailedEvent
import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MicClickableEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestDisMissLinkMicManageDialogChannel
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicMultiGuestSimplifyReservationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiLinkManageDialogOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAnchorPanelTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestEnableHostPreApproveTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestFollowBackGuideSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPanelVideoPermissionIconStatus
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiLiveLinkPanelStyle
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AFwS189S0000000_13
import kotlin.jvm.internal.AwS372S0200000_13
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import kotlin.jvm.internal.AwS9S0200001_13

open class GuestStateController(
    view: View,
    val dataChannel: DataChannel?,
    var listener: FollowClickListener2?,
    var guestDataHolder: MultiGuestDataHolder,
    var controlDataHolder: LinkControlDataHolder?,
    val panelMode: Int,
    val userValueProvider: ((Long) -> Long?)?,
    val userSceneProvider: ((Long) -> Int?)?,
    val source: String?,
    val inviteCountCache: InviteCountCache?
) : EoyBaseViewHolder<LinkPlayerInfo>(view) {

    val dividerView: View? = view.findViewById(R.id.kme)
    val avatarView: MuteIconView = view.findViewById(R.id.l70)
    val avatarBadgeView: MuteIconView = view.findViewById(R.id.l73)
    val followButton: FollowBadgeAvatarView = view.findViewById(R.id.l74)
    val firstDivider: View = view.findViewById(R.id.aq_)
    val secondDivider: View = view.findViewById(R.id.aq9)
    val onlineDot: View = view.findViewById(R.id.view_online_dot)
    val karaokeAvatar: AvatarView6 = view.findViewById(R.id.l75)
    val permissionAvatar: AvatarView6 = view.findViewById(R.id.l76)
    val nameText: ScalableTextView2 = view.findViewById(R.id.zpu)
    val statusText: ScalableTextView2 = view.findViewById(R.id.zdr)
    val statusTextSecondary: ScalableTextView2? = view.findViewById(R.id.z6w)
    val heatText: ScalableTextView2 = view.findViewById(R.id.ymq)
    val heatIcon: LiveIconView = view.findViewById(R.id.jka)
    val heatContainer: View = view.findViewById(R.id.bs2)
    val rootContainer: ViewGroup = view.findViewById(R.id.lz0)
    val firstTagViewLazy: LazyValue<*> = MultiGuestPanelSettings.lazyOf(AwS540S0100000_13(view, 918))
    val secondTagViewLazy: LazyValue<*> = MultiGuestPanelSettings.lazyOf(AwS540S0100000_13(view, 919))
    val karaokeLabel: ScalableTextView2 = view.findViewById(R.id.ze6)
    val micIcon: ImageView = view.findViewById(R.id.l4w)
    val micToggleIcon: ImageView = view.findViewById(R.id.l4u)
    val zoomButton: LiveIconView? = view.findViewById(R.id.c_u)
    val zoomOptionIcon: LiveIconView? = view.findViewById(R.id.c_s)
    val voiceIcon: ImageView = view.findViewById(R.id.l4t)
    val permissionIcon: ImageView = view.findViewById(R.id.l4s)
    val zoomIcon: LiveIconView? = view.findViewById(R.id.l4y)
    val acceptButton: LoadingIconButton = view.findViewById(R.id.caz)
    val secondaryButton: LoadingIconButton = view.findViewById(R.id.cen)
    val moreIcon: LiveIconView = view.findViewById(R.id.l4q)
    val actionIcon: ImageView = view.findViewById(R.id.jh6)
    val inviteButton: ViewerButton = view.findViewById(R.id.cfe)
    val inviteGroup: ViewGroup = view.findViewById(R.id.imp)
    val pendingCountText: ScalableTextView2 = view.findViewById(R.id.imq)
    val flagViewA: View = view.findViewById(R.id.imh)
    val flagViewB: View = view.findViewById(R.id.imj)
    val flagViewC: View? = view.findViewById(R.id.imk)

    var currentInfo: LinkPlayerInfo? = null
    val logTag: String = "MultiLiveAnchorOpenCamera"
    val viewContext: Context = view.context
    val zoomService: IZoomInterface? by ServiceDelegate<IZoomInterface>("ZOOM_SERVICE")
    val anchorUserManager: IAnchorUserManager? by ServiceDelegate<IAnchorUserManager>("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
    val zoomLogTag: String = "Zoom/UserInfoViewHolder"
    val dateFormat: LazyValue<*> = MultiGuestPanelSettings.lazyOf(AFwS189S0000000_13.`get$arr$`(439))

    init {
        val setting = MultiGuestPanelSettings.isEnabled()
        if (setting) {
            val layoutBottomControl = view.findViewById<View>(R.id.lv1)
            layoutBottomControl?.let { layoutBottomControl.layoutParams.height =
                DimensionUtils2.dimension(DpConverter2.dpToPx(32)) }
            acceptButton.let { acceptButton.setCircular(true) }
            acceptButton.let { acceptButton.layoutParams.height =
                DimensionUtils2.dimension(DpConverter2.dpToPx(32)) }
            inviteButton.let { inviteButton.setCircular(true) }
            inviteButton.let { inviteButton.layoutParams.height =
                DimensionUtils2.dimension(DpConverter2.dpToPx(32)) }
            secondaryButton.let { secondaryButton.setCircular(true) }
            secondaryButton.let { secondaryButton.layoutParams.height =
                DimensionUtils2.dimension(DpConverter2.dpToPx(32)) }
        }
    }

    open fun bindHostPanel(info: LinkPlayerInfo) {
        val holder = guestDataHolder
        if (holder.linkedGuestNum >= 1 && holder.isVideoMemoryOn) {
            guestDataHolder.layoutIndex = 1
        } else if (guestDataHolder.linkedGuestNum >= 1 && !guestDataHolder.isVideoMemoryOn) {
            guestDataHolder.layoutIndex = 2
        }
        if (MultiLiveLinkPanelStyle.getValue() == 2) {
            ViewProxy.setImageVisibility(0, micIcon)
        }
        ViewProxy.setImageVisibility(0, micToggleIcon)
        bindAvatarLiveMode()
        updateFollowIcon()
        updateZoomButton()

        AccessibilityHelper.setToggleDescription(micIcon, R.string.n_1, R.string.n_0, guestDataHolder.isVideoMemoryOn)
        ViewProxy.setImageClickListener(micIcon, AnchorPanelClickListener(this, 203))
        val darkDetect = LiveSettings3.darkDetect.getValue()
        AccessibilityHelper.setToggleDescription(micToggleIcon, R.string.n9c, R.string.n9s, darkDetect != null && darkDetect == 1)
        ViewProxy.setImageClickListener(micToggleIcon, AnchorPanelClickListener(this, 204))
        val channel = dataChannel
        if (channel != null) {
            channel.observeEvent(LinkReceiveEnlargeMessageEvent::class.java, this, AwS575S0100000_13(this, 1027))
            channel.observeEvent(ZoomedPositionsUpdateEvent::class.java, this, AwS575S0100000_13(this, 1028))
            channel.observeEvent(MultiGuestAnchorSelfVideoChangedEvent::class.java, this, AwS575S0100000_13(this, 1029))
        }
    }

    open fun bindMicControl(info: LinkPlayerInfo, ew: GuestPanelState) {
        ViewProxy.setButtonVisibility(secondaryButton, 8)
        val mute = guestDataHolder.getSeatState(info.mInteractIdStr) == 2
        val showAvLabel = guestDataHolder.getLinkRole(info.mInteractIdStr) == 4 || guestDataHolder.getLinkRole(info.mInteractIdStr) == 3
        ViewProxy.setImageVisibility(0, voiceIcon)
        val micType = LinkPanelUiHelper.resolveMicType(info, guestDataHolder)
        LinkPanelUiHelper.bindIconMic(
            voiceIcon,
            micType,
            viewContext,
            mute,
            (dataChannel?.getData(LiveModeChannel::class.java) as LiveMode?)?.let { LiveModeUtils.isVoiceMode(it) }
        )
        if (!mute) {
            ViewProxy.setImageClickListener(voiceIcon, MicClickListener(this, micType, info, 2))
        } else {
            voiceIcon.isClickable = false
        }
        ew.micType = micType
        ew.permissionStatus = bindPermissionIcon(info, mute, showAvLabel)
    }

    fun bindPermissionIcon(info: LinkPlayerInfo, mute: Boolean, showAvLabel: Boolean): Int {
        ViewProxy.setImageVisibility(0, permissionIcon)
        val permissionStatus = getPermissionStatus(info)
        LinkPanelUiHelper.bindPermissionState(permissionIcon, permissionStatus, viewContext, mute, showAvLabel)
        ViewProxy.setImageClickListener(permissionIcon, PermissionClickListener(mute, showAvLabel, this, permissionStatus, info, 1))
        dataChannel?.observeEvent(MicClickableEvent::class.java, this@GuestStateController, AwS372S0200000_13(this, info, 148))
        return permissionStatus
    }

    fun bindAvatarLiveMode() {
        val micType: Int
        if (MicIconStyleSettings.useLiveVideoStreamStyledMicIcon()) {
            guestDataHolder.layoutIndex = 0
            micType = 0
        } else {
            val holder = guestDataHolder
            micType = if (holder.linkedGuestNum != 0 && holder.layoutIndex != 0) {
                if (holder.isVideoMemoryOn) 1 else 2
            } else {
                0
            }
        }
        LinkPanelUiHelper.bindIconMic(
            micIcon,
            micType,
            viewContext,
            false,
            (dataChannel?.getData(LiveModeChannel::class.java) as LiveMode?)?.let { LiveModeUtils.isVoiceMode(it) }
        )
        ViewProxy.setImageVisibility(0, micIcon)
    }

    override fun onRecycle() {
        listener = null
        val channel: BaseDataChannel? = dataChannel
        channel?.removeObservers(this)
    }

    fun updateFollowState(info: LinkPlayerInfo, followed: Boolean) {
        if (followed) {
            followButton.markFollowed()
            return
        }
        followButton.resetBadge()
        followButton.setFollowOnClickListener(PanelActionListener(this, info, 58))
    }

    fun updateFollowIcon() {
        if (!MicIconStyleSettings.useLiveVideoStreamStyledMicIcon() && guestDataHolder.isVideoMemoryOn) {
            micToggleIcon.setImageResource(R.drawable.era)
            return
        }
        micToggleIcon.setImageResource(R.drawable.erc)
    }

    fun bindStatusText(
        tv: ScalableTextView2,
        info: LinkPlayerInfo,
        tagEnabled: Boolean
    ) {
        if (isSelf(info.mUser)) {
            VisibilityUtils.setVisibility(0, tv)
            tv.text = DisplayUtils3.getStringResource(R.string.o91)
            return
        }
        val provider = userValueProvider
        val value = if (shouldShowApplierSort() && provider != null) provider.invoke(info.mUser.id) else null
        val text = UserTagHelper.getTagSummary(
            info,
            if (value != null && value > 0L) 70 else 0,
            tagEnabled
        )
        if (!TextUtils.isEmpty(text) && text != null) {
            ViewProxy.setTextVisibility(tv, 0)
            tv.text = text
        }
        if (info.seatType == 1) {
            ViewProxy.setTextVisibility(tv, 8)
        }
    }

    fun updateZoomButton() {
        if (CoHostHelper.isCoHostAvailable()) {
            hideZoomButton()
            return
        }
        if (!RevertEnlargeBusinessSettings.hasCapability(1)
            && (LinkPanelUiHelper.linkMic1vnZoomGuestEnable() || ZoomAnchorSettings.linkMic1vnZoomAnchorEnable())
            && zoomService != null
        ) {
            val selectedUser = currentInfo?.mUser
            if (SwitchSpotSettings.isSwitchSpotActive() && selectedUser != null && isSelf(selectedUser)
                && !ZoomAnchorSettings.linkMic1vnZoomAnchorEnable()
            ) {
                hideZoomButton()
                return
            }
            val zoom = zoomService ?: return
            if (SwitchSpotSettings.isSwitchSpotActive()) {
                CommonExt.show(zoomButton)
            } else {
                val micToggleIconParams = micToggleIcon.layoutParams as ConstraintLayoutParams
                micToggleIconParams.endToStart = R.id.c_u
                micToggleIconParams.endToEnd = -1
                micToggleIconParams.setMarginEnd(DisplayUtils3.dpFloat(25f).toInt())
                ViewProxy.setLayoutParams(micToggleIcon, micToggleIconParams)
                CommonExt.show(zoomButton)
            }

            val userId = UserService.getInstance().user().currentUser.id.toString()
            GuestScreenReporter.reportZoomEntrance(
                FollowStateResolver.resolveFollowState(zoomService), userId, "",
                "show", "anchor", "anchor_connection_panel"
            )
            val streamId = zoom.streamId
            val zoomStatus = zoom.getZoomState(streamId ?: "")
            LiveLogger2.getLogger().logEvent(
                zoomLogTag,
                MapBuilders.mapOf(
                    Pair("action", "updateZoomBtn"),
                    Pair("step", "calculateZoomStatus"),
                    Pair("zoomStatus", zoomStatus)
                )
            )
            LinkPanelUiHelper.bindZoomIcon(zoomButton, zoomStatus, viewContext, ViewUtils.getColor(R.color.df), ViewUtils.getColor(R.color.db), false)

            if (zoomStatus == ZoomState2.CAN_ZOOM_TO_MIN) {
                ZoomReporter.reportZoomLowerToVisibility(
                    24, UserService.getInstance().user().currentUserId, "show", null, false
                )
            }
            zoomButton?.isEnabled = zoomStatus != ZoomState2.ZOOM_DISABLED
            zoomButton?.let { ViewProxy.setIconClickListener(it, ZoomClickListener(zoomStatus, this, zoom, 15)) }
            zoomButton?.let {
                AccessibilityHelper.setToggleDescription(it, R.string.n9l, R.string.n98, CommonExt.isTrue(zoomService?.isZoomed()))
            }
            return
        }
        LiveLogger2.getLogger().logEvent(
            zoomLogTag,
            MapBuilders.mapOf(
                Pair("action", "updateZoomBtn"),
                Pair("step", "goneZoomBtnUI"),
                Pair("linkMic1vnZoomGuestEnable", LinkPanelUiHelper.linkMic1vnZoomGuestEnable()),
                Pair("zoomServiceIsNull", zoomService == null)
            )
        )
        hideZoomButton()
    }

    fun onZoomClicked(streamId: String?, userInfo: LinkPlayerInfo, zoomState: ZoomState2) {
        if (ViewerLimitChecker.isViewerLimited(dataChannel) && !ViewerLimitChecker.isViewerExempt(dataChannel)) {
            Logger26.logInfo("MultiLiveLinkPanelUserInfo", "[zoom] isInViewerLimit")
            ToastUtils.showToast(R.string.q0a)
            return
        }
        LiveLogger2.getLogger().logEvent(
            zoomLogTag,
            MapBuilders.mapOf(
                Pair("action", "zoom"),
                Pair("step", "entrance"),
                Pair("linkMicId", streamId)
            )
        )
        val zoomed = zoomService?.isZoomed() ?: false
        zoomService?.startZoom(
            streamId,
            ZoomCheckCallback(this, zoomState, zoomed, userInfo, streamId),
            true,
            false,
            true,
            true,
            ZoomSource.FROM_HOST_ZOOM_SELF,
            null
        )
        listener?.onZoomDone()
    }

    final override fun bind(position: Int, item: Any?) {
        bindItem(item as LinkPlayerInfo)
    }

    open fun bindGuestPanel(info: LinkPlayerInfo, ew: GuestPanelState) {
        val mUser = info.mUser
        if (mUser == null) return
        bindMicControl(info, ew)

        ViewProxy.setIconVisibility(moreIcon, 0)
        moreIcon.setIconAttr(R.attr.dv3)
        ViewProxy.setIconClickListener(moreIcon, PanelActionListener(this, info, 59))
    }

    open fun getPermissionStatus(info: LinkPlayerInfo): Int =
        LinkPanelUiHelper.resolvePermission(info, guestDataHolder)

    fun bindInviteButton(type: Int, info: LinkPlayerInfo) {
        if (info.seatType != 6) {
            if (LiveAbLabelSetting.getBooleanValue("enable_revert_invite") && type == 3) {
                ViewClickHelper.setClickableWhenDisabled(inviteButton, true)
                inviteButton.setButtonStyle(1)
            } else if (LinkmicMultiGuestSimplifyReservationSetting.enable()) {
                inviteButton.setButtonStyle(2)
            } else {
                inviteButton.setButtonStyle(0)
            }
        } else {
            inviteButton.setButtonStyle(0)
        }

        inviteButton.setViewer(true)
        ViewProxy.setViewerButtonVisibility(inviteButton, 0)

        ViewProxy.setViewerButtonClickListener(inviteButton, PanelActionListener(this, info, type, 54))

        val holder = controlDataHolder
        if (info.mRoleType == 3) {
            inviteButton.isEnabled = false
            inviteButton.setText(DisplayUtils3.getStringResource(R.string.n4u))
        } else if (holder != null && holder.hasUser(info.mUser.id) &&
            getPanelType(info) == 6
        ) {
            inviteButton.isEnabled = false
            inviteButton.setText(DisplayUtils3.getStringResource(R.string.n4u))
        } else {
            inviteButton.setText(DisplayUtils3.getStringResource(R.string.o_4))
            inviteButton.isEnabled = true
        }

        if (info.permissionAsViewer == 2) {
            inviteButton.isEnabled = false
            ViewClickHelper.setClickableWhenDisabled(inviteButton, false)
        }
        if (info.seatType == 6) {
            if (info.onlineStatus == 1 && !ServiceLocator.locate(IMicRoomService::class.java).isMicRoomLinked()) {
                VisibilityUtils.setVisibility(0, onlineDot)
            } else {
                ViewUtils.hide(onlineDot)
            }
        } else {
            ViewUtils.hide(onlineDot)
        }
        dataChannel?.observeEvent(MultiLivePreCheckInviteFailedEvent::class.java, this, AwS372S0200000_13(this, info, 144))
        zoomIcon?.let { ViewUtils.hide(zoomIcon) }
    }

    fun shouldShowApplierSort(): Boolean {
        var result = false
        if (ApplierSortSettings.isApplierSortEnabled() || ApplierSortSettings.isApplierSortEnabledInLab()) {
            val settings: MultiLiveAnchorPanelSettings? = guestDataHolder.getPanelSettings()
            if (settings != null && settings.applierSortSetting == 1 &&
                !MultiGuestPanelSettings.isSortHidden() && 1 != panelMode
            ) {
                result = true
            }
        }
        return result
    }

    fun hideOptionalViews() {
        ViewUtils.hide(inviteGroup)
        ViewUtils.hide(flagViewA)
        ViewUtils.hide(flagViewB)
        flagViewC?.let { ViewUtils.hide(flagViewC) }
    }

    fun bindItem(info: LinkPlayerInfo) {
        itemView.setTag(R.id.xyr, info.mUser.idStr)
        currentInfo = info
        val mUser = info.mUser
        val avatarThumb: ImageModel = mUser.avatarThumb
        run {
            if (MultiGuestFollowBackGuideSetting.enableAnchorListPanelFollow()) {
                VisibilityUtils.setVisibility(0, followButton)
                followButton.hideBadge()
                followButton.bindAvatar(avatarThumb)
                AccessibilityHelper.setDescription(R.string.n9b, followButton)
            } else {
                VisibilityUtils.setVisibility(0, avatarView)
                val cvi = avatarView
                ImageLoader.loadAvatar(cvi, avatarThumb, cvi.width, cvi.height, R.drawable.el6)
                AccessibilityHelper.setDescription(R.string.n9b, cvi)
            }
        }
        run {
            if (MultiGuestEnableHostPreApproveTypeSetting.isInGroupV1() &&
                PreApproveSettings.isPreApproveEnabled() && info.locRoomType == 1
            ) {
                val adapter = bindingAdapter
                if (adapter is EmoteAdapter3<*>) {
                    val items = adapter.items
                    if (!items.isNullOrEmpty()) {
                        for (i in items) {
                            if (i is LinkPlayerInfo && i.isFullPositionPreApproved) {
                                CommonExt.show(avatarBadgeView)
                                ResourceImageLoader.load(avatarBadgeView, "tiktok_live_interaction_normal_1", "ttlive_multiguest_pre_approved_cup.png")
                                return@run
                            }
                        }
                    }
                }
            }
            CommonExt.gone(avatarBadgeView)
        }
        nameText.text = UserNameFormatter.format(mUser)
        if (isSelf(mUser)) {
            ViewProxy.setViewVisibility(0, firstDivider)
            ViewProxy.setViewVisibility(0, secondDivider)
        }

        if (!isSelf(mUser)) {
            ViewProxy.setViewVisibility(8, firstDivider)
            ViewProxy.setViewVisibility(8, secondDivider)
        }

        val ew = GuestPanelState(info.connectType, info.mRoleType, info.seatType)
        ViewProxy.setImageVisibility(8, micIcon)
        ViewProxy.setImageVisibility(8, micToggleIcon)
        zoomButton?.let { ViewProxy.setIconVisibility(zoomButton, 8) }
        zoomOptionIcon?.let { ViewProxy.setIconVisibility(zoomOptionIcon, 8) }
        ViewUtils.hide(onlineDot)
        ViewUtils.hide(karaokeAvatar)
        ViewUtils.hide(permissionAvatar)
        ViewProxy.setViewerButtonVisibility(inviteButton, 8)
        inviteButton.isEnabled = true
        inviteButton.setViewer(false)
        inviteButton.setButtonStyle(0)
        ViewProxy.setButtonVisibility(acceptButton, 8)
        acceptButton.isEnabled = true
        ViewProxy.setImageVisibility(8, actionIcon)
        ViewProxy.setButtonVisibility(secondaryButton, 8)
        ViewProxy.setImageVisibility(8, voiceIcon)
        ViewProxy.setImageVisibility(8, permissionIcon)
        acceptButton.applyStyle(R.style.a62)
        secondaryButton.applyStyle(R.style.a62)
        ViewProxy.setIconVisibility(moreIcon, 8)
        val type = getPanelType(info)
        LinkMicALogger.d(
            "${LogCategory.BIZ.value}_MultiLiveLinkPanelUserInfo_296",
            "type = $type",
            null,
            null
        )
        hideOptionalViews()
        when (type) {
            0 -> bindHostPanel(info)
            1 -> bindGuestPanel(info, ew)
            4 -> {
                if (!MultiGuestAnchorPanelTypeSetting.isInLabGroup() || info.onlineStatus != 1) {
                    ViewUtils.hide(onlineDot)
                } else {
                    if (!ServiceLocator.locate(IMicRoomService::class.java).isMicRoomLinked()) {
                        VisibilityUtils.setVisibility(0, onlineDot)
                    } else {
                        ViewUtils.hide(onlineDot)
                    }
                }
                inviteButton.setViewer(true)
                ViewProxy.setViewerButtonVisibility(inviteButton, 0)
                ViewProxy.setViewerButtonClickListener(inviteButton, PanelActionListener(this, info, 63))
                val holder = controlDataHolder
                if (holder != null) {
                    if (holder.hasUser(info.mUser.id)) {
                        inviteButton.isEnabled = false
                        inviteButton.setText(DisplayUtils3.getStringResource(R.string.n4u))
                    } else {
                        inviteButton.setText(DisplayUtils3.getStringResource(R.string.o_4))
                        inviteButton.isEnabled = true
                    }
                }
                zoomIcon?.let { ViewUtils.hide(zoomIcon) }
            }

            7 -> {
                if (!MultiGuestAnchorPanelTypeSetting.isInLabGroup() || info.onlineStatus != 1) {
                    ViewUtils.hide(onlineDot)
                } else {
                    if (!ServiceLocator.locate(IMicRoomService::class.java).isMicRoomLinked()) {
                        VisibilityUtils.setVisibility(0, onlineDot)
                    } else {
                        ViewUtils.hide(onlineDot)
                    }
                }
                inviteButton.setViewer(true)
                ViewProxy.setViewerButtonVisibility(inviteButton, 0)
                ViewProxy.setViewerButtonClickListener(inviteButton, PanelActionListener(this, info, 64))
                val holder = controlDataHolder
                if (holder != null) {
                    if (holder.hasUser(info.mUser.id)) {
                        inviteButton.isEnabled = false
                        inviteButton.setText(DisplayUtils3.getStringResource(R.string.n4u))
                    } else {
                        inviteButton.setText(DisplayUtils3.getStringResource(R.string.o_4))
                        inviteButton.isEnabled = true
                    }
                }
                zoomIcon?.let { ViewUtils.hide(zoomIcon) }
            }

            3, 6 -> if (panelMode != 0) {
                if (panelMode != 1) {
                    bindInviteButton(type, info)
                } else {
                    inviteButton.setViewer(true)
                    VisibilityUtils.setVisibility(0, inviteButton)
                    inviteButton.setText(DisplayUtils3.getStringResource(R.string.o_4))
                    inviteButton.isEnabled = false
                }
            } else {
                bindInviteButton(type, info)
            }

            2 -> {
                if (info.connectType == 4) {
                    ViewProxy.setButtonVisibility(acceptButton, 0)
                    acceptButton.setText(DisplayUtils3.getStringResource(R.string.p4w))
                    ViewProxy.setButtonTint(acceptButton, ButtonTintStyle.STRONG_YELLOW)
                    acceptButton.isEnabled = false
                    ViewProxy.setImageVisibility(0, actionIcon)
                    ViewProxy.setImageClickListener(actionIcon, PanelActionListener(this, info, 52))
                } else if (PreApproveSettings.isPreApproveLinked() && info.isFullPositionPreApproved) {
                    ViewProxy.setButtonVisibility(acceptButton, 0)
                    acceptButton.setText(DisplayUtils3.getStringResource(R.string.wzc))
                    acceptButton.isEnabled = true
                    acceptButton.applyStyle(R.style.a6j)
                    val radius = DisplayUtils3.dpFloat(5f)
                    acceptButton.setRadius(radius)
                    CommonExt.setThrottledClickListener(500L, acceptButton, AwS9S0200001_13(info, this, radius, 4))
                    ViewProxy.setImageVisibility(0, actionIcon)
                    CommonExt.setThrottledClickListener(500L, actionIcon, AwS372S0200000_13(this, info, 139))
                } else {
                    acceptButton.isEnabled = true
                    ViewProxy.setButtonVisibility(acceptButton, 0)
                    acceptButton.setText(DisplayUtils3.getStringResource(R.string.n8z))
                    CommonExt.setThrottledClickListener(500L, acceptButton, AwS372S0200000_13(this, info, 141))
                    ViewProxy.setImageVisibility(0, actionIcon)
                    CommonExt.setThrottledClickListener(500L, actionIcon, AwS372S0200000_13(this, info, 142))
                }
                zoomIcon?.let { ViewUtils.hide(zoomIcon) }
                if (InviteReasonSettings.isEnabled()) {
                    val cache = inviteCountCache
                    if (cache != null && cache.enabled) {
                        val user = info.mUser
                        if (user != null) {
                            val userId = user.id
                            val scene = cache.guestCountMap[userId]
                            Logger26.logInfo("live_user_info", "item:" + info.mUser.idStr + " scene:" + scene)
                            val reason = cache.guestCountMap[userId]
                            if (reason != null) {
                                // Which invite hint views are shown depends on the reason stored for this guest
                                when (reason) {
                                    0 -> {
                                        hideOptionalViews()
                                    }

                                    1 -> {
                                        VisibilityUtils.setVisibility(0, inviteGroup)
                                        VisibilityUtils.setVisibility(0, flagViewA)
                                        ViewUtils.hide(flagViewB)
                                        flagViewC?.let { ViewUtils.hide(flagViewC) }
                                    }

                                    2 -> {
                                        ViewUtils.hide(inviteGroup)
                                        VisibilityUtils.setVisibility(0, flagViewA)
                                        ViewUtils.hide(flagViewB)
                                        flagViewC?.let { ViewUtils.hide(flagViewC) }
                                    }

                                    3 -> {
                                        ViewUtils.hide(inviteGroup)
                                        ViewUtils.hide(flagViewA)
                                        VisibilityUtils.setVisibility(0, flagViewB)
                                        flagViewC?.let { ViewUtils.hide(flagViewC) }
                                    }

                                    6 -> {
                                        ViewUtils.hide(inviteGroup)
                                        ViewUtils.hide(flagViewA)
                                        VisibilityUtils.setVisibility(0, flagViewB)
                                        flagViewC?.let { VisibilityUtils.setVisibility(0, flagViewC) }
                                    }

                                    4 -> {
                                        VisibilityUtils.setVisibility(0, inviteGroup)
                                        ViewUtils.hide(flagViewA)
                                        VisibilityUtils.setVisibility(0, flagViewB)
                                        flagViewC?.let { ViewUtils.hide(flagViewC) }
                                    }

                                    5 -> {
                                        VisibilityUtils.setVisibility(0, inviteGroup)
                                        ViewUtils.hide(flagViewA)
                                        VisibilityUtils.setVisibility(0, flagViewB)
                                        flagViewC?.let { VisibilityUtils.setVisibility(0, flagViewC) }
                                    }
                                }
                            }
                            val total = cache.total
                            pendingCountText.text = ViewProxy.format(
                                DisplayUtils3.getQuantityString(R.plurals.nb, total),
                                *arrayOf<Any?>(total)
                            )
                        }
                    } else {
                        hideOptionalViews()
                    }
                } else {
                    hideOptionalViews()
                }
            }
        }
        if (LiveModeUtils.isVoiceMode(dataChannel?.getData(LiveModeChannel::class.java) as LiveMode?)) {
            ViewUtils.hide(micIcon)
            ViewUtils.hide(micToggleIcon)
            ViewUtils.hide(voiceIcon)
        }
        if (CoHostHelper.isCoHostAvailable()) {
            ViewUtils.hide(micIcon)
        }
        val setting = MultiGuestFollowBackGuideSetting
        if (setting.enableAnchorListPanelFollow()) {
            followButton.setAvatarOnClickListener(AvatarClickListener(type, info, 5))
        } else {
            ViewProxy.setAvatarClickListener(avatarView, AvatarClickListener(type, info, 6))
        }
        val valueProvider = userValueProvider
        if (valueProvider != null && shouldShowApplierSort()) {
            if (getPanelType(info) == 2) {
                VisibilityUtils.setVisibility(0, heatText)
                VisibilityUtils.setVisibility(0, heatIcon)
                if (statusText.visibility == View.VISIBLE) {
                    VisibilityUtils.setVisibility(0, heatContainer)
                } else {
                    ViewUtils.hide(heatContainer)
                }
                val settings = valueProvider.invoke(info.mUser.id)
                if (settings != null) {
                    heatText.text = CountDisplayUtil.formatCoinCount(settings).uppercase()
                    if (settings == 0L) {
                        ViewUtils.hide(heatText)
                        ViewUtils.hide(heatIcon)
                        ViewUtils.hide(heatContainer)
                    }
                } else {
                    heatText.text = "0"
                    ViewUtils.hide(heatText)
                    ViewUtils.hide(heatIcon)
                    ViewUtils.hide(heatContainer)
                }
            } else {
                ViewUtils.hide(heatText)
                ViewUtils.hide(heatIcon)
                ViewUtils.hide(heatContainer)
            }
        } else {
            ViewUtils.hide(heatText)
            ViewUtils.hide(heatIcon)
            ViewUtils.hide(heatContainer)
        }
        val isAuth = heatText.visibility == View.GONE
        if (info.seatType == 7 && info.subType == 2) {
            if (isAuth) {
                getSecondTagView()?.let { ViewUtils.hide(it) }
                getFirstTagView()?.let { VisibilityUtils.setVisibility(0, it) }
                getFirstTagView()?.setMaxLines(2)
                getFirstTagView()?.text = DisplayUtils3.getStringFormatted(
                    R.string.v5t,
                    (dateFormat.value as BDDateFormat).format(info.startTime * 1000, Locale.getDefault())
                )
            } else {
                getFirstTagView()?.let { ViewUtils.hide(it) }
                getSecondTagView()?.let { ViewUtils.hide(it) }
            }
        } else {
            val tags = UserTagHelper.getRecommendTags(info)
            if (isAuth && tags.isNotEmpty()) {
                if (tags.size == 1) {
                    getSecondTagView()?.let { ViewUtils.hide(it) }
                    getFirstTagView()?.let { VisibilityUtils.setVisibility(0, it) }
                    getFirstTagView()?.setMaxLines(2)
                    getFirstTagView()?.text = ListUtils.getOrNull(0, tags) as CharSequence?
                } else {
                    getSecondTagView()?.let { VisibilityUtils.setVisibility(0, it) }
                    getFirstTagView()?.let { VisibilityUtils.setVisibility(0, it) }
                    getFirstTagView()?.setMaxLines(1)
                    getFirstTagView()?.text = ListUtils.getOrNull(0, tags) as CharSequence?
                    getSecondTagView()?.text = ListUtils.getOrNull(1, tags) as CharSequence?
                }
            } else {
                getFirstTagView()?.let { ViewUtils.hide(it) }
                getSecondTagView()?.let { ViewUtils.hide(it) }
            }
        }
        run {
            if (isSelf(info.mUser)) {
                ViewUtils.hide(statusText)
                val secondary = statusTextSecondary ?: return@run
                bindStatusText(secondary, info, false)
            } else {
                statusTextSecondary?.let { ViewUtils.hide(it) }
                bindStatusText(statusText, info, true)
            }
            HandlerHook.viewPost(rootContainer, DeferredRunnable(this, 345))
        }
        val channelLiveMode = dataChannel?.getData(LiveModeChannel::class.java)
        if (panelMode != 0 || channelLiveMode == LiveMode.LIVE_VOICE) {
            CommonExt.gone(permissionAvatar)
        } else {
            val seatType = info.seatType
            if ((seatType == 2 || seatType == 3) && onlineDot.visibility != View.VISIBLE) {
                if (LinkTypePermissionUtils.hasLinkPermission(info.linkTypePermission)) {
                    val permissionUrl = when (MultiGuestPanelVideoPermissionIconStatus.getValue()) {
                        1 -> "ttlive_multiguest_av_user_permission_icon_grey_light.png"
                        2 -> "ttlive_multiguest_av_user_permission_icon_green_light.png"
                        else -> ""
                    }
                    if (permissionUrl.isNotEmpty()) {
                        CommonExt.show(permissionAvatar)
                        ResourceImageLoader.load(permissionAvatar, "tiktok_live_interaction_normal_3", permissionUrl)
                    } else {
                        CommonExt.gone(permissionAvatar)
                    }
                } else {
                    CommonExt.gone(permissionAvatar)
                }
            } else {
                CommonExt.gone(permissionAvatar)
            }
        }
        if (KaraokeSettings.isMultiGuestKaraokeEnabled()) {
            if (info.linkUserType != 1 || info.seatType == 1) {
                CommonExt.gone(karaokeAvatar)
                CommonExt.gone(karaokeLabel)
            } else {
                if (MultiGuestPanelVideoPermissionIconStatus.getValue() > 0) {
                    CommonExt.gone(karaokeAvatar)
                    CommonExt.show(karaokeLabel)
                    karaokeLabel.text = DisplayUtils3.getStringResource(R.string.wcr)
                } else {
                    CommonExt.show(karaokeAvatar)
                    CommonExt.gone(karaokeLabel)
                    ResourceImageLoader.load(karaokeAvatar, "tiktok_live_interaction_normal_1", "ttlive_multiguest_karaoke_avatar_icon.png")
                }
            }
        }
        if (!LiveModeUtils.isVoiceMode(dataChannel?.getData(LiveModeChannel::class.java) as LiveMode?) &&
            SwitchSpotSettings.isSwitchSpotActive() && isSelf(info.mUser)
        ) {
            zoomOptionIcon?.let { VisibilityUtils.setVisibility(0, zoomOptionIcon) }
            zoomOptionIcon?.let { ViewProxy.setIconClickListener(zoomOptionIcon, PanelActionListener(this, info, 61)) }
        } else {
            zoomOptionIcon?.let { ViewUtils.hide(zoomOptionIcon) }
        }

        if (setting.enableAnchorListPanelFollow() && getPanelType(info) == 1 && !isSelf(
                info.mUser
            )
        ) {
            val followInfo: FollowInfo? = info.mUser?.followInfo
            if (followInfo == null || followInfo.followStatus.toInt() != 1) {
                val mFollowInfo: FollowInfo? = info.mUser?.followInfo
                if (mFollowInfo == null || mFollowInfo.followStatus.toInt() != 2) {
                    followButton.resetBadge()
                    followButton.setFollowOnClickListener(PanelActionListener(this, info, 62))
                    itemView.setTag(R.id.xys, ew)
                    return
                }
            }
            val fb = followButton
            val animatorSet: AnimatorSet? = fb.animatorSet
            if (!CommonExt.isTrue(animatorSet?.isRunning)) {
                fb.hideBadge()
            }
        }
        itemView.setTag(R.id.xys, ew)
    }

    fun onAcceptClicked(info: LinkPlayerInfo) {
        val tracker = ClickTracker("anchorMgrV", "acceptBtn")
        tracker.targetId = info.mUser.id.toString()
        tracker.send()
        val id = info.mUser.id
        val reportType = LinkTypeMapper.toReportType(LinkModeHelper.currentLinkMode())
        val reportState = GuestReportHelper.getReportState()
        val position = absoluteAdapterPosition
        val followStatus = info.mUser?.followInfo?.followStatus ?: 0L
        val listSize = listener?.getListSize() ?: 0
        val sortValue = if (shouldShowApplierSort()) userValueProvider?.invoke(info.mUser.id) else null
        val sortRank = if (shouldShowApplierSort()) userSceneProvider?.invoke(info.mUser.id) else null
        val settings: MultiLiveAnchorPanelSettings? = guestDataHolder.getPanelSettings()
        AnchorPanelReporter.reportAccept(
            id, reportType, reportState, position, followStatus, listSize, info, sortValue, sortRank,
            settings?.applierSortSetting, source, info.linkUserType == 1
        )
        if (shouldShowApplierSort()) {
            val valueMap = AnchorPanelReporter.getSortValueMap()
            valueMap.put(info.mUser.id, userValueProvider?.invoke(info.mUser.id))
            val rankMap = AnchorPanelReporter.getSortRankMap()
            rankMap.put(info.mUser.id, userSceneProvider?.invoke(info.mUser.id))
        }
        listener?.onAccept(info)
        if (InviteReasonSettings.isEnabled()) {
            val userId = info.mUser.id
            val reason = inviteCountCache?.guestCountMap?.get(userId)
            val hasReason = if (reason != null && reason != 0) 1 else 0
            AcceptReasonCache.reasonMap.put(userId, hasReason)
        }
        if (LiveSdkMultiLinkManageDialogOptSetting.isEnabled()) {
            dataChannel?.post(MultiGuestDisMissLinkMicManageDialogChannel::class.java, Unit)
        }
    }

    fun getPanelType(info: LinkPlayerInfo): Int {
        if (isSelf(info.mUser)) {
            return 0
        }
        val connectType = info.connectType
        if (connectType == 1) {
            return 2
        }
        if (connectType == 2) {
            return 1
        }
        return info.seatType
    }

    fun getFirstTagView(): ScalableTextView2? = firstTagViewLazy.value as ScalableTextView2?

    fun getSecondTagView(): ScalableTextView2? = secondTagViewLazy.value as ScalableTextView2?

    fun hideZoomButton() {
        if (SwitchSpotSettings.isSwitchSpotActive()) {
            CommonExt.gone(zoomButton)
            return
        }
        val layoutParams = micToggleIcon.layoutParams as ConstraintLayoutParams
        layoutParams.endToStart = -1
        layoutParams.endToEnd = R.id.lv1
        layoutParams.setMarginEnd(DisplayUtils3.dpFloat(0.0f).toInt())
        ViewProxy.setLayoutParams(micToggleIcon, layoutParams)
        CommonExt.gone(zoomButton)
    }

    companion object {

        @JvmStatic
        fun isSelf(user: User): Boolean {
            val userId = user.id
            val room = DataChannelGlobal.globalChannel.getData(RoomSetting::class.java) as Room?
            val ownerUserId: Number = if (room != null) room.ownerUserId else 0
            return ownerUserId is Long && userId == ownerUserId.toLong()
        }

        @JvmStatic
        fun reportUserProfile(type: Int, info: LinkPlayerInfo) {
            if (type != 4 && type != 6 && info.mUser != null) {
                val eventBus = EventBus10.getInstance()
                val event = UserProfileEvent(info.mUser)
                event.coHostEnable = false
                event.linkInRoomEnable = type >= 1
                event.mSource = "guest_connection"
                event.mReportType = "report_user"
                event.mClickUserPosition = "connection_list"
                event.clickModule = "multi_guest_panel_head"
                eventBus.post(event)
            }
        }
    }

}
