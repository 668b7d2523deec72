/*
 * Shows one guest's tile in a multi-host live layout: avatar, background images, a paused
 * animation, a mute icon, the name, a follow button and a voice border. attach binds the tile to a
 * layout window by taking its z-order, link-mic id and corner radius. It also starts the optional
 * loading timeout, loads the guest's profile and sets up the border and click handlers. After
 * that, updateWindowState and onTalkStateUpdate keep the overlays and the border in step with the
 * link room controller, which is queried on every call instead of being cached. The border is
 * drawn either by voiceVolumeBorder inside the layout or by a separate MultiHostGuestBorderView.
 * That separate view is added to layoutLinkMicContainer when the tile is attached to a window and
 * removed when it is detached.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiHostGuestWindowHeightEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiHostRefreshAnchorPos
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestBorderViewInitOpt
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestBorderViewSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestPhase2CohostUserNamePosOpt
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestWindowLoadingSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max

/**
 * When externalBorder is true, the border view is created only if layoutLinkMicContainer is
 * non-null, and the inner voiceVolumeBorder is hidden by attach. When it is false, the inner
 * border is used instead.
 */
class MultiHostGuestWindowView(
    context: Context,
    private val layoutLinkMicContainer: FrameLayout?,
    externalBorder: Boolean
) :
    ConstraintLayout(context), CoHostItemClickListener, ZoomStateView {
    /**
     * Set by updateGuestInfo and read by the follow logic, isZoomEnabled and the follow-event
     * subscriber; null until the first updateGuestInfo call.
     */
    var guestUser: MultiHostGuestUser? = null
    var dataChannel: DataChannel? = null
    /**
     * The window's zOrder, taken in attach and updateWindowState. It doubles as logicPos and
     * uiPos, and the value 4 triggers the window-height notifications.
     */
    private var pos = 0
    /**
     * Set to true once the loading timeout posted in attach fires, which permanently turns off the
     * loading overlay until the next attach resets it.
     */
    private var loadingDismissed = false

    // region View
    private val viewContainerClickViewLazy = kotlin.lazy { findViewById<View>(R.id.click_view) }
    private val viewContainerClickView by viewContainerClickViewLazy
    private val avatarIvLazy = kotlin.lazy { findViewById<AvatarView>(R.id.avatar_iv) }
    private val avatarIv by avatarIvLazy
    private val pausedIconIvLazy = kotlin.lazy { findViewById<AvatarView>(R.id.paused_icon_iv) }
    private val pausedIconIv by pausedIconIvLazy
    private val muteIconIvLazy = kotlin.lazy { findViewById<View>(R.id.mute_icon_iv) }
    private val muteIconIv by muteIconIvLazy
    private val usernameTvLazy = kotlin.lazy { findViewById<ScalableTextView>(R.id.username_tv) }
    private val usernameTv by usernameTvLazy
    private val followIconIvLazy = kotlin.lazy { findViewById<ImageView>(R.id.follow_iv) }
    val followIconIv by followIconIvLazy
    private val guestBgLazy = kotlin.lazy { findViewById<AvatarView>(R.id.window_bg) }
    private val guestBg by guestBgLazy
    private val backupBgLazy = kotlin.lazy { findViewById<AvatarView>(R.id.window_bg_backup) }
    private val backupBg by backupBgLazy
    private var externalBorderView: MultiHostGuestBorderView? = null
    private val voiceVolumeBorderLazy = lazy { findViewById<View>(R.id.voice_volume_border) }
    private val voiceVolumeBorder by voiceVolumeBorderLazy
    private val rippleHandlerLazy = kotlin.lazy { CancellableTask() }
    private val rippleHandler by rippleHandlerLazy
    // endregion View

    // region Data
    var cornerRadius = 0
    /**
     * Stays empty until attach copies the window's userId or streamOrLinkMicId; every controller
     * query and log uses it as the key.
     */
    override var linkMicId: String = ""
    /**
     * Last applied link state; updateWindowState changes tile visibility only when a new state
     * differs from this one.
     */
    private var linkState: LinkState2 = LinkState2.StateIdle
    private val externalBorder = externalBorder
    private val debugBorderLog = true
    private val debugVolumeLog = true
    private val debugStateLog = true
    /**
     * Computed once at construction and restored by updateAudioUI whenever the mute icon is
     * hidden.
     */
    private val usernameMarginStart = 4.toDpInt().toPx()
    // endregion Data

    // region External Border
    private fun getExternalBorderCornerRadius(): Int {
        // Shrinks the tile's radius by the configured extra amount and clamps at 0. For example, a
        // cornerRadius of 24 px minus a converted extra of 4 px gives 20, while an extra larger
        // than the radius gives 0.
        val cr = max(
            0,
            this@MultiHostGuestWindowView.cornerRadius - CohostWithGuestBorderViewSetting.value.cornerRadiusExtraDp.toDpInt()
                .toPx()
        )
        DebugLogger.d(
            TAG, "getExternalBorderCornerRadius, cr = $cr"
        )
        return cr
    }

    /**
     * Replaces the external border's background with a new transparent, stroked rectangle. The
     * stroke colour is R.attr.fn1 when showVolume is true and R.attr.epn otherwise. Does nothing
     * until createExternalBorderView has stored a view.
     */
    fun updateExternalBorderView(showVolume: Boolean) {
        externalBorderView?.let { borderView ->
            DebugLogger.d(
                TAG, "updateExternalBorderView, borderView = ${borderView.hashCode()}"
            )
            val colorAttr = if (showVolume) R.attr.fn1 else R.attr.epn
            val color = ThemeAttributeResolver.resolveThemeColor(colorAttr, context)
            val strokeWidth = CohostWithGuestBorderViewSetting.value.strokeWidthDp.toDpInt().toPx()
            val cr = getExternalBorderCornerRadius()
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.TRANSPARENT)
                setStroke(strokeWidth, color)
                if (cr > 0) {
                    // Subtracting half the stroke width makes the stroke's centre line follow a
                    // slightly smaller radius. For example, cr 20 and stroke 3 give 18.5. A radius
                    // of 0 leaves the drawable with square corners.
                    cornerRadius = cr - strokeWidth / 2f
                }
            }
            borderView.background = drawable
        }
    }

    /**
     * Stores the radius and adjusts only the drawable that is currently in use. If that background
     * is not a GradientDrawable yet (before attach or createExternalBorderView), nothing visible
     * changes, but cornerRadius is still kept for later.
     */
    private fun setBorderRadius(cornerRadius: Int) {
        if (debugBorderLog) {
            DebugLogger.d(
                TAG,
                "setBorderRadius, guest = $linkMicId, cornerRadius = $cornerRadius, externalBorder = $externalBorder"
            )
        }
        this.cornerRadius = cornerRadius
        // The external branch derives its radius from the stored cornerRadius through
        // getExternalBorderCornerRadius rather than from the argument directly.
        if (externalBorder) {
            (externalBorderView?.background as? GradientDrawable)?.apply {
                this.cornerRadius = getExternalBorderCornerRadius().toFloat()
            }
        } else {
            voiceVolumeBorder.apply {
                background = (background as? GradientDrawable)?.apply {
                    if (cornerRadius > 0) {
                        this.cornerRadius = cornerRadius - 1.5.toDpInt().toPx() / 2f
                    }
                }
            }
        }
    }

    fun createExternalBorderView(frameLayout: FrameLayout) {
        // Reuses the existing border view if there is one, so repeated attachment to a window
        // moves the same view instead of stacking new ones.
        val borderView = externalBorderView ?: MultiHostGuestBorderView(frameLayout.context)
        borderView.setLinkmicId(linkMicId)
        val rtlAdaptationSetting = CohostWithGuestBorderViewSetting
        // The checks run in order and the first match wins: the all-users flag, then owner, then
        // linked user, then audience.
        val enableRTLAdaptation = when {
            rtlAdaptationSetting.isRtlEnabledForAll -> true
            CohostUtils.isCurrentUserOwner() -> rtlAdaptationSetting.isRtlEnabledForAnchor
            CohostUtils.isUserLinked() -> rtlAdaptationSetting.isRtlEnabledForGuest
            else -> rtlAdaptationSetting.isRtlEnabledForAudience
        }
        DebugLogger.d(
            TAG, "createExternalBorderView, adaptRTL=$enableRTLAdaptation"
        )
        val params = BorderLayoutFactory.createLayoutParams(
            anchorView = this,
            rootLayout = frameLayout,
            extraSize = rtlAdaptationSetting.value.extraSizeDp.toDpInt().toPx(),
            zIndex = 0,
            adaptRTL = enableRTLAdaptation
        )
        ViewAttachTracker.track(borderView)

        borderView.layoutParams = params
        (borderView.parent as? ViewGroup)?.removeView(borderView)
        frameLayout.addView(borderView)
        externalBorderView = borderView
        // Repaints the stroke with the non-volume colour and the current radius, since a reused
        // view may still show the highlighted colour.
        updateExternalBorderView(false)
        DebugLogger.d(
            TAG, "createExternalBorderView, borderView_hashcode=${borderView.hashCode()}"
        )
    }
    // endregion External Border

    // region ZoomStateView
    override val x: Int get() = (parent as? ViewGroup)?.left ?: -1
    override val y: Int get() = (parent as? ViewGroup)?.top ?: -1
    override val w: Int get() = width
    override val h: Int get() = height
    override val uid: Long? get() = guestUser?.uid
    override val isEmpty: Boolean get() = false
    override val logicPos: Int? get() = pos
    override val uiPos: Int? get() = pos
    override val audioMute: Boolean?
        get() = isAudioMuted()
    override val videoMute: Boolean?
        get() = isVideoMuted()
    override val followStatus: Long get() = guestUser?.followStatus ?: -1L
    override val isZoomEnabled: Boolean
        get() = guestUser?.followStatus !in listOf(0L, 3L)
    // endregion ZoomStateView

    init {
        // Attaches the inflated children directly to this ConstraintLayout; every lazy view lookup
        // above depends on this having run.
        LayoutInflater.from(context).inflate(R.layout.h7l, this, true)
    }

    // region Support
    fun isVideoMuted(): Boolean {
        // Returns true only when the controller exists and its isUserInviting check on linkMicId
        // returns true. A missing controller or a null answer yields false.
        val flag = MultiHostServiceUtils.getInstance().getLinkRoomController()?.isUserInviting(linkMicId)
        if (debugStateLog) {
            DebugLogger.d(
                TAG, "isVideoMuted, guest = $linkMicId, return = $flag"
            )
        }
        return flag == true
    }

    fun isAudioMuted(): Boolean {
        // Returns true only when the controller exists and its isUserLinked check on linkMicId
        // returns true. A null answer yields false.
        val isLinked = MultiHostServiceUtils.getInstance().getLinkRoomController()?.isUserLinked(linkMicId)
        if (debugStateLog) {
            DebugLogger.d(
                TAG, "isAudioMuted, guest = $linkMicId, return = $isLinked"
            )
        }
        return isLinked == true
    }

    private fun getOnlineState(): Int {
        val flag = MultiHostServiceUtils.getInstance().getLinkRoomController()?.getUserPosition(linkMicId)
        if (debugStateLog) {
            DebugLogger.d(
                TAG, "getOnlineState, guest = $linkMicId, return = $flag"
            )
        }
        // A missing controller or position falls back to 0, which is never treated as the paused
        // value 2.
        return flag ?: 0
    }

    fun updateGuestUI(guest: MultiHostGuestUser?) {
        if (debugBorderLog) {
            DebugLogger.d(
                TAG, "updateGuestUI, guest = $linkMicId, nickName=${guest?.nickName}"
            )
        }
        usernameTv.text = guest?.nickName
        DebugLogger.d(
            TAG, "updateFollowState, guest = $linkMicId"
        )
        // The follow icon is decided from the stored guestUser rather than the argument. Callers
        // assign guestUser first, so the two agree. The current user's own tile never shows the
        // icon, and statuses -1, 1, 2 or null hide it as well.
        if (guestUser?.uid == CohostUtils.getCurrentUserId()) {
            followIconIv.isGone()
        } else when (guestUser?.followStatus) {
            -1L, 1L, 2L -> followIconIv.isGone()
            null -> followIconIv.isGone()
            else -> followIconIv.isVisible()
        }
        // Image loading is deferred with postSafely instead of running inline, so it happens on a
        // later message-loop turn.
        postSafely(Runnable {
            loadAvatar(guest?.avatar)
            loadBg(guest?.avatar)
        })
    }

    fun updateVideoUI() {
        // The loading overlay is considered only while the timeout has not fired, the loading
        // setting is enabled and the viewer is the owner. Even then, it is suppressed if the owner
        // has link permission and the tile is already in StateLinked, or if guestFlagCache marks
        // this guest as true.
        var shouldShowLoading = false
        if (loadingDismissed.not() && CohostWithGuestWindowLoadingSetting.isEnabled
            && CohostUtils.isCurrentUserOwner()
        ) {
            val mgrCtrl = MultiHostServiceUtils.getInstance().getLinkRoomController()
            shouldShowLoading = if (mgrCtrl?.hasLinkPermission() == true
                && linkState == LinkState2.StateLinked
            ) {
                false
            } else {
                MultiHostGuestWindowState.guestFlagCache[linkMicId] != true
            }
        }
        val isMuted = isVideoMuted()
        val onlineStatus = getOnlineState()
        // online state 2: the guest has paused the stream
        val shouldShowAvatar = isMuted && onlineStatus != 2
        val isPaused = onlineStatus == 2
        if (debugBorderLog) {
            DebugLogger.d(
                TAG,
                "updateVideoUI (${hashCode()}), guest = $linkMicId, shouldShowLoading = $shouldShowLoading, isMuted = $isMuted, isPaused = $isPaused"
            )
        }
        // 加载(准备)
        if (shouldShowLoading) {
            // While loading, the avatar and both backgrounds are forced visible regardless of mute
            // or pause.
            avatarIv.isVisible()
            guestBg.isVisible()
            backupBg.isVisible()
        } else {
            avatarIv.apply /* 头像(停画) */ {
                if (debugBorderLog) {
                    DebugLogger.d(
                        TAG,
                        "updateVideoUI, shouldShowAvatar = $shouldShowAvatar"
                    )
                }
                if (shouldShowAvatar) {
                    this.isVisible()
                } else {
                    this.isGone()
                }
            }
            guestBg.apply {
                if (isMuted || isPaused) {
                    this.isVisible()
                } else {
                    this.isGone()
                }
            }
            backupBg.apply {
                if (isMuted || isPaused) {
                    this.isVisible()
                } else {
                    this.isGone()
                }
            }
        }
        // The paused icon is updated outside the loading branch, so it still shows during loading
        // when the online state is 2.
        pausedIconIv.apply /* 暂离 */ {
            if (isPaused) {
                this.isVisible()
            } else {
                this.isGone()
            }
        }
        rippleHandler.let /* 声波 */ {
            if (shouldShowAvatar.not()) {
                // The ripple is reset whenever the avatar is not shown, since the ripple animation
                // goes with the avatar.
                it.rippleReset = true
            }
        }
    }

    fun updateAudioUI() {
        val isMuted = isAudioMuted()
        if (debugBorderLog) {
            DebugLogger.d(
                TAG, "updateAudioUI, guest = $linkMicId, isMuted = $isMuted"
            )
        }
        muteIconIv.apply /* 静音 */ {
            if (isMuted) {
                this.isVisible()
            } else {
                this.isGone()
            }
        }
        // update margin of username
        usernameTv.apply {
            // The cast assumes usernameTv sits in a parent whose layout params carry margins.
            // Reassigning layoutParams is what makes the new margin take effect.
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Queries isAudioMuted a second time rather than reusing isMuted; the name loses its
            // start margin while the mute icon is shown.
            marginLayoutParams.marginStart = if (isAudioMuted()) 0.toDpInt().toPx() else usernameMarginStart
            layoutParams = marginLayoutParams
        }
    }

    fun updateWindowState(
        coHostLayoutWindowView: CohostVideoView?, coHostWindowLayoutInfo: CoHostWindowLayoutInfoWithStreamState?
    ) {
        // If neither source has a state the call does nothing. The CohostVideoView value is
        // preferred over the layout info each time.
        val state = coHostLayoutWindowView?.renderState ?: coHostWindowLayoutInfo?.linkState ?: return
        val height = (coHostLayoutWindowView?.container ?: coHostWindowLayoutInfo?.windowParentView)?.height
        DebugLogger.d(
            TAG, "updateWindowState, guest = $linkMicId, state = $state, window height = $height"
        )
        // Returning here when neither source has a zOrder skips the border and UI refresh
        // entirely.
        pos = coHostLayoutWindowView?.zOrder ?: coHostWindowLayoutInfo?.zOrder ?: return
        setBorderRadius(coHostLayoutWindowView?.cornerRadius ?: coHostWindowLayoutInfo?.radius ?: 0)
        // Overlays and border radius are refreshed on every call, even when the link state has not
        // changed.
        updateVideoUI()
        updateAudioUI()
        if (state == linkState) {
            return
        }
        linkState = state
        when (state) {
            LinkState2.StatePreparing -> {
                // On entering StatePreparing, the avatar and backgrounds are shown when the
                // loading setting is enabled, even before updateVideoUI's loading checks would
                // apply.
                if (CohostWithGuestWindowLoadingSetting.isEnabled) {
                    avatarIv.isVisible()
                    guestBg.isVisible()
                    backupBg.isVisible()
                }
                isVisible()
            }
            LinkState2.StateJoined, LinkState2.StateLinked -> {
                isVisible()
            }
            else -> {
                // Every state other than preparing, joined or linked hides the whole tile.
                isGone()
            }
        }
    }
    // endregion Support

    // region Data
    fun updateGuestInfo(guest: MultiHostGuestUser?) {
        DebugLogger.d(
            TAG, "updateGuestInfo, guest = $linkMicId, uid = ${guest?.uid}, nickname = ${guest?.nickName}, avatar = ${guest?.avatar}"
        )
        // guestUser must be set before updateGuestUI, because the follow icon is computed from
        // this field.
        this.guestUser = guest
        updateGuestUI(guest)
        // Missing profile fields, or a follow status of -1, trigger a fetch by uid. A success with
        // a non-null user feeds back into updateGuestInfo, which redraws the tile. A failure is
        // only logged.
        if (guest == null || guest.followStatus == -1L || guest.nickName == null || guest.avatar == null) {
            val userCallback = { user: User? ->
                if (user != null) {
                    updateGuestInfo(user.toLiveUser())
                }
            }
            DebugLogger.d(
                TAG, "queryGuestInfo, guest = $linkMicId, uid = ${guestUser?.uid}"
            )
            // With no stored uid the fetch is made for uid 0.
            UserService.getInstance().user().fetchUser(guestUser?.uid ?: 0L, "MultiHostGuestWindowView", "MultiHostGuestWindowView")
                .subscribe(
                    { user -> userCallback(user) },
                    { DebugLogger.d(TAG, "queryGuestInfo, failed: ${it.message}") }
                )
        }
    }
    // endregion Data

    // region Resource
    fun loadAvatar(imageModel: ImageModel?) {
        DebugLogger.d(
            TAG, "loadAvatar, guest = $linkMicId, imageModel = $imageModel"
        )
        val loadImageRequest = ImageLoader.newBuilder()
            .apply {
                // Without usable URLs, the avatar falls back to the R.drawable.el8 resource passed
                // to withSize.
                if (ImageLoader.hasUrls(imageModel)) {
                    withModel(imageModel)
                } else {
                    withSize(R.drawable.el8)
                }
            }
            .withResize(
                width = avatarIv.width, height = avatarIv.height
            )
        loadImageRequest.progressiveEnabled = true
        loadImageRequest.into(avatarIv)
    }

    fun loadBg(imageModel: ImageModel?) {
        DebugLogger.d(
            TAG, "loadBg, guest = $linkMicId, imageModel = $imageModel"
        )
        // A single listener instance is shared by both the main and the backup background
        // requests.
        val listener = ImageCallback(5)
        val imageRequest = if (ImageLoader.hasUrls(imageModel)) {
            ImageRequestBuilder.newBuilderWithSource(
                UriProtector.parse(imageModel?.urls?.firstOrNull() ?: "")
            ).apply {
                setRequestListener(listener)
                setImageDecodeOptions(ImageDecodeOptionsBuilder().apply {
                    setBitmapConfig(Bitmap.Config.ARGB_8888)
                }.build())
            }.build()
        } else {
            ImageRequestBuilder.newBuilderWithResourceId(R.drawable.el8).apply {
                setRequestListener(listener)
            }.build()
        }
        guestBg.setController(
            Fresco.newDraweeControllerBuilder().apply {
                setImageRequest(imageRequest)
                // Passing the previous controller lets Fresco reuse it instead of building a fresh
                // hierarchy on each load.
                setOldController(guestBg.controller)
            }.build()
        )
        // A themed colour drawn over the background image, independent of whether the image loads.
        guestBg.foreground = ColorDrawable(
            DisplayUtils.getThemedColor(R.attr.ehx, context)
        )

        // The backup background always loads the same local resource, so backupBg has an image
        // even when the guest's URL fails.
        val backupRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.el8).apply {
            setRequestListener(listener)
        }.build()
        backupBg.setController(
            Fresco.newDraweeControllerBuilder().apply {
                setImageRequest(backupRequest)
                setOldController(backupBg.controller)
            }.build()
        )
    }

    fun loadPausedIcon() {
        DebugLogger.d(
            TAG, "loadPausedIcon, guest = $linkMicId"
        )
        val config = AnimationConfig().apply {
            target = pausedIconIv
            // The resource key depends on the host setting, while the file name stays the same.
            resourceKey = HostSettingStringSelector.pickByHostSetting(
                lite = "tiktok_live_watch_resource", normal = "tiktok_live_watch_resource_normal_1"
            )
            fileName = "ttlive_pause_live_anim.webp"
            loop = true
        }
        AnimationLoader.play(config)
    }
    // endregion Resource

    // region Window Change
    fun attach(
        dataChannel: DataChannel?,
        coHostLayoutWindowView: CohostVideoView?,
        coHostWindowLayoutInfo: CoHostWindowLayoutInfoWithStreamState?,
        guest: MultiHostGuestUser?
    ) {
        // Without either window source, attach returns before touching any state, listeners or
        // timers.
        pos = when {
            coHostLayoutWindowView != null -> coHostLayoutWindowView.zOrder
            coHostWindowLayoutInfo != null -> coHostWindowLayoutInfo.zOrder
            else -> return
        }
        DebugLogger.d(
            TAG,
            "attach, hashCode = ${hashCode()}, pos = $pos, guest = $linkMicId, window height = ${
                (coHostLayoutWindowView?.container ?: coHostWindowLayoutInfo?.windowParentView)?.height
            }"
        )
        this.dataChannel = dataChannel
        // Falls back to an empty id when both sources lack one; all later controller lookups then
        // use that empty key.
        this.linkMicId = coHostLayoutWindowView?.userId ?: coHostWindowLayoutInfo?.streamOrLinkMicId ?: ""
        externalBorderView?.setLinkmicId(linkMicId)
        externalBorderView?.setPos(pos)
        this.cornerRadius = coHostLayoutWindowView?.cornerRadius ?: coHostWindowLayoutInfo?.radius ?: 0

        // Reset on every attach so that a rebound tile can show the loading overlay again.
        loadingDismissed = false
        CohostWithGuestWindowLoadingSetting.let /* initLoading */ { config ->
            if (config.isEnabled && config.isTimeOutEnabled) {
                val timeOutMs = config.timeOutMs()
                DebugLogger.d(
                    TAG, "initLoading, set_time_out = $timeOutMs"
                )
                // After timeOutMs, sets loadingDismissed and recomputes the overlays, which
                // removes the loading state. Each attach with the timeout enabled posts another
                // callback.
                HandlerHook.viewPostDelay(
                    this,
                    {
                        loadingDismissed = true
                        updateVideoUI()
                    }, timeOutMs
                )
            }
        }
        updateGuestInfo(guest)

        // Reads the field just assigned above, since setBorderRadius has not run yet for this
        // attach.
        val cornerRadius = this@MultiHostGuestWindowView.cornerRadius  // init border
        if (debugBorderLog) {
            DebugLogger.d(
                TAG, "initBorder, guest = $linkMicId, cornerRadius = $cornerRadius, externalBorder = $externalBorder"
            )
        }
        if (externalBorder) {
            voiceVolumeBorder.isGone()
            updateExternalBorderView(false)
        } else {
            voiceVolumeBorder.isVisible()
            // Creates a fresh 1.5-unit stroked border in the default colour, replacing any
            // previously highlighted one.
            voiceVolumeBorder.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.TRANSPARENT)
                setStroke(1.5.toDpInt().toPx(), ThemeAttributeResolver.resolveThemeColor(R.attr.epn, context))
                if (cornerRadius > 0) {
                    // Same half-stroke inset as setBorderRadius. For example, 16 px with a 3 px
                    // stroke gives 14.5.
                    this.cornerRadius = cornerRadius - 1.5.toDpInt().toPx() / 2f
                }
            }
        }

        // region bind listener
        // click
        viewContainerClickView.setOnClickListener {
            // Click handlers are replaced on each attach and read dataChannel, linkMicId and
            // guestUser when tapped, so they always use the latest binding.
            this.dataChannel?.Py0(GuestWindowClickEvent::class.java, linkMicId)
        }

        // follow icon
        followIconIv.setOnClickListener {
            // With no guest uid, -1 is passed as the user id.
            this.dataChannel?.Py0(ShowFollowDialogEvent::class.java, guestUser?.uid ?: -1L)
        }
        // endregion bind listener

        postSafely(Runnable {
            loadPausedIcon()
        })

        // When the setting allows it, waits for the next layout of this view, then passes
        // MultiHostRefreshAnchorPos to dataChannel.bG2.
        if (CohostWithGuestPhase2CohostUserNamePosOpt.updateOnAttached()) {
            doOnLayout {
                DebugLogger.d(TAG, "attach, doOnLayout, view.height=${it.height}")
                dataChannel?.bG2(MultiHostRefreshAnchorPos::class.java)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugLogger.d(
            TAG, "onAttachedToWindow, hashcode = ${hashCode()}"
        )
        run /* initExternalBorderView */ {
            if (externalBorder) {
                DebugLogger.d(TAG, "initExternalBorderView, hashcode=${hashCode()}, layoutLinkMicContainer=${layoutLinkMicContainer.hashCode()}")
                // Without a container no external border is created, and the rest of this block is
                // skipped.
                val container = layoutLinkMicContainer ?: return@run
                // A delay is applied only when union mode is on and either the all-users flag is
                // set, or the audience-only flag is set for a viewer who is neither owner nor
                // linked.
                val enableDelay = UnionSessionHelper.isUnionEnabled() && (
                        CohostWithGuestBorderViewInitOpt.isEnabledForAll
                                || CohostWithGuestBorderViewInitOpt.isEnabledForAudienceOnly
                                && !CohostUtils.isCurrentUserOwner() && !CohostUtils.isUserLinked())
                if (enableDelay) {
                    DebugLogger.d(TAG, "initExternalBorderView, doOnLayout=true")
                    runOnMainDelayed(
                        CohostWithGuestBorderViewInitOpt.createBorderDelayMs
                    ) {
                        createExternalBorderView(container)
                    }
                } else {
                    // Otherwise creation is posted on the container, so it runs after the current
                    // pass rather than during onAttachedToWindow.
                    HandlerHook.viewPost(container, Runnable {
                        createExternalBorderView(container)
                    })
                }
            }
        }

        DebugLogger.d(
            TAG, "observeFollowEvent, guest = $linkMicId"
        )
        // Follow changes from elsewhere update the stored guest in place and redraw the tile. The
        // subscription is tied to LifecycleBinder.bind(this).
        RxEventBus.getDefault()
            .ofType(FollowPairEvent::class.java)
            .bindTo(LifecycleBinder.bind(this))
            .subscribe(
                { event ->
                    val guest = guestUser
                    // Events for other user ids, or arriving before a guest is set, are ignored.
                    if (guest != null && guest.uid == event.userId) {
                        guest.followStatus = event.followStatus
                        updateGuestUI(guest)
                    }
                }, {
                    DebugLogger.d(TAG, "observeFollowEvent, failed: ${it.message}")
                }
            )
    }
    // endregion Window Change

    override fun onGiftClick(uid: String?) {
        GuestGiftPanelHelper.openGiftPanel(dataChannel, linkMicId, uid)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DebugLogger.d(
            TAG,
            "onDetachedFromWindow, hashcode = ${hashCode()}, pos = $pos"
        )
        // With union mode off and the setting not asking for immediate removal, removal is posted;
        // otherwise the external border is removed right away.
        if (!UnionSessionHelper.isUnionEnabled() && !CohostWithGuestBorderViewSetting.isRemoveWithoutPost) {
            HandlerHook.viewPost(this, Runnable {
                externalBorderView?.removeFromParent()
            })
        } else {
            externalBorderView?.removeFromParent()
        }

        if (!CohostWindowHeightOpt.isEnabled()) {
            val room: Room? = DataChannelGlobal.LLILLJJLI.currentRoom
            val roomId = room?.id ?: 0L
            val multiHostLinkController = MultiHostServiceUtils.getInstance().getLinkRoomController()

            val linkUsers: List<LinkUser>? = multiHostLinkController?.linkUsers
            val list = linkUsers?.let { users ->
                LinkUserFilters.filterLinkUsers(users)
                    .filter { it.roomId != roomId }
                    .map { it.linkMicId }
            } ?: emptyList()
            if (pos == 4 && list.isEmpty()) { // 麦位4视图移除时，若没有其他嘉宾，则调整 height = 8
                DebugLogger.i(
                    TAG, "onDetachedFromWindow notifyWindowHeight"
                )
                // Sends a height of 8.toDpInt().toPx(); this only happens while
                // CohostWindowHeightOpt is disabled.
                notifyWindowHeight(8.toDpInt().toPx())
            }
        }
    }

    fun notifyWindowHeight(height: Int) {
        DebugLogger.d(
            TAG, "notifyWindowHeight, pos = $pos, height = $height"
        )
        // Does nothing when no dataChannel has been attached yet.
        dataChannel?.Py0(MultiHostGuestWindowHeightEvent::class.java, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero heights are skipped, so collapsing slot 4 to zero is not reported here;
        // onDetachedFromWindow handles the removal case.
        if (!CohostWindowHeightOpt.isEnabled() && pos == 4 && h != 0) { // 麦位4视图size change时，并且高度不为0
            DebugLogger.i(
                TAG, "onSizeChanged notifyWindowHeight, pos = $pos, h = $h"
            )
            // Reports the height plus 16.toDpInt().toPx(). For example, if that adds 32, an h of
            // 200 sends 232.
            notifyWindowHeight(h + 16.toDpInt().toPx())
        }
    }

    // region Audio Wave
    fun setBorderState(audioMute: Boolean) {
        if (debugBorderLog) {
            DebugLogger.d(
                TAG, "setBorderState, guest = $linkMicId, shouldShowVolume = $audioMute, externalBorder = $externalBorder"
            )
        }
        // With an external border, only its background is repainted and the inner
        // voiceVolumeBorder is left alone.
        if (externalBorder) {
            updateExternalBorderView(audioMute)
            return
        }
        // true picks R.attr.fn1 and false picks R.attr.epn, matching updateExternalBorderView's
        // colours.
        val colorAttr = if (audioMute) R.attr.fn1 else R.attr.epn
        voiceVolumeBorder.apply {
            // Only the stroke colour changes, so the radius set by attach or setBorderRadius is
            // kept. A non-GradientDrawable background becomes null.
            background = (background as? GradientDrawable)?.apply {
                val color = ThemeAttributeResolver.resolveThemeColor(colorAttr, context)
                setStroke(1.5.toDpInt().toPx(), color)
            }
        }
    }

    fun onTalkStateUpdate(volumeLevel: Int, isTalking: Boolean) {
        if (debugVolumeLog) {
            DebugLogger.d(
                TAG, "onTalkStateUpdate, guest = $linkMicId, isTalking = $isTalking, volume = $volumeLevel"
            )
        }
        // handleVolume decides whether the level warrants a ripple and may itself call back to
        // highlight the border.
        val previewRipple = rippleHandler.handleVolume(volumeLevel) {
            setBorderState(audioMute = true)
        }
        // A ripple is started only for an unmuted guest who is talking, whose level passed
        // handleVolume, and whose avatar is showing (video muted but not paused). Otherwise the
        // ripple is reset.
        if (!isAudioMuted() && isTalking && previewRipple) {
            val isPaused = getOnlineState() == 2
            if (isVideoMuted() && !isPaused) {
                rippleHandler.startRipple(volumeLevel)
            } else {
                rippleHandler.rippleReset = true
            }
            // The border is highlighted whenever that talk check passes, even if the ripple itself
            // was reset. No path here sets it back to the default colour.
            setBorderState(audioMute = true)
            return
        }
        rippleHandler.rippleReset = true
    }
    // endregion Audio Wave

    companion object {
        /**
         * Log tag used by every DebugLogger call in this class.
         */
        private const val TAG = "MultiHostGuestWindowView"
    }
}
