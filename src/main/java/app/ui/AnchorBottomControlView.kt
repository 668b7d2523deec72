/*
 * Shows the host's own row in a multi-guest panel: avatar, name, and video, reverse-camera, audio,
 * zoom and layout-switch buttons. bind fills the row, picks videoStatus from the guest count,
 * redraws the icons, wires throttled clicks and subscribes to dataChannel events that call the
 * same update methods again; onDetachedFromWindow drops those subscriptions. Video state lives in
 * the shared MultiGuestDataHolder, which the getters, the click handler and bind all read and
 * write, so icons must be redrawn after any change to it. dataChannel, actionListener and
 * multiGuestDataHolder should be assigned before bind runs.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.LinkReceiveEnlargeMessageEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorSelfVideoChangedEvent
import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.live.liveinteract.multihost.event.MultiCoHostStateChannel
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService
import org.json.JSONObject

class AnchorBottomControlView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var dataChannel: DataChannel? = null
    var actionListener: AnchorPanelListener? = null
    var multiGuestDataHolder: MultiGuestDataHolder? = null
    internal var anchorInfo: LinkPlayerInfo? = null
    var hasReportedZoomShow: Boolean = false

    /**
     * Resolved once on first use, so a multiGuestDataHolder assigned after that is ignored; when
     * none was assigned, the shared instance is used.
     */
    private val dataHolder: MultiGuestDataHolder by lazy {
        multiGuestDataHolder ?: MultiGuestDataHolder.getInstance()
    }

    /**
     * May be null; updateZoomButton then takes its fallback path, logging the null service and
     * hiding the zoom button.
     */
    val zoomService: IZoomInterface? by ServiceDelegate<IZoomInterface>("ZOOM_SERVICE")

    val anchorUserManager: IAnchorUserManager? by ServiceDelegate<IAnchorUserManager>("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")

    // Buttons shown by this panel; audio-only rooms get their own audio action
    val buttonConfig: PanelButtonConfig = if (AnchorPanelAudioMode.isAudioOnly()) {
        val audioAction = AudioButtonAction()
        val actions = mapOf("audio" to audioAction)
        if (AudioZoomSettings.isZoomEnabled()) PanelButtonConfig(listOf("audio", "zoom"), actions)
        else PanelButtonConfig(listOf("audio"), actions)
    } else {
        // Video rooms pass no action map, so bindAudioButton finds nothing to invoke.
        PanelButtonConfig(listOf("video", "camera", "zoom"), null)
    }

    /**
     * Event name for every monitor log written by updateZoomButton and startZoom.
     */
    val logTag: String = "Zoom/UserInfoViewHolder"

    /**
     * Inflation must run before the findViewById properties below, which initialize in declaration
     * order; declaring them above this block would look up views that are not inflated yet.
     */
    init {
        ViewCallProxy.inflate(ViewCallProxy.layoutInflaterFrom(context), R.layout.hct, this, true)
    }

    val avatarView: AvatarView = findViewById(R.id.l71)
    val nameView: NicknameTextView = findViewById(R.id.zpv)
    val audioButton: LiveIconView = findViewById(R.id.l4r)
    val videoButton: LiveIconView = findViewById(R.id.l4x)
    val reverseCameraButton: LiveIconView = findViewById(R.id.l4v)
    val zoomButton: LiveIconView = findViewById(R.id.c_v)
    /**
     * Nullable because the layout might lack this id; every use below checks for null.
     */
    val layoutSwitchButton: LiveIconView? = findViewById(R.id.c_t)

    /**
     * Only chooses the reverse-camera tint in updateCameraIcon; a blocked camera gives the
     * disabled tint whatever the video state.
     */
    private val anchorReverseCameraBtnEnable: Boolean
        get() {
            if (CameraBlock.isCameraBlocked()) {
                return false
            }
            return dataHolder.anchorVideoEnabled
        }

    // 0 = camera button disabled, 1 = camera on, 2 = camera off
    private val cameraShouldShowStatus: Int
        get() {
            // Reading this getter can change shared state: the block and dance cases reset
            // videoStatus to 0, which keeps onVideoButtonClick out of its toggle branch until
            // something sets it again, such as bind with linked guests.
            if (CameraBlock.isCameraBlocked()) {
                dataHolder.videoStatus = 0
                return 0
            }
            // The cohost-invite case returns 0 without touching videoStatus, so the stored value
            // survives the invite.
            if (CohostWithGuestSwitch.isCohostWithGuestEnabled() &&
                CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress.isEnabled() &&
                LinkServices.cohost().cohostState() == CohostState.Invited
            ) {
                LinkLogger.logInfo("MultiPanelAnchorBottomCell", "getCameraShouldShowStatus, cohost_invite_in_progress=true")
                return 0
            }
            val danceService = ServiceRegistry.getService(ILiveDanceService::class.java)
            val danceMode = danceService?.getGameController()?.danceState()?.mode
            if (danceMode != null && danceMode != DanceMode.NONE) {
                LinkLogger.logInfo("MultiPanelAnchorBottomCell", "getCameraShouldShowStatus, lets dance running=true")
                dataHolder.videoStatus = 0
                return 0
            }
            // Example: two linked guests, videoStatus 1 and anchor video off give 2; with no
            // linked guests the result is 0 whatever else is set.
            return if (dataHolder.linkedGuestNum != 0 && dataHolder.videoStatus != 0) {
                if (!videoEnable) 2 else 1
            } else {
                0
            }
        }

    /**
     * Locked is checked first, so a locked zoom reports 0 even when zoomed in; the value is only
     * passed to EnlargeLogger.
     */
    val enlargeType: Int
        get() {
            if (LiveViewExt.orFalse(zoomService?.isZoomLocked())) {
                return 0
            }
            if (LiveViewExt.isTrue(zoomService?.isZoomedIn())) {
                return 2
            }
            return 1
        }

    val videoEnable: Boolean
        get() = dataHolder.anchorVideoEnabled

    /**
     * Guards run in order: camera block, button config, cohost invite, then the link-state check
     * that decides between toggling video and showing a toast.
     */
    fun onVideoButtonClick() {
        if (CameraBlock.isCameraBlocked()) {
            ToastHelper.show(R.string.uio)
            CameraBlockNotice.show()
            CameraSwitchLogger.log(0, "on", "icon")
            return
        }
        if (!buttonConfig.isEnabled("video")) {
            return
        }
        if (CohostWithGuestSwitch.isCohostWithGuestEnabled() &&
            CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress.isEnabled() &&
            LinkServices.cohost().cohostState() == CohostState.Invited
        ) {
            LinkLogger.logMessage("anchorClickMuteVideo, disable due to cohost invitation in progress")
            return
        }
        // True when there is no linked session, which skips the toggle below; without the
        // cohost-with-guest switch the session's numeric status code decides instead of linkState.
        val canToastState = if (CohostWithGuestSwitch.isCohostWithGuestEnabled()) {
            LinkServices.multiGuest().currentLinkSession()?.linkState()?.status != LinkStatus.Linked
        } else {
            val session = LinkServices.multiGuest().currentLinkSession()
            session == null || session.linkStatusCode() != 5
        }
        LinkLogger.logInfo(
            "MultiPanelAnchorBottomCell",
            "anchorClickMuteVideo, linkedGuestNum = ${dataHolder.linkedGuestNum}, mVideoStatus = ${dataHolder.videoStatus} canToastState:$canToastState"
        )
        // Toggling needs at least one linked guest, a non-zero videoStatus and a linked session;
        // every other case falls through to the toasts at the end.
        if (dataHolder.linkedGuestNum != 0 && dataHolder.videoStatus != 0 && !canToastState) {
            if (LinkRoomState.current().videoSwitchLocked) {
                ToastHelper.show(R.string.ozr)
                return
            }
            // Example: video on, so enable is false; videoStatus becomes 2, the session is muted,
            // the off toast shows and the icons switch to the off state.
            val enable = !videoEnable
            dataHolder.updateAnchorVideoEnabled(enable)
            dataHolder.videoStatus = if (enable) 1 else 2
            if (enable) {
                LinkServices.multiGuest().currentLinkSession()?.setVideoMuted(false, "business_mute_click_list_panel", null)
                LinkEventBus.instance().post(LinkStateEvent(40))
                CameraSwitchLogger.log(1, "on", "icon")
            } else {
                LinkServices.multiGuest().currentLinkSession()?.setVideoMuted(true, "business_mute_click_list_panel", null)
                LinkEventBus.instance().post(LinkStateEvent(41))
                CameraSwitchLogger.log(1, "off", "icon")
                ToastHelper.show(R.string.pzz)
            }
            // Publishes the new state on the data channel for other observers of the mute event;
            // nothing is sent when dataChannel is null.
            dataChannel?.put(
                MultiLiveAnchorMuteVideoEvent::class.java,
                AnchorMuteVideoInfo(enable, "business_mute_click_list_panel")
            )
            val params = JSONObject()
            params.put("log_name", "ttlive_multilive_anchor_switch_camera")
            params.put("switch", if (!enable) "off" else "on")
            params.put("way", "Anchor switch camera in MultiLiveAsAnchorListDialogV2")
            // Icons are redrawn after the data holder update because both read anchorVideoEnabled
            // and videoStatus from it.
            updateVideoIcon()
            updateCameraIcon()
            return
        }
        val danceService = ServiceRegistry.getService(ILiveDanceService::class.java)
        val danceMode = danceService?.getGameController()?.danceState()?.mode
        // A running dance game gets its own toast; the remaining cases that reach the end show the
        // generic one.
        if (danceMode != null && danceMode != DanceMode.NONE) {
            ToastHelper.show(R.string.wfv)
            return
        }
        ToastHelper.show(R.string.nfw)
        CameraSwitchLogger.log(0, "off", "icon")
    }

    fun bind(info: LinkPlayerInfo) {
        // Stored first because bindAudioButton and the zoom click read anchorInfo.
        anchorInfo = info
        val user: User? = info.mUser
        // Without a user the avatar, its click and the name are left as they were.
        if (user != null) {
            val avatar = avatarView
            AvatarLoader.load(avatar, user.avatarThumb, avatar.width, avatar.height, R.drawable.el6)
            AccessibilityHelper.setDescription(R.string.n9b, avatar)
            LiveViewExt.onThrottledClick(500L, avatar) { ProfileCardLauncher.show(info) }
            nameView.setText(UserNameFormatter.format(user))
        }
        // With no linked guests videoStatus keeps its previous value.
        if (dataHolder.linkedGuestNum >= 1 && dataHolder.anchorVideoEnabled) {
            dataHolder.videoStatus = 1
        } else if (dataHolder.linkedGuestNum >= 1 && !dataHolder.anchorVideoEnabled) {
            dataHolder.videoStatus = 2
        }
        // Runs after videoStatus is set, since updateVideoIcon reads it through
        // cameraShouldShowStatus.
        updateVideoIcon()
        updateCameraIcon()
        bindAudioButton()
        updateZoomButton()
        AccessibilityHelper.setToggleDescription(videoButton, R.string.n_1, R.string.n_0, videoEnable)
        LiveViewExt.onThrottledClick(500L, videoButton) { onVideoButtonClick() }
        val cameraType = LiveLocalSettings.CAMERA_TYPE.currentValue()
        AccessibilityHelper.setToggleDescription(
            reverseCameraButton, R.string.n9c, R.string.n9s,
            cameraType != null && cameraType == 1
        )
        LiveViewExt.onThrottledClick(500L, reverseCameraButton) { actionListener?.onReverseCameraClick() }
        LiveViewExt.onThrottledClick(500L, audioButton) { actionListener?.onAudioClick() }
        // Without a dataChannel nothing is observed, so the icons only change on the next direct
        // call; observers are keyed to this view so onDetachedFromWindow can drop them together.
        val channel = dataChannel
        if (channel != null) {
            channel.observe(LinkReceiveEnlargeMessageEvent::class.java, this) { updateZoomButton() }
            channel.observe(ZoomedPositionsUpdateEvent::class.java, this) { updateZoomButton() }
            channel.observe(MultiGuestAnchorSelfVideoChangedEvent::class.java, this) {
                updateVideoIcon()
                updateCameraIcon()
            }
            channel.observe(MultiCoHostStateChannel::class.java, this) { state: CohostState -> onCohostStateChanged(state) }
        }
        // The layout-switch button appears only with the switch on and outside audio rooms; its
        // click forwards the bound info to actionListener.
        if (MultiGuestLayoutSwitch.isLayoutSwitchEnabled() && !AudioZoomSettings.isAudioRoom(null)) {
            val button = layoutSwitchButton
            if (button != null) {
                VisibilityUtils.setVisibility(0, button)
            }
            val clickButton = layoutSwitchButton
            if (clickButton != null) {
                ViewCallProxy.setOnClickListener(clickButton, View.OnClickListener {
                    actionListener?.onLayoutButtonClick(info)
                })
            }
        } else {
            val button = layoutSwitchButton
            if (button != null) {
                ViewHider.gone(button)
            }
        }
        // Hidden after its icon and click were set, so reduced mode only removes it from view.
        if (PanelMode.isReducedMode()) {
            ViewHider.gone(videoButton)
        }
    }

    fun hideZoomIcon() {
        // In layout-switch mode the zoom button is only hidden and the camera button keeps its
        // constraints.
        if (MultiGuestLayoutSwitch.isLayoutSwitchEnabled()) {
            LiveViewExt.hide(zoomButton)
            return
        }
        // Let the camera button take the zoom button's place at the end
        val layoutParams = reverseCameraButton.layoutParams as AnchorButtonLayoutParams
        // Clears the link to the zoom button and pins the end to R.id.lv2 with no margin; the cast
        // above requires the button to carry AnchorButtonLayoutParams.
        layoutParams.endToStart = -1
        layoutParams.endToEnd = R.id.lv2
        layoutParams.setMarginEnd(UnitUtils.dpToPx(0.0f).toInt())
        ViewCallProxy.setLayoutParams(reverseCameraButton, layoutParams)
        LiveViewExt.hide(zoomButton)
    }

    /**
     * The cohostState argument is only logged; the decision reads cameraShouldShowStatus, which
     * may itself reset videoStatus, and compares it with the stored status.
     */
    fun onCohostStateChanged(cohostState: CohostState) {
        if (CohostWithGuestSwitch.isCohostWithGuestEnabled() &&
            CohostWithGuestPhase2DisableCameraWhenCohostInviteInProgress.isEnabled()
        ) {
            val currentStatus = dataHolder.videoStatus
            val newStatus = cameraShouldShowStatus
            // Only a change redraws the video icon; the camera icon is not touched here.
            if (currentStatus != newStatus) {
                LinkLogger.logInfo(
                    "MultiPanelAnchorBottomCell",
                    "onCohostStateChanged, cohostState=$cohostState, currentStatus=$currentStatus, newStatus=$newStatus"
                )
                updateVideoIcon()
            }
        }
    }

    fun bindAudioButton() {
        // Reduced mode and a config without audio both hide the button before any action runs.
        if (PanelMode.isReducedMode()) {
            ViewHider.gone(audioButton)
            return
        }
        if (!buttonConfig.isEnabled("audio")) {
            ViewHider.gone(audioButton)
            return
        }
        VisibilityUtils.setVisibility(0, audioButton)
        val config = buttonConfig
        val channel = dataChannel
        val interactId = anchorInfo?.mInteractIdStr
        // The button shows selected when the action reports audio disabled, e.g. false makes
        // isSelected true.
        val callback: (Boolean) -> Unit = { enabled -> audioButton.isSelected = !enabled }
        val actions = config.actions
        if (actions != null) {
            // The action gets the current channel and the interact id from anchorInfo, which is
            // null before bind.
            actions["audio"]?.invoke(channel, interactId, callback)
        }
    }

    fun updateCameraIcon() {
        // Both branches below draw the same flip icon; only the tint attribute changes with
        // anchorReverseCameraBtnEnable.
        if (!buttonConfig.isEnabled("camera")) {
            VisibilityUtils.setVisibility(4, reverseCameraButton)
            return
        }
        if (anchorReverseCameraBtnEnable) {
            val builder = IconBuilder()
            builder.iconRes = R.raw.icon_color_flip
            builder.tintAttr = R.attr.esh
            reverseCameraButton.setIcon(builder.build(context))
            return
        }
        val builder = IconBuilder()
        builder.iconRes = R.raw.icon_color_flip
        builder.tintAttr = R.attr.esn
        reverseCameraButton.setIcon(builder.build(context))
    }

    fun updateVideoIcon() {
        if (!buttonConfig.isEnabled("video")) {
            VisibilityUtils.setVisibility(4, videoButton)
            return
        }
        // Status 0 tints the camera-on icon with the disabled tint, 1 draws it plain and 2 draws
        // the camera-off icon; the getter only yields these three values.
        when (cameraShouldShowStatus) {
            0 -> {
                val builder = IconBuilder()
                builder.iconRes = ThemeUtils.resolveResourceId(R.attr.efo, context)
                builder.tintAttr = R.attr.esn
                videoButton.setIcon(builder.build(context))
            }
            1 -> videoButton.setIcon(ThemeUtils.resolveResourceId(R.attr.efo, context))
            2 -> videoButton.setIcon(ThemeUtils.resolveResourceId(R.attr.eg4, context))
        }
    }

    fun updateZoomButton() {
        // Reduced mode, a config without zoom, an active zoom block, zoom settings off or a null
        // service all end in hideZoomIcon.
        if (PanelMode.isReducedMode()) {
            hideZoomIcon()
            return
        }
        if (!buttonConfig.isEnabled("zoom")) {
            hideZoomIcon()
            return
        }
        if (!ZoomBlocker.isZoomBlocked(1)) {
            if ((LinkMicZoomSettings.isGuestZoomEnabled() || AudioZoomSettings.isZoomEnabled()) && zoomService != null) {
                val service = zoomService ?: return
                // Layout-switch mode hides the button even when zoom is available.
                if (MultiGuestLayoutSwitch.isLayoutSwitchEnabled()) {
                    hideZoomIcon()
                    return
                }
                val linkMicId = service.getSelfLinkMicId()
                // A missing link-mic id is passed as an empty string.
                val zoomStatus = service.calculateZoomStatus(linkMicId ?: "")
                LiveMonitorProvider.monitor().logEvent(
                    logTag,
                    mapOf("action" to "updateZoomBtn", "step" to "calculateZoomStatus", "zoomStatus" to zoomStatus)
                )
                LinkMicZoomSettings.updateZoomIcon(
                    zoomButton, zoomStatus, context,
                    ThemeUtils.resolveColor(R.attr.eps, context),
                    ThemeUtils.resolveColor(R.attr.epo, context), true
                )
                // The show event is logged once per view while the flag stays true; the flag is
                // set even when the status is neither can-zoom value and nothing is logged.
                if (!hasReportedZoomShow) {
                    hasReportedZoomShow = true
                    if (zoomStatus == ZoomStatus.CAN_ZOOM_TO_MIN) {
                        MultiGuestLogger.logZoomAction(24, UserService.getInstance().user().currentUserId, "show", null, false)
                    } else if (zoomStatus == ZoomStatus.CAN_ZOOM_TO_MAX) {
                        val userId = UserService.getInstance().user().currentUser.id.toString()
                        EnlargeLogger.logEnlarge(enlargeType, userId, "", "show", "anchor", null)
                    }
                }
                // The click captures zoomStatus from this pass; each enlarge or zoom-position
                // event reruns this method and replaces the listener with a fresh status, while
                // the link-mic id is read again on click.
                zoomButton.isEnabled = zoomStatus != ZoomStatus.ZOOM_DISABLED
                LiveViewExt.onThrottledClick(500L, zoomButton) {
                    startZoom(service.getSelfLinkMicId(), anchorInfo, zoomStatus)
                }
                AccessibilityHelper.setToggleDescription(
                    zoomButton, R.string.n9l, R.string.n98,
                    LiveViewExt.isTrue(zoomService?.isZoomedIn())
                )
                return
            }
        }
        LiveMonitorProvider.monitor().logEvent(
            logTag,
            mapOf(
                "action" to "updateZoomBtn",
                "step" to "goneZoomBtnUI",
                "linkMic1vnZoomGuestEnable" to LinkMicZoomSettings.isGuestZoomEnabled(),
                "zoomServiceIsNull" to (zoomService == null)
            )
        )
        hideZoomIcon()
    }

    fun startZoom(linkMicId: String?, info: LinkPlayerInfo?, zoomStatus: ZoomStatus?) {
        // Inside a viewer limit that forbids zoom, the user gets a toast and no request is made.
        if (ViewerLimit.isInViewerLimit(dataChannel) && !ViewerLimit.canZoomInLimit(dataChannel)) {
            LinkLogger.logInfo("MultiPanelAnchorBottomCell", "[zoom] isInViewerLimit")
            ToastHelper.show(R.string.q0a)
            return
        }
        LiveMonitorProvider.monitor().logEvent(
            logTag,
            mapOf("action" to "zoom", "step" to "entrance", "linkMicId" to linkMicId)
        )
        // Captured before zoom so the callback can compare against the state before the request.
        val wasZoomed = zoomService?.isZoomedIn() ?: false
        zoomService?.zoom(
            linkMicId, ZoomResultCallback(this, zoomStatus, wasZoomed, info, linkMicId),
            true, false, true, true, ZoomSource.FROM_HOST_ZOOM_SELF, null
        )
        // Notified right after the request is issued, not from the callback.
        actionListener?.onZoomClicked()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes every observer bind registered with this view as owner; after reattaching, bind
        // must run again to resume updates.
        dataChannel?.removeObserver(this)
    }
}
