/*
 * Shows a placeholder mask for a multi-guest video window that acts as an empty co-host item and
 * opens a management menu. On attach it inflates its root layout and a role-dependent empty layout
 * once. When a room channel is present, it moves the window's surface view into that layout and
 * styles the tag. It then subscribes to theme and data-channel events tied to its own lifecycle.
 * Clicks and the ShowNoticeBoardManagePanel event both go through showMenu, which builds an action
 * sheet from zoom, layout and speaking state. Detaching destroys the lifecycle, dismisses dialogs,
 * cancels pending work and drops observers, so attach and detach must pair up.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.RequestSettingSuccessEvent
import com.bytedance.android.live.liveinteract.api.ShowNoticeBoardManagePanel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.NoticeboardWindowAttachEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.Event
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

/**
 * Serves as its own LifecycleOwner so that observers registered with this view are scoped to the
 * time it is attached. The co-host item getters take position and z-order from the wrapped window
 * and geometry from the parent. Identity and mute values are null, and isEmpty is always true.
 */
internal class NoticeboardMaskView(
    var window: CohostVideoView,
    val dataChannel: DataChannel?,
    context: Context,
    val role: NoticeboardReporter.Role,
    private val roundCornerListener: MaskAttachCallback?,
) :
    FrameLayout(context),
    CoHostItemClickListener,
    LifecycleOwner {
    /**
     * Holds the last sheet shown so that showMenu, the settings-success event and detaching can
     * dismiss it before it is replaced or the view goes away.
     */
    private var actionSheet: LiveActionSheetDialog? = null
    private var liveDialog: LiveDialog? = null
    /**
     * maskRoot and emptyView are built once and kept across detach and reattach, so a second
     * attach skips inflation and only re-registers observers and texts.
     */
    private var maskRoot: ViewGroup? = null
    private var emptyView: ViewGroup? = null
    private var themeAbility: IThemeAbility? = null
    /**
     * Cancelled through FragmentNavigator on detach whenever it is non-null.
     */
    private var pendingTaskId: Long? = null
    private var roundCornerBgView: View? = null
    private val disposables = DisposableBag()
    /**
     * Set to STARTED on attach and DESTROYED on detach, which bounds every observer that takes
     * this view as owner.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Anchors get one empty layout and every other role gets the other; a value of 0 makes
     * onAttachedToWindow leave emptyView null.
     */
    private val emptyViewLayoutId
        get() = if (role == NoticeboardReporter.Role.ANCHOR) R.layout.hbj else R.layout.hbl

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Each of these three views is looked up by id on first read and cached; a null result is not
     * stored, so the lookup repeats on later reads until the view exists.
     */
    var clMaskFromXml: ConstraintLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.dla)
            }
            return field
        }
    var tvTagFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.zlr)
            }
            return field
        }
    var llTagFromXml: RoundCornerLinearLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.myu)
            }
            return field
        }

    /**
     * Asks the draft manager only when the session holds a current draft id; otherwise the value
     * is null.
     */
    val currentDraftItem: NoticeboardDraft?
        get() = NoticeboardSession.currentDraftId?.let { NoticeboardDraftManager.getInstance().getDraft(it) }

    override fun getLogicPos(): Int? = window.position

    override fun getVideoMute(): Boolean? = null

    override fun getAudioMute(): Boolean? = null

    override fun getLinkMicId(): String? = null

    override fun getUid(): Long? = null

    override fun getUiPos(): Int? = window.zOrder

    /**
     * Reports the parent's left and top rather than this view's own, falling back to -1 when the
     * parent is not a ViewGroup.
     */
    override fun getX() = (parent as? ViewGroup)?.left ?: -1

    override fun getY() = (parent as? ViewGroup)?.top ?: -1

    override fun getW() = width

    override fun getH() = height

    override fun isEmpty() = true

    /**
     * True only when a session exists, it is not restricted, and the room function service does
     * not block functions for this data channel; showMenu uses it to gate the expand and zoom
     * items.
     */
    fun isMenuAvailable(): Boolean {
        val session = MultiGuestSessionProvider.get()
        return session != null && !session.isRestricted() &&
            !ServiceManager.getService(IRoomFunctionService::class.java).isFunctionBlocked(dataChannel)
    }

    override fun onAttachedToWindow() {
        Logger.info("NoticeboardMask", "onAttachedToWindow")
        super.onAttachedToWindow()
        // The observers added below take this view as owner and need an active state, so the
        // lifecycle is raised before they are registered.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        if (maskRoot == null) {
            // Because this view is passed as the root, the layout's content is attached here and
            // the returned view is this FrameLayout, so maskRoot is the mask itself.
            maskRoot = FrameLayout.inflate(context, R.layout.hse, this) as ViewGroup
        }
        if (emptyView == null) {
            emptyView = if (emptyViewLayoutId == 0) {
                null
            } else {
                // Inflated without attaching so that the tag margin and styling can be set before
                // it is added to maskRoot below.
                ViewUtils.inflate(ViewUtils.getLayoutInflater(context), emptyViewLayoutId, maskRoot, false) as ViewGroup
            }
            emptyView?.apply {
                val llTag = findViewById<View>(R.id.myu)
                if (llTag != null) {
                    // In the floating-guest zoom panel, the tag gets a 4dp top margin when any
                    // layout window is wider or taller than this one, and the default margin
                    // otherwise; every other panel type uses 4dp.
                    if (MultiGuestManager.zoomPanelType == ZoomPanelType.ZOOM_PANEL_FLOAT_GUEST) {
                        val hasEnhancedView =
                            LiveInteractServices.multiGuestV3Service.linkRoom?.linkRoomState?.layoutConfig?.allLayoutWindows?.any {
                                it.container.layoutParams.width > window!!.container.layoutParams.width ||
                                    it.container.layoutParams.height > window!!.container.layoutParams.height
                            } ?: false
                        if (hasEnhancedView) {
                            setTopMargin(DisplayUtils.dp2px(4.0f).toInt(), llTag)
                        } else {
                            setTopMargin(LayoutTypeMapper.defaultTopMargin, llTag)
                        }
                    } else {
                        setTopMargin(DisplayUtils.dp2px(4.0f).toInt(), llTag)
                    }
                }
                // Added after the first inflated child, so it draws above it; clicks anywhere on
                // the mask then open the menu.
                maskRoot?.addView(this)
                maskRoot?.let {
                    ViewUtils.setOnClickListener(it) {
                        showMenu()
                    }
                }
                // Surface moving, tag styling, the attach event and the role background all run
                // only when the data channel carries a room.
                if (dataChannel?.get(RoomChannel::class.java) != null) {
                    // Moves the window's surface view into the video container of the mask
                    findViewById<ViewGroup>(R.id.hs1)?.let { container ->
                        window.surfaceView?.run {
                            // The surface view is detached from its current parent first, since a
                            // view that has a parent cannot be added elsewhere; index 0 places it
                            // behind the container's other children.
                            removeFromParent(this)
                            ViewUtils.setLayoutParams(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                            container.addView(this, 0)
                        }
                    }

                    val llTag = this@NoticeboardMaskView.findViewById<LinearLayout>(R.id.myu)
                    emptyView?.let {
                        // Posted so the styling runs after the current layout pass. When the demo
                        // check returns false, the tag gets a flat tinted background with 2dp
                        // corners. Otherwise, including when the ability is missing, it gets a
                        // drawable, a 16dp height, a wrap width and 4dp side padding.
                        HandlerHook.viewPost(it) {
                            llTag?.apply {
                                if (dataChannel.get(ChannelRtlModelAbility::class.java)?.rtlAbility?.isU18NoticeBoardForDemo() == false) {
                                    setBackgroundColor((0xB0000000).toInt())
                                    (this as? RoundCornerLinearLayout)?.setRadius(DisplayUtils.dp2px(2.0f))
                                } else {
                                    background = ContextCompat.getDrawable(context, R.drawable.vep)
                                    val layoutParams = layoutParams
                                    if (layoutParams is FrameLayout.LayoutParams) {
                                        layoutParams.height = DisplayUtils.dp2px(16.0f).toInt()
                                        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                                        ViewUtils.applyLayoutParams(this, layoutParams)
                                        setPadding(DisplayUtils.dp2px(4.0f).toInt(), 0, DisplayUtils.dp2px(4.0f).toInt(), 0)
                                    }
                                }
                            }
                        }
                    }
                    // For anchors, publishes the window's corner radius, its user id and a weak
                    // reference to the empty view, so receivers can reach the view without keeping
                    // it alive; this is skipped when the window has no user id.
                    if (role == NoticeboardReporter.Role.ANCHOR && emptyView != null) {
                        window.userId?.let {
                            dataChannel.put(
                                NoticeboardWindowAttachEvent::class.java,
                                WindowAttachInfo(window.cornerRadius, it, WeakReference(emptyView)),
                            )
                        }
                    }
                    // Anchors and guests get the themed color and other roles get a transparent
                    // background; the theme observer below can later replace either.
                    if (role == NoticeboardReporter.Role.ANCHOR || role == NoticeboardReporter.Role.GUEST) {
                        emptyView?.setBackgroundColor(ThemeAttributeResolver.getColor(R.attr.ehy, context))
                    } else {
                        emptyView?.setBackground(ColorDrawable(DisplayUtils.getColor(android.R.color.transparent)))
                    }
                }
                // maskRoot's first child is the content inflated from its layout, because
                // emptyView was appended after it; the first child of that content is the view
                // positioned here.
                val firstChild = maskRoot?.run {
                    if (childCount != 0) {
                        getChildAt(0)
                    } else {
                        null
                    }
                }
                if (firstChild != null) {
                    if (firstChild is ViewGroup) {
                        if (firstChild.childCount > 0) {
                            val child = firstChild.getChildAt(0)
                            val lp = child.layoutParams
                            if (lp is FrameLayout.LayoutParams) {
                                val layoutMode = ChannelUtil.getLayoutMode()
                                // In grid layouts the child is centered when ChannelUtil says so,
                                // and otherwise pinned top-center with a 78dp top margin; every
                                // other layout mode centers it.
                                if (layoutMode == LayoutMode.GRID_FIX || layoutMode == LayoutMode.GRID) {
                                    if (ChannelUtil.isCenterAligned(child)) {
                                        lp.gravity = Gravity.CENTER
                                    } else {
                                        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                                        lp.topMargin = DisplayUtils.dp2px(78.0f).toInt()
                                    }
                                } else {
                                    lp.gravity = Gravity.CENTER
                                }
                                ViewUtils.applyLayoutParams(child, lp)
                            }
                        }
                    }
                }
            }
        }
        // Looked up on every attach; when present, later values of the empty-mask color property
        // repaint emptyView for as long as this view is started.
        themeAbility = dataChannel?.get(MultiGuestAbilityChannel::class.java)?.let {
            AbilityFinder.find(it, IThemeAbility::class.java, null)
        }
        themeAbility?.themeViewModel?.observeProperty(EmptyMaskBackgroundColorPropertyE, null, this) {
            emptyView?.setBackgroundColor(it)
        }
        // The listener receives the cached background view, so onDetach later gets the same
        // instance.
        roundCornerListener?.onAttach(getRoundCornerBgView(), this)
        dataChannel?.run {
            // A successful settings request closes any open action sheet.
            observe(RequestSettingSuccessEvent::class.java, this@NoticeboardMaskView) {
                actionSheet?.run {
                    dismiss()
                    DialogUtils.dismissSafely(this)
                }
            }

            observe(UpdateSurfaceViewEvent::class.java, this@NoticeboardMaskView) {
                emptyView?.run { onAttachedToWindow() }
            }

            // Only anchors open the menu in response to this event; other roles ignore it.
            observe(ShowNoticeBoardManagePanel::class.java, this@NoticeboardMaskView) {
                if (role == NoticeboardReporter.Role.ANCHOR) {
                    showMenu()
                }
            }
        }

        // The tag text depends on whether the noticeboard preview setting is enabled, and it is
        // reapplied on each attach.
        tvTagFromXml?.text = if (MultiguestNoticeboardV2Setting.isPreviewEnable()) {
            DisplayUtils.getString(R.string.wpu)
        } else {
            DisplayUtils.getString(R.string.w9_)
        }

        // Only switches to RTL and never back, so a mask built under RTL keeps that direction.
        if (DisplayUtils.isRtl) {
            clMaskFromXml?.layoutDirection = LAYOUT_DIRECTION_RTL
            llTagFromXml?.layoutDirection = LAYOUT_DIRECTION_RTL
            tvTagFromXml?.textDirection = TEXT_DIRECTION_RTL
        }
    }

    /**
     * Carries no payload; posting it makes each attached mask run its empty view's attach callback
     * again.
     */
    class UpdateSurfaceViewEvent : Event<Unit>()

    fun showMenu() {
        /**
         * A missing user id is looked up as an empty string, and the menu is not shown at all when
         * no mic position is found.
         */
        val micInfo = LiveInteractServices.multiGuestV3Service.linkRoom?.getOnlineMicByUser(window.userId ?: "")
        val position = micInfo?.micPositionData?.position ?: return
        /**
         * Closes a sheet that is still showing before a new one is built in its place.
         */
        actionSheet?.run {
            dismiss()
            DialogUtils.dismissSafely(this)
        }
        val zoomService = ServiceRegistry.instance.getService("ZOOM_SERVICE") as? ZoomService
        val actions = mutableListOf<Any>()
        /**
         * With the zoom panel gate on, expanded means that some zoomed identity belongs to this
         * window's user. With the gate off, it means the zoom service's current position equals
         * this mic position. A missing zoom service counts as not expanded.
         */
        val isExpanded =
            if (ZoomFeatureGate.enabled(ZoomSettings.isPanelEnabled())) {
                zoomService?.posIdentities?.any {
                    it.isSameUser(window.userId)
                } ?: false
            } else {
                zoomService?.currentPosition == position
            }
        if (isMenuAvailable()) {
            actions.add(
                ActionSheetConfig(
                    ActionItemConfig().apply {
                        // The shrink entrance is reported only while building the label of an
                        // already expanded window.
                        label =
                            if (isExpanded) {
                                MultiGuestExpandReporter.reportShrinkEntrance(24, 0L, "show", null, true)
                                DisplayUtils.getString(R.string.w81)
                            } else {
                                DisplayUtils.getString(R.string.w7w)
                            }
                        action = ExpandZoomAction(isExpanded, this@NoticeboardMaskView, position)
                    },
                ),
            )
        }
        if (ZoomFeatureGate.enabled(ZoomSettings.isPanelEnabled()) && isMenuAvailable()) {
            // Added only when the gate is on, the menu is available, no identity has type 2 and
            // this user's id as its value, and exactly one identity is zoomed. For example, a
            // single identity for another user passes, while zero or two identities do not.
            if ((ServiceRegistry.instance.getService("ZOOM_SERVICE") as? ZoomService)?.posIdentities?.any { it.type == 2 && it.value == window.userId } != true) {
                if (zoomService?.posIdentities?.size == 1) {
                    MultiGuestExpandReporter.reportExpandBothEntrance("show", 0L, null, false, true)
                    actions.add(
                        ActionSheetConfig(
                            ActionItemConfig().apply {
                                label = DisplayUtils.getString(R.string.w6f)
                                action = ZoomServiceAction(position, this@NoticeboardMaskView)
                            },
                        ),
                    )
                }
            }
        }
        LiveInteractServices.multiGuestV3Service.linkRoom?.linkRoomState?.defaultLayout?.run {
            // Needs a fixed default layout, a zoom service that is not zooming and more than one
            // speaking window; the mapped positions are only counted.
            if (isFixedType && zoomService != null && !zoomService.isZoomActive) {
                LiveInteractServices.multiGuestV3Service.linkRoom?.linkRoomState?.layoutConfig?.allLayoutWindows?.filter {
                    it.isSpeaking
                }?.map {
                    it.position
                }?.let {
                    if (it.size > 1) {
                        actions.add(
                            ActionSheetConfig(
                                ActionItemConfig().apply {
                                    label = DisplayUtils.getString(R.string.w8v)
                                    action = DataChannelSwitchSpotAction(position, this@NoticeboardMaskView)
                                },
                            ),
                        )
                    }
                }
            }
        }
        /**
         * The remove and link items are always added, so any sheet that is shown has at least
         * these two entries plus cancel.
         */
        actions.add(
            ActionSheetConfig(
                ActionItemConfig().apply {
                    label = DisplayUtils.getString(R.string.w8s)
                    action = RemoveAction(this@NoticeboardMaskView)
                },
            ),
        )
        actions.add(
            SheetItemWithLink(
                LinkedItemConfig().apply {
                    label = DisplayUtils.getString(R.string.w8t)
                    action = NoticeboardActionSheetAction(this@NoticeboardMaskView)
                },
            ),
        )
        val builder = ActionSheetBuilder(context)
        builder.setItems(actions)
        builder.cancelItem =
            SheetItemWrapper(
                SheetConfig().apply {
                    title = DisplayUtils.getString(R.string.unt)
                    action = DismissAction
                },
            )
        /**
         * Kept so the next showMenu call, the settings event or detaching can dismiss it.
         */
        actionSheet = builder.build()
        ViewUtils.showDialog(actionSheet!!)
    }

    override fun onDetachedFromWindow() {
        Logger.info("NoticeboardMask", "onDetachedFromWindow")
        super.onDetachedFromWindow()
        // Moves to DESTROYED only from CREATED or higher, so a detach without a prior attach
        // leaves an INITIALIZED registry untouched.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED) && lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        actionSheet?.run {
            dismiss()
            DialogUtils.dismissSafely(this)
        }
        liveDialog?.run {
            dismiss()
            DialogUtils.dismissSafely(this)
        }
        pendingTaskId?.run {
            FragmentNavigator.cancelPendingTask(this)
        }
        disposables.clear()
        // Hands the listener the same cached view it received in onAttach.
        roundCornerListener?.onDetach(getRoundCornerBgView(), this)
        // Removes every data-channel observer registered with this view, so a later attach
        // registers them afresh instead of adding duplicates.
        dataChannel?.removeObserver(this)
    }

    /**
     * Builds the background view on first use, filling the parent, centered and GONE, then returns
     * that same instance on every later call.
     */
    fun getRoundCornerBgView() =
        roundCornerBgView ?: View(
            context,
        )
            .apply {
                ViewUtils.applyLayoutParams(
                    this,
                    FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                        gravity = Gravity.CENTER
                    },
                )
                ViewUtils.setVisibility(View.GONE, this)
            }.also {
                roundCornerBgView = it
            }

    companion object {
        // Reports the removal of the given draft and notifies the noticeboard manager
        @JvmStatic
        fun onRemoveDraft(draft: NoticeboardDraft?) {
            // A null draft still produces a report, with a null template id and tag; the manager
            // is notified only when the holder returns one.
            DraftReporter.reportDraftAction(DraftAction.REMOVE, draft?.noticeboardTemplateId, draft?.draftTag)
            NoticeboardManagerHolder.get()?.onDraftRemoved()
        }
    }
}
