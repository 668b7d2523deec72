/*
 * Positions the video windows of a multi-user live session inside one view and keeps each window's
 * container, surface and renderer in step with the current layout. Actions arrive through
 * `invoke`/`handleAction`, which run `refreshLayout`. That call rebuilds or updates `windowList`
 * by calling `layoutWindow` once per window position. `layoutWindow` computes the window's
 * rectangles, reuses or recreates a `MaskWindow`, attaches views to the interaction or render
 * layer, and posts `checkWindowUpdate` to report state changes to the callback. Divider and mask
 * drawing is driven by `updateDividerMask` (builds `path`) and `onDraw`/`drawDividerMask` (paints
 * it), which share `path`, `maskPath` and `windowList`.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.PlayerData
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.comp.impl.linkcore.layout.internal.LayoutSlardarMonitor
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSdkSurfaceViewLayerFix
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMicLayoutZOrderSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3RoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHostDividerSettings
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostBgColorAudienceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3LayoutTechSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3LayoutZorderSetting
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Hosts two child layers: `interactLayer`, which is added in `init` and holds window containers
 * and surfaces, and a lazily created `renderLayer` for renderer output. The class also implements
 * `Function2` itself, so it can be handed out as the action callback; every call is routed to
 * `handleAction`.
 */
class LayoutView(
    private val layoutContext: LayoutContext2,
    val layoutHelper: LayoutHelper5,
    context: Context,
    val provider: LinkMicSession6,
    val bizName: String,
    private val callback: LayoutCallback4,
    var monitor: LayoutSlardarMonitor?
) :
    BaseLayoutView(context), Function2<LinkMicBaseModel, Function1<String, ChangeResult>?, Unit> {

    /**
     * Outer container. When the room-loading wait conditions hold, the switch-layout task is
     * posted on this view instead of on this one, so the refresh runs after the outer container
     * has laid out.
     */
    var layoutViewContainer: ViewGroup? = null

    /**
     * Controls whether corner radii from the layout are applied. When false, `layoutWindow` and
     * `createWindow` use a radius of 0 and the mask holes are plain rectangles.
     */
    var enableRoundCorner: Boolean = false

    /**
     * Weakly held full-size view. It is attached at index 0 of `renderLayer` only while the
     * provider reports a switch in progress (see `attachRenderView`).
     */
    var renderView: WeakReference<View>? = null

    /**
     * Optional view kept between `renderLayer` and `interactLayer`. It is only honoured when the
     * render layer is enabled in the layout config.
     */
    var betweenRenderSubview: WeakReference<View>? = null

    /**
     * Set to the layout id at the end of a switch-layout refresh, so it records the layout that
     * was last fully rebuilt, not only the layout currently requested.
     */
    var currentDrawLayoutId: String? = null

    /**
     * Vertical offset that `checkWindowUpdate` copies into the window at position 0 when that
     * check runs.
     */
    var mOffsetY = 0

    /**
     * Windows of the current layout, in the order `layoutWindow` appends them. An update-window
     * refresh then sorts them with `WindowComparator`. The list is exposed directly as
     * `allLayoutWindows`, and both the drawing code and the monitors read it.
     */
    val windowList = ArrayList<MaskWindow>()

    /**
     * Created on first access by `RenderLayerFactory`. Touching this property from the getter
     * paths (for example `addBetweenRenderSubview`) is enough to create it.
     */
    val renderLayer: FrameLayout by lazy(RenderLayerFactory(context, this))

    /**
     * Full-size layer that receives every window container and, in the non-render cases, surface
     * views. `init` attaches it as a child of this view.
     */
    val interactLayer: FrameLayout = FrameLayout(context).apply {
        id = R.id.y2o
    }

    /**
     * 用于标记是否展示空洞，并用Painter画边框
     */
    private val maskPaint: Paint = Paint().apply {
        // Fill style: the mask path is painted as a solid area with the window rectangles cut out,
        // not as an outline.
        this.style = Paint.Style.FILL
    }
    /**
     * Reused by every `drawDividerMask` call. It is rewound and rebuilt each time, so nothing
     * carries over between frames.
     */
    private val maskPath = Path()
    /**
     * Constant true, so `isShowAreaChanged` always compares the visible area against
     * `mAllAreaInWindow` rather than this view's size.
     */
    private val fullAreaEnabled = true

    /**
     * Created lazily. `layoutWindow` feeds it new window params, `createWindow` uses it to convert
     * rects, and `removeWindowView` tells it when windows go away.
     */
    val layoutMixer by lazy(LayoutMixerFactory(this))

    //分割线的画笔
    private val dividerPaint = Paint().apply {
        this.style = Paint.Style.FILL
        // Same opaque colour that `drawDividerMask` uses outside scene 4.
        this.color = 0xFF1D0C2A.toInt()
    }

    /**
     * Divider rectangles for the non-custom divider mode, built in `updateDividerMask` and reset
     * whenever a refresh finds no microphones. It shadows nothing in the base class but is
     * distinct from `maskPath`.
     */
    val path = Path()

    init {
        // The interaction layer fills this view, so window margins computed from
        // `mAllAreaInWindow` coordinates map directly onto it.
        SystemHooks.setLayoutParams(
            interactLayer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        this.addView(interactLayer)
    }

    /**
     * Identity hash of this instance, used only to make `TAG` distinguish several views in the
     * logs. The monitor ids further down call `hashCode()` again rather than reading this field.
     */
    private val viewId = hashCode()

    val TAG: String
        get() = "linker_layout_sdk_LayoutView$viewId"

    override val allLayoutWindows: List<CohostVideoView>
        get() = windowList

    /**
     * Converts the visible area from all-area-relative coordinates to window coordinates. For
     * example, a show area of (10, 20, 110, 220) inside an all-area starting at (0, 100) gives
     * (10, 120, 110, 320): the width and height are kept and the origin is shifted.
     */
    override val containerActualRange: Rect
        get() {
            val rect = Rect()
            rect.left = mActualShowAreaInWindow.left + mAllAreaInWindow.left
            rect.top = mActualShowAreaInWindow.top + mAllAreaInWindow.top
            rect.right = rect.left + mActualShowAreaInWindow.width()
            rect.bottom = rect.top + mActualShowAreaInWindow.height()
            return rect
        }

    override val containerAllRange: Rect
        get() = mAllAreaInWindow

    /**
     * Falls back to the normal business type when no layout is current. `layoutName` is derived
     * from this value.
     */
    override val layoutBusinessType: String
        get() = layoutHelper.currentLayout(false)?.businessType ?: LayoutBusinessType.NORMAL.businessType

    override val layoutId: String?
        get() = layoutHelper.currentLayout(false)?.layoutId

    override val layoutName: String
        get() = LayoutKind.fromBusinessType(layoutBusinessType).name

    override val layoutScene: Int?
        get() = layoutHelper.currentLayout(false)?.scene

    override val playerRange: Rect
        get() = mPlayerAreaRect

    override val realDrawLayoutId: String?
        get() = currentDrawLayoutId

    override fun isLayoutReady() = layoutHelper.isLayoutReady()

    val actionCallback: Function2<LinkMicBaseModel, Function1<String, ChangeResult>?, Unit>
        get() = this

    /**
     * There are three outcomes. If a switch is in progress and a render view exists, that view
     * gets the marker id, full-size params, and index 0 of `renderLayer`. If no switch is in
     * progress but a view exists, it is detached and forgotten. In every remaining case, any child
     * still carrying the marker id is detached and the reference is cleared.
     */
    fun attachRenderView() {
        val view = renderView?.get()
        if (provider.isSwitching()) {
            if (view != null) {
                view.id = R.id.y2q
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP or Gravity.LEFT
                )
                layoutParams.leftMargin = 0
                layoutParams.topMargin = 0
                SystemHooks.setLayoutParamsSafely(view, layoutParams)
                // Index 0 keeps this view underneath any renderer output already in the render
                // layer.
                addViewAt(0, view, renderLayer)
                return
            }
        } else if (view != null) {
            detachFromParent(view)
            renderView = null
            return
        }

        // Covers the switching case where the weak reference has already been cleared: a stale
        // marked child could otherwise stay attached.
        this.findViewById<View>(R.id.y2q)?.let {
            detachFromParent(it)
        }

        renderView = null
    }

    /**
     * Runs after each switch-layout and update-window refresh. When the render layer is disabled,
     * it detaches and drops any stored subview. Otherwise it inserts the subview just above
     * `renderLayer` and ensures `interactLayer` still sits above it.
     */
    fun addBetweenRenderSubview() {
        TraceLogger.i(
            logTag(507),
            "addSubviewBetweenRenderAndUIContainerIfNeed: enable:${layoutContext.config.enableRenderLayer}"
        )
        if (!layoutContext.config.enableRenderLayer) {
            betweenRenderSubview?.get()?.let {
                detachFromParent(it)
            }
            betweenRenderSubview = null
            return
        }
        val subView = betweenRenderSubview?.get()
        if (subView != null) {
            // The position right after the render layer. If `renderLayer` is not a child,
            // `indexOfChild` returns -1, so the subview goes to index 0.
            val index = indexOfChild(renderLayer) + 1
            addViewAt(index, subView, this)
            // Adding at `index` can push the interaction layer down to that index or below, which
            // would put the subview above the windows. Bringing the interaction layer to the front
            // restores the order.
            if (indexOfChild(interactLayer) <= index) {
                interactLayer.bringToFront()
            }
            if (subView.parent != null) {
                TraceLogger.i(
                    logTag(523),
                    "addSubviewBetweenRenderAndUIContainerIfNeed: add success, parent inst:${subView.parent}, index:${(subView.parent as ViewGroup).indexOfChild(subView)}"
                )
            }
            return
        }
        TraceLogger.i(logTag(526), "addSubviewBetweenRenderAndUIContainerIfNeed: subView is null")
    }

    /**
     * Leaves `view` under `parent` at `index`. An unparented view is added directly and then
     * returns at the identity check. A view that already belongs to `parent` keeps its current
     * index. A view under another parent is detached and re-added.
     */
    fun addViewAt(index: Int, view: View, parent: ViewGroup) {
        if (view.parent == null) {
            parent.addView(view, index)
        }
        if (view.parent == parent) {
            return
        }
        detachFromParent(view)
        parent.addView(view, index)
    }

    /**
     * The first branch is always the one taken, because `fullAreaEnabled` is true. It returns true
     * when the visible area and the full area differ in width or height, which makes window and
     * divider rects get clipped to the visible area.
     */
    fun isShowAreaChanged(): Boolean {
        return when (fullAreaEnabled) {
            true -> mActualShowAreaInWindow.width() != mAllAreaInWindow.width() ||
                    mActualShowAreaInWindow.height() != mAllAreaInWindow.height()
            false -> mActualShowAreaInWindow.width() != this.width ||
                    mActualShowAreaInWindow.height() != this.height
        }
    }

    /**
     * 画各个View之间的空洞，在onDraw中调用
     * @param canvas 所绘制分割线id应的画布
     */
    fun drawDividerMask(canvas: Canvas?) {
        // `notAddViewOpt` is a base-class value. At 2 or more, mask drawing and mask updates are
        // both skipped.
        if (notAddViewOpt >= 2) {
            return
        }
        if (canvas == null) {
            return
        }
        // Starts from the whole view. Each window rectangle is then subtracted, so the final path
        // covers only the gaps between windows.
        maskPath.rewind()
        maskPath.addRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            Path.Direction.CW
        )
        val path = maskPath
        // Window geometry comes from each container's current `FrameLayout` params (margins plus
        // size). A container whose params are of another type leaves no hole.
        windowList.forEach { data ->
            val contentParams = data.maskWindow.container.layoutParams as? FrameLayout.LayoutParams
            val radius = data.radius
            contentParams?.let {
                if (enableRoundCorner) {
                    val addPath = Path()
                    addPath.addRoundRect(
                        it.leftMargin.toFloat(),
                        it.topMargin.toFloat(),
                        (it.leftMargin + it.width).toFloat(),
                        (it.topMargin + it.height).toFloat(),
                        radius.toFloat(),
                        radius.toFloat(),
                        Path.Direction.CW
                    )
                    // DIFFERENCE cuts the rounded window shape out of the accumulated path. For
                    // example, a 100×100 view with one window at (10, 10, 60, 60) leaves a
                    // frame-shaped region.
                    path.op(addPath, Path.Op.DIFFERENCE)
                } else {
                    val addPath = Path()
                    addPath.addRect(
                        it.leftMargin.toFloat(),
                        it.topMargin.toFloat(),
                        (it.leftMargin + it.width).toFloat(),
                        (it.topMargin + it.height).toFloat(),
                        Path.Direction.CW
                    )
                    path.op(addPath, Path.Op.DIFFERENCE)
                }
            }
        }
        // Scene 4 uses a black background between windows; every other scene uses the same opaque
        // colour as `dividerPaint`.
        if (layoutScene == 4) {
            maskPaint.color = Color.BLACK
        } else {
            maskPaint.color = 0xFF1D0C2A.toInt()
        }
        canvas.drawPath(maskPath, maskPaint)
    }

    /**
     * 更新空洞的Path，坐标系为整个View
     */
    fun updateDividerMask(layout: Layout) {
        if (notAddViewOpt >= 2) {
            return
        }
        val dividerHelper = layoutContext.customDividerHelper
        if (dividerHelper.enable) {
            // 自定义分割线只记录横竖分割线的最大宽度
            val micCount = layoutContext.currentMicCount()
            val actualShowArea = mActualShowAreaInWindow
            val divideList = layout.getLayoutMaskConfigListByOnlineMicCount(micCount)?.divideList
            dividerHelper.borderX = 0f
            dividerHelper.borderY = 0f
            // A rect wider than it is tall counts as a horizontal line, so its height contributes
            // to `borderY`; any other rect contributes its width to `borderX`. For example, rects
            // of 1.0×0.004 and 0.006×0.5 give a `borderY` of 0.004 and a `borderX` of 0.006 before
            // scaling.
            divideList?.forEach {
                if (it.width() > it.height()) {
                    dividerHelper.borderY = maxOf(dividerHelper.borderY, it.height())
                } else {
                    dividerHelper.borderX = maxOf(dividerHelper.borderX, it.width())
                }
            }
            // The divide-list values are fractions of the show area. With the example above and a
            // 720×1280 show area, the borders become 4.32 px and 5.12 px.
            dividerHelper.borderX *= actualShowArea.width()
            dividerHelper.borderY *= actualShowArea.height()
            setWillNotDraw(false)
            return
        }
        path.reset()
        // In scene 2, before the layout is ready and when the divider setting is off or the
        // background-colour setting is on, drawing is enabled while `path` stays empty. `onDraw`
        // then reaches its empty-path branch.
        if (layout.scene == 2 && !layoutHelper.isLayoutReady() &&
            (!MultiHostDividerSettings.getValue().enable || LiveCohostBgColorAudienceSetting.isEnable())
        ) {
            setWillNotDraw(false)
            return
        }
        // In this mode no divider rects are built. Drawing is needed only for the rounded-corner
        // mask.
        if (LiveTypeProvider.isEnabled()) {
            setWillNotDraw(!enableRoundCorner)
            return
        }
        val allArea = mAllAreaInWindow
        // Normal-type layouts have no dividers. For the others, each divide rect is scaled by the
        // full area and grown by 1 px on the right and bottom. For example, left 0.5 and width
        // 0.005 on a 720-wide area give 360 to 364.6.
        val lineRectList: List<RectF> = if (layout.isNormalType()) {
            emptyList()
        } else {
            layout.getLayoutMaskConfigListByOnlineMicCount(layoutContext.currentMicCount())?.divideList?.map {
                with(it) {
                    // A null entry is logged and becomes an empty `RectF`, so it adds nothing
                    // visible to the path.
                    if (this == null) {
                        Logger.e(LayoutContext2.logTag(79), "createLayoutParamsByData return as  layoutArray is null")
                        RectF()
                    } else {
                        RectF().also { newRect ->
                            newRect.left = this.left * allArea.width()
                            newRect.top = this.top * allArea.height()
                            newRect.right = newRect.left + this.width() * allArea.width() + 1
                            newRect.bottom = newRect.top + this.height() * allArea.height() + 1
                            Logger.i(LayoutContext2.logTag(88), "createLayoutParamsByData newRect = $newRect")
                        }
                    }
                }
            } ?: run {
                Logger.e(
                    LayoutContext2.logTag(51),
                    "getAllLineRect return as can't find divideList micCount = ${layoutContext.layoutHelper.currentLayout(false)?.micCount ?: 1}!"
                )
                emptyList()
            }
        }

        // With no lines, drawing is still enabled when round corners are on, because `onDraw` may
        // need to paint the rounded mask.
        if (lineRectList.isEmpty()) {
            setWillNotDraw(!enableRoundCorner)
        } else {
            setWillNotDraw(false)
            lineRectList.forEach {
                when (isShowAreaChanged()) {
                    // Clips each line to the visible area when that area is smaller than the full
                    // area. `intersect` leaves the rect unchanged if the two do not overlap.
                    true -> it.intersect(RectF(mActualShowAreaInWindow))
                    false -> {}
                }
                Logger.d(logTag(285), "$TAG:line rect = $it")
                path.addRect(it, Path.Direction.CCW)
            }
        }
    }

    override fun getWindowByLinkMicId(linkMicId: String): CohostVideoView? {
        Logger.d(logTag(507), "$TAG:getWindowByLinkMicId:$linkMicId")
        // Returns the first window whose mic info has this id, or null when none matches.
        return windowList.firstOrNull { it.maskWindow.micInfo.linkMicId == linkMicId }
    }

    /**
     * Collects one entry per window for each container that has a `CoHostItemClickListener` child.
     * Tri-state values are encoded as 1 / 0 / -1: a mute flag of false is 1, true is 0, and
     * missing is -1. Windows without such a child are left out of the report.
     */
    override fun reportPlayerData(playerData: PlayerData?) {
        val bizWindows = arrayListOf<LayoutSlardarMonitor.BizWindow>()
        windowList.forEach { window ->
            val coHostItemClickListener = window.maskWindow.container.children.firstOrNull { child ->
                child is CoHostItemClickListener
            } as? CoHostItemClickListener

            coHostItemClickListener?.let {
                val mute = it.audioMute?.let { audioMute -> if (!audioMute) 1 else 0 } ?: -1
                val lockVideo = it.videoMute?.let { videoMute -> if (!videoMute) 1 else 0 } ?: -1
                val uid = it.uid ?: -1L
                val userId = it.linkMicId ?: ""
                val uiPos = it.uiPos ?: -1
                val logicPos = it.logicPos ?: -1

                bizWindows.add(
                    LayoutSlardarMonitor.BizWindow(
                        if (!it.isEmpty) {
                            // An occupied window reports 1; an empty one reports 0.
                            1
                        } else {
                            0
                        },
                        uid,
                        userId,
                        uiPos,
                        logicPos,
                        mute,
                        lockVideo,
                        it.windowX, it.windowY, it.w, it.h
                    )
                )
            }
        }

        // Nothing is submitted without a monitor. The player block is sent as null when no player
        // data was given.
        val currentMonitor = monitor
        if (currentMonitor != null) {
            val player = if (playerData != null) {
                LayoutSlardarMonitor.Player(
                    playerData.streamW, playerData.streamH, playerData.exceptedX, playerData.exceptedY,
                    playerData.exceptedW, playerData.exceptedH, playerData.realX, playerData.realY,
                    playerData.realW, playerData.realH
                )
            } else {
                null
            }

            val layoutId = "linker_layout_sdk_LayoutView${hashCode()}"

            LayoutSlardarMonitor.submit(ReportWindowsTask(currentMonitor, bizWindows, layoutId, player))
        }
    }

    /**
     * 移出某个小窗
     * @param mix 小窗的信息
     */
    fun removeWindowView(mix: MaskWindow) {
        mix.surfaceView?.let {
            // Each removal is recorded with the NPE checker before it happens.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(interactLayer, it)
            interactLayer.removeViewInLayout(it)
        }
        layoutMixer.onWindowRemoved(mix.uiPos, mix.layoutIndex, mix.maskWindow)
        // A NullPointerException thrown during the container removal is only logged. The surface
        // view removal and mixer notification above are not guarded this way.
        try {
            val container = mix.maskWindow.container
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(interactLayer, container)
            interactLayer.removeViewInLayout(container)
        } catch (e: NullPointerException) {
            Logger.e(logTag(479), "$TAG:removeViewInLayout throw npe:$e")
        }
    }

    fun updateOffsetY(newOffsetY: Int) {
        Logger.i(logTag(274), "$TAG:updateOffsetY offsetY:$newOffsetY")
        // Takes effect only when a later `checkWindowUpdate` runs for position 0.
        mOffsetY = newOffsetY
    }

    /**
     * Painting happens before `super.onDraw`, so the mask or divider lies beneath the child
     * layers. In scene 4 with `LiveTypeProvider` enabled, only the rounded-corner mask is drawn,
     * and only when custom dividers are off.
     */
    override fun onDraw(canvas: Canvas) {
        if (LiveTypeProvider.isEnabled() && layoutScene == 4) {
            if (this.enableRoundCorner && !layoutContext.customDividerHelper.enable) {
                this.drawDividerMask(canvas)
                super.onDraw(canvas)
            } else {
                super.onDraw(canvas)
            }
            return
        }
        // The custom helper draws the mask. It receives each window's container and radius, paired
        // with whether the window has no user id, plus this view's bounds in parent coordinates
        // (`left`/`top`).
        if (layoutContext.customDividerHelper.enable) {
            LiveLogger.getInstance()
            LiveLog.i(
                "CornerBugLocate",
                "LayoutView, helper.customDividerHelper.enable=${layoutContext.customDividerHelper.enable}"
            )
            val dividerHelper = layoutContext.customDividerHelper
            val windowMap = LinkedHashMap<ViewInfo2, Boolean>()
            windowList.forEach {
                windowMap[ViewInfo2(it.radius, it.maskWindow.container)] = TextUtils.isEmpty(it.userId)
            }
            val rect = Rect()
            rect.left = left
            rect.top = top
            rect.right = left + width
            rect.bottom = top + height
            dividerHelper.drawMask(canvas, rect, windowMap, this.enableRoundCorner)
            super.onDraw(canvas)
        } else {
            // A non-empty divider path here produces the window-hole mask through
            // `drawDividerMask`, not a paint of `path` itself.
            if (!path.isEmpty) {
                LiveLogger.getInstance()
                LiveLog.i("CornerBugLocate", "LayoutView, drawDivider(canvas)")
                drawDividerMask(canvas)
                super.onDraw(canvas)
            } else {
                super.onDraw(canvas)
                canvas.drawPath(path, dividerPaint)
            }
        }
    }

    /**
     * Propagates the clip flag to the interaction layer and every current window container.
     * Containers added later get it in `addSubviewToContainer`.
     */
    override fun setClipChildren(clipChildren: Boolean) {
        super.setClipChildren(clipChildren)
        interactLayer.clipChildren = clipChildren
        windowList.forEach {
            it.maskWindow.container.clipChildren = clipChildren
        }
    }

    /**
     * The shared-background type switches on the custom divider helper with that type; any other
     * type switches it off. A `ChangeDivider` refresh then schedules a divider update, and
     * `postInvalidate` requests a redraw.
     */
    open fun setDividerType(type: Int) {
        if (type == DividerType.DIVIDER_TYPE_SHARED_BG.type) {
            layoutContext.customDividerHelper.run {
                this.enable = true
                this.setType(type)
            }
        } else {
            layoutContext.customDividerHelper.enable = false
        }
        refreshLayout(LayoutActionType.ChangeDivider, false, null)
        postInvalidate()
    }

    /**
     * Stores a new between-layer view but does not attach it. Attachment happens in
     * `addBetweenRenderSubview` during the next switch or update refresh. Passing a different view
     * detaches the previous one first.
     */
    fun setSubviewBetweenRenderAndUIContainer(view: View) {
        TraceLogger.i(
            logTag(496),
            "setSubviewBetweenRenderAndUIContainer: enable:${layoutContext.config.enableRenderLayer}, view inst:${view.hashCode()}"
        )

        if (!layoutContext.config.enableRenderLayer) {
            return
        }

        val currentView = betweenRenderSubview?.get()
        if (view != currentView) {
            currentView?.let {
                detachFromParent(it)
            }
            betweenRenderSubview = WeakReference(view)
        }
    }

    /**
     * Update-window models use a partial refresh, except for the zoom-panel floating-guest type,
     * which runs `ZoomPanelUpdateTask` directly and skips the refresh. Switch-layout models
     * rebuild everything with `needUpdateState` set to true. Other model types are ignored.
     */
    open fun handleAction(model: LinkMicBaseModel, callback: Function1<String, ChangeResult>?) {
        when (model) {
            is UpdateWindowModel -> {
                val updateAction = ZoomPanelUpdateTask(this, callback)
                if (layoutBusinessType == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST.businessType) {
                    updateAction.invoke()
                    return
                }
                MainThreadUtils.runOnMainThread(UpdateWindowPrepareTask(this))
                refreshLayout(LayoutActionType.UpdateWindow, false, callback)
                // The post-update task is queued only when this view has a parent.
                if (this.parent != null) {
                    HandlerHook.viewPost(this, UpdateWindowPostTask(this))
                }
            }
            is SwitchLayoutModel -> {
                MainThreadUtils.runOnMainThread(SwitchLayoutPrepareTask(this))
                refreshLayout(LayoutActionType.SwitchLayout, true, callback)
                val layout = layoutContext.currentLayout(false)
                // These wait conditions require the outer container to be set and the layout not
                // yet ready. In scene 4 or scene 2 under the "video_live" business, the switch
                // task is posted on the outer container so it runs after that container's layout.
                val groupWaitOpt = layout?.scene == 4 && bizName == "video_live" &&
                        LinkRoomFlags.isEnabled && !layoutHelper.isLayoutReady() &&
                        layoutViewContainer != null
                val multiHostWaitOpt = layout?.scene == 2 && bizName == "video_live" &&
                        LinkRoomFlags.isEnabled && !layoutHelper.isLayoutReady() &&
                        layoutViewContainer != null
                if (!groupWaitOpt && !multiHostWaitOpt) {
                    HandlerHook.viewPost(this, SwitchLayoutPostTask(this))
                    return
                }
                // 等待外层容器完成布局后再刷新
                layoutViewContainer?.let {
                    HandlerHook.viewPost(it, ContainerSwitchLayoutTask(this))
                }
            }
        }
    }

    /**
     * Entry point used when this view serves as `actionCallback`.
     */
    override fun invoke(model: LinkMicBaseModel, callback: Function1<String, ChangeResult>?) {
        handleAction(model, callback)
    }

    /**
     * 刷新画面
     */
    fun refreshLayout(
        actionType: LayoutActionType,
        needUpdateState: Boolean,
        callback: Function1<String, ChangeResult>?,
    ) {
        // Requested with `true`, whereas the property getters pass `false`. If there is no layout,
        // the method logs and returns before any state changes.
        val layout = layoutContext.currentLayout(true)
        if (layout == null) {
            Logger.e(logTag(186), "$TAG:refresh return layout is null,please check")
            return
        }
        // Set here and cleared at the end of each `layoutWindow` call. With zero positions it
        // stays true.
        mIsNeedIntercept = true

        val singleViewModeV2 = provider.isSwitching()
        val singleViewMode = singleViewModeV2
        val enableRenderLayer = layoutContext.config.enableRenderLayer

        Logger.i(
            logTag(190),
            "$TAG:refresh actionType = $actionType needUpdateState = $needUpdateState, singleViewModeV2=$singleViewModeV2, enableRenderLayer=$enableRenderLayer"
        )
        var userIdList: ArrayList<String?>? = null
        if (actionType == LayoutActionType.SwitchLayout) {
            // 切换layout
            windowList.clear()
            try {
                SystemHooks.removeAllViewsInLayout(interactLayer)
            } catch (e: NullPointerException) {
                Logger.e(logTag(222), "$TAG:removeAllViewsInLayout throw npe:$e")
            }

            // With microphones, the divider update is posted to run after this pass. With none,
            // the active path (custom or plain) is emptied immediately.
            if (layoutContext.micCountOf(layout) > 0) {
                HandlerHook.viewPost(this, SwitchLayoutDividerTask(this, layout))
            } else {
                layoutContext.customDividerHelper.run {
                    if (this.enable) {
                        this.dividerPath.reset()
                    } else {
                        path.reset()
                    }
                }
            }

            val micCount = layoutContext.micCountOf(layout)
            // When the tech setting is on, the config is looked up by the number of online mic
            // entries rather than by the layout's mic count.
            val mLayoutArrayMap = if (MultiGuestV3LayoutTechSetting.isEnable()) {
                layout.getLayoutMaskConfigListByOnlineMicCount(layoutContext.onlineMicInfoMap().size)?.indexLayoutArrayMap
            } else {
                layout.getLayoutMaskConfigListByOnlineMicCount(micCount)?.indexLayoutArrayMap
            }
            // Z-order is considered present only when position "1" defines one.
            val containsZOrder = mLayoutArrayMap?.get("1")?.zOrder != null
            Logger.w(logTag(379), "micCount:$micCount, layoutArrayMap:$mLayoutArrayMap, containsZOrder:$containsZOrder")
            // Plain sequential layout is used when z-order is off (unless the config channel is
            // 2), when there are fewer than 2 microphones, when there is no map, or when position
            // "1" has no z-order. In that case every window gets a media overlay flag of true, and
            // `useZOrder` is false.
            if ((!LiveMicLayoutZOrderSetting.enable() && layoutContext.config.seiConfig.channel != 2) ||
                micCount < 2 ||
                mLayoutArrayMap == null ||
                !containsZOrder
            ) {
                // Positions run from 0 to `micCount - 1`, so the last position matches
                // `lastUiPos`. With `micCount` of 0 the range is empty.
                for (pos in 0..(micCount - 1)) {
                    layoutWindow(
                        pos,
                        0,
                        micCount - 1,
                        layoutHelper.logicPosOf(pos),
                        layout,
                        emptyList(),
                        actionType,
                        needUpdateState,
                        singleViewMode,
                        enableRenderLayer,
                        callback,
                        false,
                        true
                    )
                }
            } else {
                // Map keys are one-based position strings. Sorting orders them, and each key minus
                // 1 becomes the zero-based ui position.
                val sortedList = mLayoutArrayMap.toList().run {
                    sortedBy {
                        it.first
                    }
                }
                // For example, keys "1", "2" and "3" give a `firstUiPos` of 0 and a `lastUiPos` of
                // 2. A key that is not a number or is "0" makes a bound negative, which aborts the
                // whole refresh.
                val firstUiPos = (sortedList.firstOrNull()?.first?.toIntOrNull() ?: 0) - 1
                val lastUiPos = (sortedList.lastOrNull()?.first?.toIntOrNull() ?: 0) - 1
                if (firstUiPos < 0 || lastUiPos < 0) {
                    Logger.e(
                        logTag(284),
                        "cannot reach here, firstUiPos:$firstUiPos, lastUiPos:$lastUiPos, sortedList.firstOrNull()?.first:${sortedList.firstOrNull()?.first}"
                    )
                    return
                }

                sortedList.forEach { element ->
                    val pos = element.first.toIntOrNull()?.minus(1)
                    if (pos != null && pos >= 0) {
                        // 作为基准的最小zOrder
                        val minZOrder = if (LinkMicSdkSurfaceViewLayerFix.getValue()) {
                            mLayoutArrayMap.values.minByOrNull { it.zOrder ?: 0 }?.zOrder ?: 0
                        } else {
                            mLayoutArrayMap["1"]?.zOrder ?: 0
                        }
                        val zOrderMediaOverlay =
                            (mLayoutArrayMap[(pos + 1).toString()]?.zOrder ?: 0) > minZOrder
                        layoutWindow(
                            pos,
                            firstUiPos,
                            lastUiPos,
                            layoutHelper.logicPosOf(pos),
                            layout,
                            emptyList(),
                            actionType,
                            needUpdateState,
                            singleViewMode,
                            enableRenderLayer,
                            callback,
                            true,
                            zOrderMediaOverlay,
                        )
                    } else {
                        Logger.e(logTag(291), "cannot reach here, pos is null! element.first:${element.first}")
                    }
                }
            }

            // The render and between-layer views are re-placed after all windows are attached, so
            // their child order is checked against the final layers.
            addBetweenRenderSubview()
            attachRenderView()
            // The monitor check runs only when this view has layout params and a monitor is set.
            layoutParams?.also {
                monitor?.checkWindowAndTrack(it, windowList, "linker_layout_sdk_LayoutView" + hashCode())
            }
            // 记录当前的layoutId
            this.currentDrawLayoutId = layout.layoutId
        } else if (actionType == LayoutActionType.ChangeDivider) {
            // 仅仅是更新divider
            if (layoutContext.micCountOf(layout) > 0) {
                HandlerHook.viewPost(this, ChangeDividerTask(this, layout))
            } else {
                layoutContext.customDividerHelper.run {
                    if (this.enable) {
                        this.dividerPath.reset()
                    } else {
                        path.reset()
                    }
                }
            }
        } else {
            // 更新部分window
            if (layoutContext.micCountOf(layout) > 0) {
                HandlerHook.viewPost(this, UpdateWindowDividerTask(this, layout))
            } else {
                layoutContext.customDividerHelper.run {
                    if (this.enable) {
                        this.dividerPath.reset()
                    } else {
                        path.reset()
                    }
                }
            }
            // Keeps the previous windows so any position beyond the new microphone count can be
            // removed. `windowList` is then refilled by `layoutWindow`.
            val oldWindowList = ArrayList<MaskWindow>()
            oldWindowList.addAll(windowList)
            windowList.clear()

            // For example, 4 old windows and 2 microphones give a `windowSize` of 4, so old
            // windows 2 and 3 are removed. With fewer old windows than microphones, nothing is
            // removed.
            val windowSize = maxOf(oldWindowList.size, layoutContext.micCountOf(layout))
            if (windowSize > layoutContext.micCountOf(layout)) {
                (layoutContext.micCountOf(layout) until windowSize).forEach {
                    removeWindowView(ListProtector.get(oldWindowList, it) as MaskWindow)
                }
            }

            val micCount = layoutContext.micCountOf(layout)
            val mLayoutArrayMap = layout.getLayoutMaskConfigListByOnlineMicCount(micCount)?.indexLayoutArrayMap
            val containsZOrder = mLayoutArrayMap?.get("1")?.zOrder != null
            Logger.w(logTag(350), "micCount:$micCount, layoutArrayMap:$mLayoutArrayMap, containsZOrder:$containsZOrder")
            if ((!LiveMicLayoutZOrderSetting.enable() && layoutContext.config.seiConfig.channel != 2) ||
                micCount < 2 ||
                mLayoutArrayMap == null ||
                !containsZOrder
            ) {
                // This branch passes `micCount` as the last position, while positions stop at
                // `micCount - 1`.
                for (pos in 0 until micCount) {
                    layoutWindow(
                        pos,
                        0,
                        micCount,
                        layoutHelper.logicPosOf(pos),
                        layout,
                        emptyList(),
                        actionType,
                        needUpdateState,
                        singleViewMode,
                        enableRenderLayer,
                        callback,
                        false,
                        true
                    )
                }
            } else {
                val sortedList = mLayoutArrayMap.toList().run {
                    sortedBy {
                        it.first
                    }
                }

                val firstUiPos = (sortedList.firstOrNull()?.first?.toIntOrNull() ?: 0) - 1
                val lastUiPos = (sortedList.lastOrNull()?.first?.toIntOrNull() ?: 0) - 1
                if (firstUiPos < 0 || lastUiPos < 0) {
                    Logger.e(
                        logTag(356),
                        "cannot reach here, firstUiPos:$firstUiPos, lastUiPos:$lastUiPos, sortedList.firstOrNull()?.first:${sortedList.firstOrNull()?.first}"
                    )
                    return
                }

                sortedList.forEach { element ->
                    val pos = element.first.toIntOrNull()?.minus(1)
                    if (pos != null && pos >= 0) {
                        // 作为基准的最小zOrder
                        val minZOrder = if (LinkMicSdkSurfaceViewLayerFix.getValue()) {
                            mLayoutArrayMap.values.minByOrNull { it.zOrder ?: 0 }?.zOrder ?: 0
                        } else {
                            mLayoutArrayMap["1"]?.zOrder ?: 0
                        }
                        val zOrderMediaOverlay =
                            (mLayoutArrayMap[(pos + 1).toString()]?.zOrder ?: 0) > minZOrder
                        layoutWindow(
                            pos,
                            firstUiPos,
                            lastUiPos,
                            layoutHelper.logicPosOf(pos),
                            layout,
                            emptyList(),
                            actionType,
                            needUpdateState,
                            singleViewMode,
                            enableRenderLayer,
                            callback,
                            true,
                            zOrderMediaOverlay
                        )
                    } else {
                        Logger.e(
                            logTag(362),
                            "cannot reach here, pos is null! element.first:${element.first}"
                        )
                    }
                }
            }
            addBetweenRenderSubview()
            attachRenderView()
            // Sorting happens after layout, so the positions passed to `layoutWindow` follow map
            // or loop order, while the final list follows `WindowComparator`.
            if (windowList.size > 1) {
                windowList.sortWith(WindowComparator())
            }
            layoutParams?.also {
                monitor?.checkWindowAndTrack(it, windowList, "linker_layout_sdk_LayoutView${hashCode()}")
            }
            oldWindowList.clear()
        }

        // 收集有content的window对应的用户
        var isTeam = false
        // Only windows with a positive content type are collected. `userIdList` stays null when
        // there are none, and `isTeam` becomes true as soon as one is found.
        windowList.forEach {
            if (it.contentType > 0) {
                // `add` returns a non-null Boolean, so the `run` block executes only while the
                // list is still null, which is the first match.
                userIdList?.add(it.userId) ?: run {
                    userIdList = ArrayList()
                    userIdList?.add(it.userId)
                }

                isTeam = true
            }
        }
        this.callback.onContentUsersChanged(userIdList, isTeam)
    }

    /**
     * 计算window的摆放、解析样式、操作播放器
     */
    fun layoutWindow(
        pos: Int,
        firstUiPos: Int,
        lastUiPos: Int,
        logicPos: Int,
        layout: Layout,
        maskList: List<MaskWindow>,
        actionType: LayoutActionType,
        needUpdateState: Boolean,
        singleViewMode: Boolean,
        enableRenderLayer: Boolean,
        callback: Function1<String, ChangeResult>?,
        useZOrder: Boolean,
        zOrderMediaOverlay: Boolean
    ) {
        // 获取真实坐标
        val calculateResult = layoutContext.calculateArea(pos, layout, mAllAreaInWindow, containerActualRange)
        // Rect of the window in full-area coordinates. The radius is used only when round corners
        // are enabled.
        val areaRect = calculateResult.rect
        // 获取IDLE状态View圆角值
        val iDLEViewCornerRadius: Int = if (enableRoundCorner) {
            calculateResult.radius
        } else {
            0
        }
        // 获取需要显示的区域
        val containerRect = when (isShowAreaChanged()) {
            // When the visible area differs from the full area, the container is clipped to it.
            // With the corner option on in scene 4, the clipped left edge is shifted by
            // `areaRect.left` when the window starts left of the visible area.
            true -> Rect(areaRect).apply {
                intersect(mActualShowAreaInWindow)
                if (AllLayoutCornerOptCheck.isAllLayoutCornerOptEnabled()) {
                    if (layoutScene == 4 && areaRect.left < mActualShowAreaInWindow.left) {
                        left += areaRect.left
                    }
                }
            }
            false -> areaRect
        }
        Logger.d(
            logTag(312),
            "$TAG:uiPos:$pos" +
                    " mAllAreaInWindow:$mAllAreaInWindow" +
                    " mActualShowAreaInWindow:$mActualShowAreaInWindow" +
                    " areaRect:$areaRect" +
                    " containerRect:$containerRect"
        )
        val micWindow = layoutHelper.windowAt(pos)
        val mix: MaskWindow
        // 是否需要重新revert、赋值
        val refresh: Boolean
        // Reuse requires all of the following to match the previous window at this position:
        // content hash, area and container rects, an attached container, a surface that is
        // attached or absent, and the same single-view and render-layer modes. Only then is the
        // old window kept and the attach work below skipped.
        if (maskList.size > pos) {
            val oldWindow = ListProtector.get(maskList, pos) as MaskWindow
            val oldSurfaceView = oldWindow.maskWindow.micInfo.surfaceView
            if (oldWindow.snapShot.hash == micWindow.contentHash() &&
                oldWindow.snapShot.areaShot.matchesRect(areaRect) &&
                oldWindow.snapShot.containerShot.matchesRect(containerRect) &&
                oldWindow.maskWindow.container.parent != null &&
                (oldSurfaceView != null && oldSurfaceView.parent != null || oldSurfaceView == null) &&
                oldWindow.singleViewMode == singleViewMode &&
                oldWindow.enableRenderLayer == enableRenderLayer
            ) {
                // 避免重建render层
                mix = createWindow(
                    pos,
                    logicPos,
                    oldWindow.maskWindow,
                    layout.layoutId,
                    areaRect,
                    containerRect,
                    iDLEViewCornerRadius,
                    singleViewMode,
                    enableRenderLayer
                )
                refresh = false
            } else {
                // 需要重新赋值
                windowList.find { window ->
                    window.maskWindow.container === oldWindow.maskWindow.container
                } ?: removeWindowView(oldWindow)

                mix = createWindow(
                    pos,
                    logicPos,
                    micWindow,
                    layout.layoutId,
                    areaRect,
                    containerRect,
                    iDLEViewCornerRadius,
                    singleViewMode,
                    enableRenderLayer
                )
                refresh = true
            }
        } else {
            mix = createWindow(
                pos,
                logicPos,
                micWindow,
                layout.layoutId,
                areaRect,
                containerRect,
                iDLEViewCornerRadius,
                singleViewMode,
                enableRenderLayer
            )
            refresh = true
        }

        // Appended in call order. The caller sorts the list afterwards only in the update path.
        windowList.add(mix)
        TraceLogger.i("linker_layout_sdk_LayoutView", "v1 windowList add $mix")

        Logger.i(
            logTag(334),
            "$TAG:refresh pos=${pos}, " +
                    "refresh=${refresh}, " +
                    "singleViewMode:${singleViewMode}, " +
                    "enableRenderLayer=${enableRenderLayer}, " +
                    "layoutId=${layout.layoutId}, " +
                    "zOrderMediaOverlay:$zOrderMediaOverlay, " +
                    "enableRoundCorner=${enableRoundCorner}, " +
                    "radius=${iDLEViewCornerRadius}, " +
                    "micInfo=${mix.maskWindow.micInfo} "
        )

        // A mutable holder so the same flag object reaches the `checkWindowUpdate` posted below.
        val sizeChanged = BooleanRef()
        // Only the z-order path can make a window a media overlay; the sequential path always
        // passes `useZOrder` as false.
        mix.zOrderMediaOverlay = useZOrder && zOrderMediaOverlay

        SurfaceOutlineHelper.applyRadius(iDLEViewCornerRadius, micWindow.container)
        micWindow.micInfo.renderer().setCornerRadius(iDLEViewCornerRadius)

        // Visibility comes from the window given whether the scene is 4. A visible window or a
        // corner-enabled renderer triggers the provider call below.
        val visible = mix.setVisible(layoutScene == 4)

        if (micWindow.micInfo.renderer().isCornerEnabled() || visible) {
            micWindow.micInfo.linkMicId?.let {
                // Passes the radius as a fraction of container width. For example, a 24 px radius
                // on a 360 px container gives about 0.0667.
                provider.setVolume(it, iDLEViewCornerRadius.toFloat() / containerRect.width(), visible)
            }
        }

        // Only new or changed windows get new params and view placement. A reused window keeps its
        // views as they are.
        if (refresh) {
            val areaLayoutParams = toLayoutParams(containerRect)
            // 更新mix.presenter的布局
            layoutMixer.updateMixWindow(pos, logicPos, micWindow, areaLayoutParams, containerAllRange, mOffsetY)
            // 更新Container的布局
            val newContainerLayoutParams = toLayoutParams(containerRect)
            val container = micWindow.container
            val oldLayoutParams = container.layoutParams
            // The size counts as changed unless the old params are `FrameLayout` params with the
            // same width, height, left margin and top margin. A container seen for the first time
            // always counts as changed.
            val sameLayout = oldLayoutParams is FrameLayout.LayoutParams &&
                    oldLayoutParams.width == newContainerLayoutParams.width &&
                    oldLayoutParams.height == newContainerLayoutParams.height &&
                    oldLayoutParams.leftMargin == newContainerLayoutParams.leftMargin &&
                    oldLayoutParams.topMargin == newContainerLayoutParams.topMargin
            sizeChanged.element = !sameLayout
            SystemHooks.setLayoutParams(container, newContainerLayoutParams)
            // Tags are per position, and `addSubviewToContainer` removes any interaction-layer
            // view with the same tag before adding. So each position keeps one container and one
            // surface.
            container.tag = "container_$pos"

            val micInfo = micWindow.micInfo
            val surfaceView = micInfo.surfaceView
            val renderer = micInfo.renderer()
            if (surfaceView != null) {
                surfaceView.tag = "surface_$pos"
                surfaceView.setTag(R.id.y2u, areaLayoutParams)
            }

            val targetLayer = if (enableRenderLayer) this.renderLayer else interactLayer
            // When the first window is meant to sit at the bottom and no z-order applies, position
            // 0's container goes to index 0 of the interaction layer. Unless single-view mode is
            // on, its renderer attaches with both flags set.
            if (!useZOrder && layoutContext.isFirstWindowAtBottom() && pos == 0) {
                if (!isMicViewAttached(micInfo)) {
                    addSubviewToContainer(container, true, true)
                }
                if (!singleViewMode) {
                    renderer.updateLayoutParams(toLayoutParams(containerRect))
                    renderer.attachTo(targetLayer, true, true)
                } else {
                    renderer.detach()
                }
            } else run {
                // In scene 4 with z-order, content windows (judged from mic info for the anchor,
                // from the window otherwise) take a separate path when the setting is on. Only the
                // container and the surface's overlay flag are updated; in single-view mode the
                // surface is detached instead. The renderer is not touched.
                if (layout.scene == 4 && useZOrder) {
                    val isContentWindow = if (AnchorChecker.isAnchor(currentUserIsAnchor())) {
                        mix.maskWindow.micInfo.contentType == 1
                    } else {
                        mix.contentType == 1
                    }
                    if (isContentWindow && MultiGuestV3LayoutZorderSetting.isEnable()) {
                        if (!isMicViewAttached(micInfo)) {
                            addSubviewToContainer(container, false, zOrderMediaOverlay)
                        }
                        if (!singleViewMode) {
                            surfaceView?.setZOrderMediaOverlay(zOrderMediaOverlay)
                        } else {
                            surfaceView?.let {
                                detachFromParent(it)
                            }
                        }
                        return@run
                    }
                }
                if (!singleViewMode) {
                    // With the fix setting on, a window is on top only in scene 2 with z-order and
                    // no overlay; the overlay flag is passed through when z-order is used and is
                    // true otherwise. Without it, any z-order window without overlay is on top,
                    // and non-z-order windows get overlay true.
                    if (LinkMicSdkSurfaceViewLayerFix.getValue()) {
                        val onTop = layout.scene == 2 && useZOrder && !zOrderMediaOverlay
                        renderer.updateLayoutParams(toLayoutParams(containerRect))
                        renderer.attachTo(targetLayer, onTop, if (useZOrder) zOrderMediaOverlay else true)
                    } else {
                        renderer.updateLayoutParams(toLayoutParams(containerRect))
                        val onTop: Boolean
                        val mediaOverlay: Boolean
                        if (useZOrder && !zOrderMediaOverlay) {
                            onTop = true
                            mediaOverlay = zOrderMediaOverlay
                        } else {
                            onTop = false
                            mediaOverlay = if (!useZOrder) true else zOrderMediaOverlay
                        }
                        renderer.attachTo(targetLayer, onTop, mediaOverlay)
                    }
                } else {
                    // Single-view mode removes the renderer output. The container is still
                    // attached below.
                    renderer.detach()
                }
                // The container is added only when the mic view is not already attached.
                if (!isMicViewAttached(micInfo)) {
                    addSubviewToContainer(container, false, zOrderMediaOverlay)
                }
            }
            Logger.i(
                logTag(359),
                "$TAG:add container view pos = $pos " +
                        "container = ${micWindow.container.hashCode()} " +
                        " containerLayoutParams.top = ${newContainerLayoutParams.topMargin} " +
                        "left = ${newContainerLayoutParams.leftMargin} " +
                        "parent = ${micWindow.container.parent?.hashCode()}"
            )
        }

        // The callback can report extra changes for this user id ("unknown" when the window has
        // none). A positive `hasChanged` forces the update below.
        val extraWrapper = callback?.invoke(mix.userId ?: "unknown")

        val windowMicInfo = mix.maskWindow.micInfo
        if (needUpdateState ||
            (windowMicInfo.state != null && windowMicInfo.state != windowMicInfo.lastState) ||
            sizeChanged.element ||
            extraWrapper?.hasChanged == true
        ) {
            // Link transitions are recorded only for update-window refreshes and real windows.
            // Entering the linked state is tracked as true, and leaving it for idle or init as
            // false. Other transitions are not recorded.
            if (actionType == LayoutActionType.UpdateWindow && !mix.isPlaceholder()) {
                val lastState = windowMicInfo.lastState
                val state = windowMicInfo.state
                if (state == LinkMicState.StateLinked && state != lastState) {
                    monitor?.trackWindowState(
                        true,
                        windowMicInfo.uid,
                        windowMicInfo.linkMicId ?: "",
                        layoutHelper.logicPosOf(mix.uiPos),
                        mix.uiPos,
                        true,
                        "linker_layout_sdk_LayoutView${hashCode()}"
                    )
                } else if (lastState == LinkMicState.StateLinked &&
                    (state == LinkMicState.StateIdle || state == LinkMicState.StateInit)
                ) {
                    monitor?.trackWindowState(
                        false,
                        windowMicInfo.uid,
                        windowMicInfo.linkMicId ?: "",
                        layoutHelper.logicPosOf(mix.uiPos),
                        mix.uiPos,
                        false,
                        "linker_layout_sdk_LayoutView${hashCode()}"
                    )
                }
            }
        }

        // The first and last positions notify the first-frame channel. Both fire on the same call
        // when the two bounds are equal.
        if (pos == firstUiPos) {
            provider.dataChannel?.get(LayoutFirstFrameChannel::class.java)?.onFirstWindowLaidOut()
        }
        if (pos == lastUiPos) {
            Logger.d("LayoutFirstFrameOptLog", "LayoutView, lastUiPos=$pos")
            provider.dataChannel?.get(LayoutFirstFrameChannel::class.java)?.onLastWindowLaidOut()
        }

        // The same loading-wait conditions as in `handleAction`, but also gated by the
        // room-loading settings. While waiting, the check goes through `MainHandler`. Otherwise
        // scene 2 uses a main-looper handler and other scenes use this view's post.
        val groupWaitOpt = layout.scene == 4 && bizName == "video_live" &&
                MultiGuestV3RoomLoadingOptSetting.isEnable() && LinkRoomFlags.isEnabled && !layoutHelper.isLayoutReady()
        val multiHostWaitOpt = layout.scene == 2 && bizName == "video_live" &&
                MultiCohostRoomLoadingOptSetting.isEnable() && LinkRoomFlags.isEnabled && !layoutHelper.isLayoutReady()
        if (!groupWaitOpt && !multiHostWaitOpt) {
            if (layout.scene == 2) {
                SystemHooks.post(BPEAHandler(Looper.getMainLooper()), Runnable {
                    checkWindowUpdate(
                        pos, mix, this, maskList, needUpdateState, sizeChanged, extraWrapper, layout
                    )
                })
            } else {
                HandlerHook.viewPost(this, Runnable {
                    checkWindowUpdate(
                        pos, mix, this, maskList, needUpdateState, sizeChanged, extraWrapper, layout
                    )
                })
            }
        } else {
            MainHandler.post(null, Runnable {
                checkWindowUpdate(
                    pos, mix, this, maskList, needUpdateState, sizeChanged, extraWrapper, layout
                )
            })
        }

        // Cleared after every window, so it is false after the first `layoutWindow` call of a
        // refresh.
        mIsNeedIntercept = false
    }

    /**
     * Builds a `MaskWindow` for one position from the current geometry. The snapshot holds the
     * content hash and both rects for the reuse check in `layoutWindow`.
     */
    fun createWindow(
        uiPos: Int,
        logicPos: Int,
        micWindow: MicWindow,
        layoutId: String?,
        areaRect: Rect,
        containerRect: Rect,
        radius: Int,
        singleViewMode: Boolean,
        enableRenderLayer: Boolean
    ): MaskWindow {
        // Online mic info is matched by ui position. When the layout helper has no window info,
        // the content type comes from this match, defaulting to 0; otherwise it is read from
        // `micWindow`.
        val micInfo = layoutContext.onlineMicInfoMap().values.firstOrNull {
            it.micPositionData?.uiPos == uiPos
        }
        val contentType = if (layoutHelper.windowInfoList().isEmpty()) {
            micInfo?.micPositionData?.contentType ?: 0
        } else {
            micWindow.micInfo.contentType
        }
        val snapShot = WindowSnapshot(
            micWindow.contentHash(),
            RectShot(areaRect.left, areaRect.top, areaRect.right, areaRect.bottom),
            RectShot(containerRect.left, containerRect.top, containerRect.right, containerRect.bottom)
        )
        val listener = WindowEventListener(this)
        // 窗口在整个window中的位置
        val windowRect = Rect()
        windowRect.left = containerRect.left + mAllAreaInWindow.left
        windowRect.top = containerRect.top + mAllAreaInWindow.top
        windowRect.right = windowRect.left + containerRect.width()
        windowRect.bottom = windowRect.top + containerRect.height()
        val mixRect = layoutMixer.convertRect(containerRect, mAllAreaInWindow)
        // The radius is forced to 0 when round corners are off, regardless of what the caller
        // passed.
        val windowRadius = if (!enableRoundCorner) 0 else radius
        return MaskWindow(
            uiPos,
            logicPos,
            micWindow,
            layoutId,
            snapShot,
            listener,
            windowRect,
            mixRect,
            contentType,
            windowRadius,
            singleViewMode,
            enableRenderLayer
        )
    }

    /**
     * Places `view` in the interaction layer. A null view is ignored. A surface that already has a
     * parent other than a `LayoutInfo3` only gets its overlay flag updated. Anything else is
     * detached, replaces any same-tag child, and is added at index 0 in render mode or at the end
     * otherwise.
     */
    override fun addSubviewToContainer(view: View?, isRenderMode: Boolean, zOrderMediaOverlay: Boolean) {
        view ?: return
        when (view) {
            is SurfaceView -> {
                if (view.parent != null && view.parent !is LayoutInfo3) {
                    view.setZOrderMediaOverlay(zOrderMediaOverlay)
                    return
                }
            }
        }

        if (view is FrameLayout) {
            // New frame containers inherit this view's clip setting, matching what
            // `setClipChildren` applies to existing ones.
            view.clipChildren = clipChildren
        }
        // 避免游离的view存在于两个container中
        detachFromParent(view)
        // 移除带有相同tag的旧view
        interactLayer.findViewWithTag<View?>(view.tag)?.let {
            SystemHooks.removeViewSafely(it, interactLayer)
        }

        try {
            if (isRenderMode) {
                interactLayer.addView(view, 0)
            } else {
                if (view is SurfaceView) {
                    view.setZOrderMediaOverlay(zOrderMediaOverlay)
                }
                interactLayer.addView(view)
            }
        } catch (ignored: IllegalStateException) {
            //View already has parent
        }
    }

    companion object {

        @JvmStatic
        fun logTag(line: Int): String {
            return "${BizType5.LAYOUT.value}_LayoutView_$line"
        }

        /**
         * 把一个view和它当前的parent分离开
         */
        @JvmStatic
        fun detachFromParent(view: View) {
            with(view.parent) {
                when (this) {
                    is ViewGroup -> {
                        SystemHooks.removeView(view, this)
                    }
                    else -> {}
                }
            }
        }

        @JvmStatic
        fun toLayoutParams(rect: Rect): FrameLayout.LayoutParams {
            val layoutParams = FrameLayout.LayoutParams(rect.width(), rect.height())
            layoutParams.leftMargin = rect.left
            layoutParams.topMargin = rect.top
            return layoutParams
        }

        /**
         * 检查window状态是否变化，变化时通知回调
         */
        @JvmStatic
        fun checkWindowUpdate(
            pos: Int,
            w: MaskWindow,
            layoutView: LayoutView,
            oldWindowList: List<MaskWindow>,
            needUpdateState: Boolean,
            sizeChanged: BooleanRef,
            extraWrapper: ChangeResult?,
            layout: Layout
        ) {
            if (pos == 0) {
                w.offsetY = layoutView.mOffsetY
            }
            // Compares the content type at the same position in the old list with the new
            // window's; for non-anchors the value is always false. `refreshLayout` always passes
            // an empty old list, so for that caller the comparison has nothing to look at.
            val isContentTypeChanged = if (AnchorChecker.isAnchor(currentUserIsAnchor())) {
                oldWindowList.getOrNull(pos)?.maskWindow?.micInfo?.contentType == w.maskWindow.micInfo.contentType
            } else {
                false
            }
            val checkMicInfo = w.maskWindow.micInfo
            val stateUpdated = checkMicInfo.state != null && checkMicInfo.state != checkMicInfo.lastState
            Logger.i(
                logTag(377), "${layoutView.TAG}:check update pos = $pos " +
                        "linkMicId: ${checkMicInfo.linkMicId}" +
                        "needUpdateState=$needUpdateState " +
                        "maskWindow.micWindow.micInfo.isStateUpdated()=$stateUpdated" +
                        " sizeChange=${sizeChanged.element}" +
                        " extraWrapper?.hasChanged=${extraWrapper != null && extraWrapper.hasChanged}" +
                        " isContentTypeChanged=${isContentTypeChanged}"
            )
            if (!needUpdateState) {
                val micInfo = w.maskWindow.micInfo
                val state = micInfo.state
                if ((state == null || state == micInfo.lastState) && !sizeChanged.element &&
                    (extraWrapper == null || !extraWrapper.hasChanged) && !isContentTypeChanged
                ) {
                    return
                }
            }
            val changedMicInfo = w.maskWindow.micInfo
            Logger.i(
                logTag(377),
                "${layoutView.TAG}:on window state change. pos = $pos, linkMicId: ${changedMicInfo.linkMicId}, contentType: ${
                    w.getSlotWidth(
                        layout.scene == 4
                    )
                }, lastState: ${changedMicInfo.lastState}, state: ${changedMicInfo.state}"
            )
            val stateMicInfo = w.maskWindow.micInfo
            // The callback fires only when a current state exists, even when the call got past the
            // early return because of size or extra changes.
            stateMicInfo.state?.let {
                layoutView.callback.onWindowStateChanged(
                    w,
                    stateMicInfo.lastState,
                    it,
                    extraWrapper?.extra
                )
            }
        }

    }
}
