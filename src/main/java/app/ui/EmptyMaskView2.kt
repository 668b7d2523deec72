package app.ui

import Y.ACListenerS132S0100000_13
import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import clickwrap.ClickListenerWrapper
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoViewRealSizeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenListDialogWithPositionEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.audience.guide.IApplyGuideAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAndAudienceRoleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.OpenMultiGuestModeratorsManageDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestApplyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.IGuestInviteAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.room.MultiLiveUIChangeEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS238S0000000_13
import kotlin.jvm.internal.AwS126S0110000_13
import kotlin.jvm.internal.AwS407S0200000_13
import kotlin.jvm.internal.AwS441S0200000_13
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13
import app.ui.click3.TrackingClickListener

class EmptyMaskView2(
    window: CohostVideoView,
    val dataChannel: DataChannel?,
    assem: WindowMaskAssem,
    context: Context
) : FrameLayout(context), CoHostItemClickListener, LifecycleOwner, GuestInviteGuideView {
    override var window: CohostVideoView = window
    override val audioMute: Boolean? get() = null
    override val linkMicId: String? get() = null
    override val logicPos: Int? get() = window.getPosition()
    override val uiPos: Int? get() = window.getZOrder()
    override val uid: Long? get() = null
    override val videoMute: Boolean? get() = null
    override val w: Int get() = width
    override val h: Int get() = height
    override val isEmpty: Boolean = true
    val lifecycleOwner: LifecycleOwner = assem
    var emptyRoot: ViewGroup? = null
    var anchorEmptyView: ViewGroup? = null //主播空位
    var guestEmptyView: ViewGroup? = null
    var emptyText: ScalableTextView? = null
    var emptyIcon: LiveIconView? = null
    var guestBoardInner: ViewGroup? = null
    var guestBoardHint: View? = null
    var guestInviteGuideView: View? = null
    var guestBoardGroup: ViewGroup? = null
    var guestInviteGuide: AvatarGroupHolder? = null
    var guestInviteAbility: IGuestInviteAbility? = null
    var anchorPanelStub: ViewStub? = null
    var guestEmptyStub: ViewStub? = null
    var inflatedEmptyView: View? = null
    var themeAbility: IThemeAbility? = null
    @JvmField
    var guidanceInfo: GuidenceInfo? = null
    var guidenceAbility: IGuidenceAbility? = null
    var guideContainer: ViewGroup? = null
    var avatarView: LiveAvatarView? = null
    var actionView: View? = null
    var suggestedAvatarsGroup: ViewGroup? = null
    var avatarViewOne: LiveAvatarView? = null
    var avatarViewTwo: LiveAvatarView? = null
    var avatarViewThree: LiveAvatarView? = null
    var anchorMode = false
    var avatarLoading = false
    var applyGuideImageA: ImageView? = null
    var applyGuideImageB: ImageView? = null
    var applyGuideAbility: IApplyGuideAbility? = null
    var currentAnimator: Animator? = null
    var applyFlag = false
    var inviteFlag = false
    val detachCallbacks: MutableList<() -> Unit> = ArrayList()
    var baseWidth = 720
    var currentWidth = 720
    val settingCallback = AwS575S0100000_13(this, 282)
    private val avatarLoadListenerLazy = MultiGuestConfig.createLazy(AwS540S0100000_13(this, 253))
    private val roundCornerBgLazy = MultiGuestConfig.createLazy(AwS407S0200000_13(context, this, 32))
    private val normalBgLazy = LazyFactory.create(AwS532S0100000_5(context, 59))
    private val lifecycleRegistry = LifecycleRegistry(this)

    val cornerRadiusOfAudience: Float
        get() =
            currentWidth * 8f / baseWidth

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override val windowX: Int
        get() {
            val parent = parent
            if (parent is ViewGroup) {
                return parent.left
            }
            return -1
        }

    override val windowY: Int
        get() {
            val parent = parent
            if (parent is ViewGroup) {
                return parent.top
            }
            return -1
        }

    private val anchorEmptyLayoutId: Int
        get() = R.layout.hc0

    private val guestEmptyLayoutId: Int
        get() = R.layout.hc4

    private val avatarImageLoadListener: AvatarLoadListener
        get() =
            avatarLoadListenerLazy.value as AvatarLoadListener

    private val drawableId: Int
        get() {
            return if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
                R.drawable.ewv
            } else {
                R.drawable.ewu
            }
        }

    private val emptyBgDrawable: Drawable
        get() {
            return if (RoundedCornerHelper.isNormalBgForced()) {
                normalBg
            } else {
                if (MultiGuestConfig.isRoundCornerLayoutAllowed()) {
                    roundCornerBg
                } else {
                    normalBg
                }
            }
        }

    private val emptyViewLayoutId: Int
        get() {
            val channel = dataChannel
            return if (channel != null && LinkUtils.isAnchor(channel)) {
                anchorEmptyLayoutId
            } else {
                guestEmptyLayoutId
            }
        }

    private val normalBg: GradientDrawable
        get() = normalBgLazy.value as GradientDrawable

    private val originEmptyLayoutView: View?
        get() = if (currentUserIsAnchor()) anchorEmptyView else guestEmptyView

    private val pos: Int
        get() {
            val controller = MultiGuestUtils.getLayoutController(LinkSessionHolder.getSession())
            if (controller != null) {
                val layout: Layout? = controller.getCurrentLayout()
                if (layout != null && layout.isFloatType) {
                    return -1
                }
            }
            if (window.isVideoEnabled()) {
                return window.getPosition()
            }
            return window.getZOrder()
        }

    private val roundCornerBg: GradientDrawable
        get() = roundCornerBgLazy.value as GradientDrawable

    private fun setGuidanceInfo(info: GuidenceInfo?) {
        guidanceInfo = info
        avatarLoading = false
    }

    companion object {
        const val ZERO_STATE = 0
    }

    override fun addDetachCallback(callback: () -> Unit) {
        detachCallbacks.add(callback)
    }

    override fun setApplyGuideUI(show: Boolean, isApply: Boolean) {
        MultiGuestLogger.info(
            "ApplyLinkMicHandler",
            "setApplyGuideUI show:$show isApply:$isApply"
        )
        this.applyFlag = isApply
        currentAnimator?.cancel()
        currentAnimator = null
        if (show) {
            if (isApply) {
                if (applyGuideImageA == null) {
                    val stub = emptyRoot?.findViewById<View>(R.id.go3)
                    applyGuideImageA = if (stub != null && stub is ViewStub) {
                        stub.inflate() as? ImageView
                    } else {
                        null
                    }
                }

                if (applyGuideImageB == null) {
                    val stub = emptyRoot?.findViewById<View>(R.id.gne)
                    applyGuideImageB = if (stub != null && stub is ViewStub) {
                        stub.inflate() as? ImageView
                    } else {
                        null
                    }
                }

                applyGuideImageA?.let {
                    ViewExt.setImageVisibility(0, it)
                    it.layoutParams?.let { params ->
                        params.width = emptyIcon?.width ?: 0
                        params.height = emptyIcon?.height ?: 0
                    }
                }
                applyGuideImageB?.let {
                    ViewExt.setImageVisibility(0, it)
                }

                applyGuideAbility?.viewModel?.guideData?.let { guide ->
                    val animator = guide.createHighlightAnimator(
                        applyGuideImageA,
                        emptyIcon,
                        emptyText,
                        false,
                        applyGuideImageB
                    )

                    if (animator != null) {
                        currentAnimator = animator
                        animator.start()
                    }
                }
            } else {
                applyGuideAbility?.viewModel?.guideData?.let { guide ->
                    val animator = guide.createSimpleAnimator(emptyIcon, emptyText)

                    if (animator != null) {
                        currentAnimator = animator
                        animator.start()
                    }
                }
            }
        } else {
            applyGuideImageA?.let {
                ViewExt.setImageVisibility(8, it)
            }
            applyGuideImageB?.let {
                ViewExt.setImageVisibility(8, it)
            }
        }
    }

    override fun showGuidenceStyle(uj: GuidenceInfo) {
        MultiGuestLogger.info(
            "live_guidence",
            "${EmptyMaskView2::class.java.simpleName}_showGuidenceStyle user:${uj.user?.idStr}"
        )
        this.setGuidanceInfo(uj)
        updateEmptyViewUi()
    }

    override fun clearGuidence() {
        setGuidanceInfo(null)
        updateEmptyViewUi()
    }

    override fun createRequest(qc: ApplyInfo): CancellableTask? {
        if (inflatedEmptyView == null) {
            inflatedEmptyView = guestEmptyStub?.inflate()
        }
        val originView = originEmptyLayoutView
        val inflatedView = inflatedEmptyView
        val factory = AwS441S0200000_13(this, qc, 4)
        return (if (originView != null && inflatedView != null) factory.invoke(originView, inflatedView) else null) as CancellableTask?
    }

    fun applyTheme(withReport: Boolean) {
        showOnlyView(guestBoardInner, AwS126S0110000_13(withReport, this, 5))

        if (emptyRoot != null) {
            val emptyIcon = this.emptyIcon
            if (emptyIcon != null) {
                emptyIcon.setIconTintAttr(R.attr.c78)
                emptyIcon.setBackgroundResource(0)

                val themeDrawable = themeAbility?.themeViewModel?.state?.plusIconResId?.let {
                    ResUtils.getDrawable(it)
                }
                if (themeDrawable != null) {
                    themeDrawable.alpha = (0.9f * 255).toInt()
                    emptyIcon.setImageDrawable(themeDrawable)
                } else {
                    val drawable = ResUtils.getDrawable(this.drawableId)
                    if (drawable != null) {
                        drawable.alpha = (1.0f * 255).toInt()
                        emptyIcon.setImageDrawable(drawable)
                    }
                }
            }
            val emptyText = this.emptyText
            emptyText?.setTextColor(ThemeUtils.getColor(R.attr.c76, emptyText.context))
        }
    }

    fun bindGuidanceViews(root: View?) {
        if (currentUserIsAnchor()) {
            var userId: Long? = null
            guideContainer = root?.findViewById<ViewGroup>(R.id.j0m)
            avatarView = root?.findViewById<LiveAvatarView>(R.id.p1i)
            actionView = root?.findViewById<View>(R.id.j0o)
            TitleReport.report("show")

            suggestedAvatarsGroup = root?.findViewById<ViewGroup>(R.id.w1w)
            avatarViewOne = root?.findViewById<LiveAvatarView>(R.id.w1t)
            avatarViewTwo = root?.findViewById<LiveAvatarView>(R.id.w1u)
            avatarViewThree = root?.findViewById<LiveAvatarView>(R.id.w1v)

            if (root != null) {
                val title = root.findViewById<TextView>(R.id.w1x)
                title?.let {
                    it.text = ResUtils.getString(R.string.xmo)
                }
            }

            suggestedAvatarsGroup?.let {
                ViewExt.setGroupClickListener(it, ACListenerS132S0100000_13(this, 48))
            }

            if (anchorMode) {
                suggestedAvatarsGroup?.let { ViewExt.setGroupVisibility(0, it) }
                avatarView?.let { ViewExt.setAvatarVisibility(it, 8) }
                actionView?.let { ViewExt.setViewVisibility(8, it) }
            } else {
                suggestedAvatarsGroup?.let { ViewExt.setGroupVisibility(8, it) }
                avatarView?.let { ViewExt.setAvatarVisibility(it, 0) }
                actionView?.let { ViewExt.setViewVisibility(0, it) }
            }
            val info = guidanceInfo
            if (info != null) {
                val user = info.user
                if (user != null) {
                    userId = user.id
                }
            }
            ResponseChecker.sendResponseCheck(
                userId,
                dataChannel,
                window.getContainer().layoutParams.width,
                window.getContainer().layoutParams.height,
                avatarView,
                false
            )
            avatarView?.let {
                ViewExt.setAvatarClickListener(it, ACListenerS132S0100000_13(this, 53))
            }
            actionView?.let {
                ViewExt.setViewClickListener(ACListenerS132S0100000_13(this, 54), it)
            }
        }
    }

    fun loadAvatars(avatarThumb: ImageModel?, suggestedImage: List<ImageModel>?) {
        if (suggestedImage != null) {
            if (!avatarLoading && LinkUtils.isVisible(suggestedAvatarsGroup)) {
                avatarLoading = true
                if (suggestedImage.size >= 3) {
                    val requestOne = LiveImageLoader.getInstance().load(ListProtector.get(suggestedImage, 0))
                    requestOne.placeholder = R.drawable.el6
                    requestOne.progressiveEnabled = true
                    requestOne.listener = avatarImageLoadListener
                    requestOne.into(avatarViewOne)
                    val requestTwo = LiveImageLoader.getInstance().load(ListProtector.get(suggestedImage, 1))
                    requestTwo.placeholder = R.drawable.el6
                    requestTwo.progressiveEnabled = true
                    requestTwo.listener = avatarImageLoadListener
                    requestTwo.into(avatarViewTwo)
                    val requestThree = LiveImageLoader.getInstance().load(ListProtector.get(suggestedImage, 2))
                    requestThree.placeholder = R.drawable.el6
                    requestThree.progressiveEnabled = true
                    requestThree.listener = avatarImageLoadListener
                    requestThree.into(avatarViewThree)
                }
            }
            return
        }
        val view = avatarView ?: return
        if (!avatarLoading && LinkUtils.isVisible(view)) {
            avatarLoading = true
            if (avatarThumb == null) {
                avatarLoading = false
            }
            if (!LiveImageLoaderModuleSetting.useImageModule()) {
                ImageLoader.loadAvatar(
                    view,
                    avatarThumb,
                    view.width,
                    view.height,
                    R.drawable.el6,
                    avatarImageLoadListener
                )
                return
            }
            val request = LiveImageLoader.getInstance().load(avatarThumb)
            request.placeholder = R.drawable.el6
            request.overrideWidth = view.width
            request.overrideHeight = view.height
            request.progressiveEnabled = true
            request.listener = avatarImageLoadListener
            request.into(avatarView)
        }
    }

    fun onEmptyMaskClick() {
        val channel = dataChannel
        val isAnchor = if (channel != null) LinkUtils.isAnchor(channel) else false

        if (isAnchor) {
            val position = pos
            EnterSourceTracker.getInstance().setSource("multi_guest_anchor_manage_page", "empty_mask")
            val event = AnchorOpenEvent(position)
            dataChannel?.Py0(AnchorOpenListDialogWithPositionEvent::class.java, event)
        } else {
            var followStatus = 0L
            var source = "plus_button"
            if (AnchorRoleHelper.isAnchorActive()) {
                val position = pos
                val applyGuide = applyFlag
                GuestInviteTracker.source = if (!applyGuide) "plus_button" else "panel_plus_guide"
                if (applyGuide) {
                    source = "panel_plus_guide"
                }
                dataChannel?.cd0(RoomChannel::class.java)?.owner?.followInfo?.let {
                    followStatus = it.followStatus
                }
                ApplyEventLogger.report(
                    source,
                    followStatus,
                    ServiceLocator.getService(IInteractService::class.java).getLinkMicState(),
                    ApplyEventLogger.guestCountTag(LinkInRoomDataHolder.getInstance().guestCount),
                    dataChannel,
                    "liveHome",
                    if (applyFlag) "emptyApplyGuide" else "emptyBtn"
                )
                val dialogSource = ModeratorsDialogSource.EMPTY_MASK_DIRECTLY
                dataChannel?.Py0(
                    OpenMultiGuestModeratorsManageDialogEvent::class.java,
                    OpenModeratorsManageDialogInfo(dialogSource, position, applyFlag)
                )
            } else {
                val position = pos
                EnterSourceTracker.getInstance().setSource("multi_guest_apply_page", "empty_mask")
                val layoutMode = EffectSelectionHolder.getSettings().guestLayoutMode
                if (layoutMode == 2 ||
                    MultiGuestUtils.getMultiGuestMatchState(LinkSessionHolder.getSession()) == 5
                ) {
                    val invitedFlag: String
                    if (inviteFlag) {
                        guestInviteAbility?.viewModel?.setState(AFwS238S0000000_13.`get$arr$`(251))
                        invitedFlag = "empty_spot_guide"
                    } else {
                        invitedFlag = "empty_spot"
                    }

                    inviteFlag = false

                    if (ApplyPreviewGate.isEnabled() && !AnchorRoleHelper.isAnchorActive()) {
                        guestInviteAbility?.viewModel?.updateGuestInviteState(null, invitedFlag)
                    }
                } else {
                    val applyGuide = applyFlag
                    GuestInviteTracker.source = if (!applyGuide) "plus_button" else "panel_plus_guide"
                    if (applyGuide) {
                        source = "panel_plus_guide"
                    }
                    dataChannel?.cd0(RoomChannel::class.java)?.owner?.followInfo?.let {
                        followStatus = it.followStatus
                    }
                    ApplyEventLogger.report(
                        source,
                        followStatus,
                        ServiceLocator.getService(IInteractService::class.java).getLinkMicState(),
                        ApplyEventLogger.guestCountTag(LinkInRoomDataHolder.getInstance().guestCount),
                        dataChannel,
                        "liveHome",
                        if (applyFlag) "emptyApplyGuide" else "emptyBtn"
                    )
                    if (applyFlag) {
                        applyGuideAbility?.viewModel?.resetState()
                    }
                    val params = GuestApplyParams(position, 0, 7, false, 0, 0, applyFlag, 0, 0L, null, 0L, 3962)
                    dataChannel?.Py0(GuestApplyEvent::class.java, params)
                }
            }
        }

        ClickDispatchHelper.dispatch(null)
    }

    // Hides every other child of the guest board and shows the given view, running the callback when it becomes visible
    fun showOnlyView(view: View?, function: (() -> Unit)?) {
        val group = guestBoardGroup ?: return
        val iterator = ViewGroupChildren(group).iterator()
        while (iterator.hasNext()) {
            val child = iterator.next()
            if (child != view) {
                if (child.visibility == View.VISIBLE) {
                    ViewUtils.gone(child)
                }
                continue
            }
            if (child.visibility == View.GONE) {
                VisibilityUtils.setVisibility(0, child)
                function?.invoke()
            }
        }
    }

    fun refreshPlusButton(withReport: Boolean) {
        showOnlyView(guestBoardInner, null)
        if (withReport) {
            val followStatus =
                dataChannel?.cd0(RoomChannel::class.java)?.owner?.followInfo?.followStatus ?: 0L
            FollowStatusLogger.reportFollow(followStatus, dataChannel, "plus_button", true)
        }
    }

    fun resetBackground() {
        window.getContainer().background = null
        background = null
        emptyRoot?.background = emptyBgDrawable
    }

    fun updateRequestText() {
        MultiGuestLogger.debug("emptyMask#updateEmptyRequestText")
        if (ApplyPreviewGate.isEnabled()) {
            val linkRole =
                dataChannel?.cd0(MultiGuestAndAudienceRoleChannel::class.java)
            if (linkRole == LinkRole.GUEST) {
                emptyText?.text =
                    ResUtils.getString(R.string.o_4)
            } else {
                emptyText?.text =
                    ResUtils.getString(R.string.piu)
            }
        }
    }

    fun updateEmptyViewUi() {
        MultiGuestLogger.info("live_guidence", "updateEmptyViewUi uid:${this.guidanceInfo?.user?.idStr}")
        val uj = this.guidanceInfo
        if (uj?.user != null) {
            try {
                this.anchorMode = uj.suggestedImage != null
                this.bindGuidanceViews(this.anchorPanelStub?.inflate())
            } catch (e: Throwable) {
                this.anchorPanelStub?.let { VisibilityUtils.setVisibility(0, it) }
                if (anchorMode) {
                    TitleReport.report("show")
                    suggestedAvatarsGroup?.let { ViewExt.setGroupVisibility(0, it) }
                    avatarView?.let { ViewExt.setAvatarVisibility(it, 8) }
                    actionView?.let { ViewExt.setViewVisibility(8, it) }
                } else {
                    suggestedAvatarsGroup?.let { ViewExt.setGroupVisibility(8, it) }
                    avatarView?.let { ViewExt.setAvatarVisibility(it, 0) }
                    actionView?.let { ViewExt.setViewVisibility(0, it) }
                }
            }

            anchorEmptyView?.let { ViewUtils.gone(it) }
            guideContainer?.let { VisibilityUtils.setVisibility(0, it) }

            val info = guidanceInfo
            if (info != null) {
                if (info.suggestedImage != null) {
                    loadAvatars(null, info.suggestedImage)
                } else {
                    loadAvatars(info.user?.avatarThumb, null)
                }
            } else {
                loadAvatars(null, null)
            }
            loadAvatars(guidanceInfo?.user?.avatarThumb, null)
        } else {
            anchorEmptyView?.let { VisibilityUtils.setVisibility(0, it) }
            guideContainer?.let { ViewUtils.gone(it) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        val context = context
        var view: View? = emptyRoot
        if (view == null && emptyViewLayoutId != 0) {
            val hostContext = ContextUtils.getHostContext(context, true)
            if (hostContext != null) {
                view = ViewExt.inflate(ViewExt.getInflater(hostContext), emptyViewLayoutId, this, true)
            }
        }
        emptyRoot = view as? ViewGroup
        if (emptyRoot != null) {
            val listener: View.OnClickListener = ACListenerS132S0100000_13(this, 55)
            val wrappedListener: View.OnClickListener =
                if (ClickWrapperConfig.enabled) ClickListenerWrapper(listener) else listener
            val trackingListener = TrackingClickListener(wrappedListener)
            if (AppEnvironment.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(this)
            }
            setOnClickListener(trackingListener)
            anchorEmptyView = emptyRoot?.findViewById<ViewGroup>(R.id.gpd)
            emptyIcon = emptyRoot?.findViewById<LiveIconView>(R.id.goo)
            emptyText = emptyRoot?.findViewById<ScalableTextView>(R.id.gor)
            if (!currentUserIsAnchor()) {
                guestEmptyView = findViewById<ViewGroup>(R.id.lsk)
                guestBoardGroup = emptyRoot?.findViewById<ViewGroup>(R.id.hs3)
                guestBoardInner = guestBoardGroup?.findViewById<ViewGroup>(R.id.lsk)
                guestBoardHint = guestBoardGroup?.findViewById<View>(R.id.lsl)
                updateRequestText()
            }
            anchorPanelStub = findViewById<ViewStub>(R.id.j0p)
            guestEmptyStub = findViewById<ViewStub>(R.id.ae9)
            if (MultiGuestPermissionSettingUtil.canRequestWithFlags(
                    false,
                    false,
                    3
                ) || MultiGuestPermissionSettingUtil.canEnableMultiGuestUi()
            ) {
                refreshPlusButton(true)
            } else if (MultiGuestPermissionSettingUtil.canEnableMultiGuestUi()) {
                refreshPlusButton(true)
            } else {
                applyTheme(true)
            }
            val channel = dataChannel
            if (channel != null) {
                channel.YF2(
                    MultiLiveUIChangeEvent::class.java,
                    this,
                    AwS575S0100000_13(this, 291)
                )
                channel.ZF2(
                    MultiGuestV3VideoSizeChannel::class.java,
                    this,
                    AwS575S0100000_13(this, 280)
                )
                channel.ZF2(
                    MultiGuestV3VideoViewRealSizeChannel::class.java,
                    this,
                    AwS575S0100000_13(this, 281)
                )
            }
            updateEmptyViewUi()
        }
        val themeScope = dataChannel?.cd0(AbilityScopeChannel::class.java)
        themeAbility = themeScope?.let { ScopeLinker.locateAbility(it, IThemeAbility::class.java, null) }
        if (currentUserIsAnchor()) {
            val scope = dataChannel?.cd0(AbilityScopeChannel::class.java)
            guidenceAbility =
                scope?.let {
                    ScopeLinker.locateAbility(it, IGuidenceAbility::class.java, null)
                }
        } else {
            val scope = dataChannel?.cd0(AbilityScopeChannel::class.java)
            applyGuideAbility =
                scope?.let {
                    ScopeLinker.locateAbility(it, IApplyGuideAbility::class.java, null)
                }
            val inviteScope = dataChannel?.cd0(AbilityScopeChannel::class.java)
            guestInviteAbility =
                inviteScope?.let {
                    ScopeLinker.locateAbility(it, IGuestInviteAbility::class.java, null)
                }
        }
        themeAbility?.themeViewModel?.observeProperty(
            MultiGuestThemeState::emptyMaskBackgroundColor,
            null,
            this,
            AwS575S0100000_13(this, 288)
        )
        themeAbility?.themeViewModel?.observeProperty(
            MultiGuestThemeState::plusIconResId,
            null,
            this,
            AwS575S0100000_13(this, 289)
        )
        dataChannel?.YF2(MultiGuestAndAudienceRoleChannel::class.java, this, AwS575S0100000_13(this, 290))
        val settings = EffectSelectionHolder.getSettings()
        settings.addObserver(CallbackObserver(settingCallback))
        resetBackground()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachCallbacks.forEach {
            it()
        }
        detachCallbacks.clear()

        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)
            && lifecycleRegistry.currentState != Lifecycle.State.DESTROYED
        ) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }

        dataChannel?.VF2(this)
        val settings = EffectSelectionHolder.getSettings()
        settings.removeObserver(CallbackObserver(settingCallback))
    }

    override fun setGuestInviteGuideUI(list: List<ImageModel>?) {
        inviteFlag = false
        currentAnimator?.cancel()
        currentAnimator = null
        if (MultiGuestConfig.isInLinkMicAsGuest() && list != null && list.isNotEmpty()) {
            if (guestInviteGuideView == null) {
                guestInviteGuideView = emptyRoot?.findViewById<ViewStub>(R.id.ivq)?.inflate()
            }
            guestInviteGuideView?.apply {
                guideContainer = findViewById<ViewGroup>(R.id.dkk)
                val invite = findViewById<FrameLayout>(R.id.hnb)
                guestInviteGuide = AvatarGroupHolder(
                    invite, AvatarLayoutParam(false, 0.0f, 0.0f, 0.0f, 15)
                )
                guestInviteGuide?.setAvatars(list)
                guestInviteAbility?.viewModel?.guideLazy?.value?.let { actions ->
                    val animator = actions.createGuideAnimator(
                        guideContainer,
                        emptyIcon,
                        emptyText
                    )
                    if (animator != null) {
                        inviteFlag = true
                        animator.start()
                        currentAnimator = animator
                    }
                }
            }
        }
    }
}
