/*
 * Lays out the bottom section of a live-room layer by choosing where the section view and several
 * sibling constraint properties attach. The choice depends on keyboard visibility, video
 * orientation, multi-live shrink, interactive top bar mode and pad landscape state. The init block
 * registers scene observers and, on attach, a layout change listener; the mutable fields hold the
 * state the layout methods read. resolveConstraint is the main entry: it picks one branch, then
 * usually calls updateSectionHeight and updateInteractiveZone, and updateInteractiveZone calls
 * updateBottomConstraints, which calls updateBottomLayout. The PublicScreenHeightInsufficient
 * value in the data channel is shared state: only updateSectionHeight writes it here, and several
 * methods branch on it, so it must be current before dependent constraints are reapplied.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.livesdk.dataChannel.PublicScreenHeightInsufficient
import com.bytedance.android.livesdk.dataChannel.PublicScreenVerticalShrinkChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UpdateStickerPositionEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicSDKCohostWithGuestProtect
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveAnchorEcomPinInPublicScreen
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveWatcherEcomPinInPublicScreen
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

/**
 * 底部区域布局规格
 * 继承自 BaseSectionSpec，处理底部 UI 区域的布局约束
 *
 * Layout spec for the bottom section
 * Extends BaseSectionSpec, manages layout constraints of the bottom section
 */
class BottomSectionSpec(
    host: LayerContext,
    context: Context,
    val stickerCallback: Consumer4<Int, Boolean, Boolean, Boolean, Boolean, Unit>,
    val bottomVisibleCallback: (Boolean) -> Unit,
    val secondaryCallback: (Boolean) -> Unit,
    val shownCallback: (Boolean) -> Unit
) : BaseSectionSpec(R.id.kha, host) {

    /**
     * 多人连麦收缩模式
     *
     * Multi-live shrink mode
     */
    var multiLiveShrink = false

    var layoutPaused = false

    /**
     * Only whether this is above zero matters; it decides whether topBarSpacing is added to the
     * margin in the non-center branch of updateBottomConstraints.
     */
    var topBarHeight = 0

    /**
     * 是否使用互动顶部栏模式
     *
     * Whether interactive top bar mode is used
     */
    var interactiveTopBarMode = false

    /**
     * Added to the non-center bottom margin only while topBarHeight > 0.
     */
    var topBarSpacing = 0

    var hasGiftTray = false

    /**
     * If any of this, liveMatchActive or multiGuestActive is set while public screen height is
     * insufficient, updateBottomConstraints anchors bottomProperty to R.id.uxp instead of the
     * video guideline.
     */
    var guestLinkActive = false

    var liveMatchActive = false

    var multiGuestActive = false

    /**
     * 底部组是否保留默认上边距
     *
     * Whether the bottom group keeps its default top margin
     */
    var keepBottomGroupMargin = false

    /**
     * When non-null, it feeds LinkLayoutHelper.bottomOffset in updateBottomConstraints, and its
     * isEnabled flag decides whether applyVideoGuideline adds a margin.
     */
    var sceneState: ErrorEvent4? = null

    /**
     * Added to sideMargin for the bottom property while a guest link is active and the video is
     * horizontal.
     */
    var guestTopOffset = 0

    /**
     * 键盘是否弹起
     *
     * Whether the keyboard is shown
     */
    var isKeyboardShown = false

    /**
     * Any nonzero value switches bottomMargin from the fixed container height to a value derived
     * from the remaining screen height.
     */
    var topOffsetOverride = 0

    /**
     * 上次发送状态
     *
     * Last sent status
     */
    var lastSentFlag = false

    /**
     * 附加时的布局属性
     *
     * Layout property received on attach
     */
    var layoutProperty: ConstraintProperty? = null

    /**
     * 礼物托盘是否位于底部区域
     *
     * Whether the gift tray is in the bottom section
     */
    var giftTrayInBottomSection = false

    val appContext: Context = context

    val layoutState = SectionLayoutState(host)

    /**
     * Computed once at construction; getBottomHeight returns it unless recomputeHeight is true.
     */
    val baseSpacing: Int = ScreenHeightUtils.getContainerHeight(host.isAnchor)

    /**
     * 是否每次重新计算底部高度
     *
     * Whether the bottom height is recomputed on every call
     */
    val recomputeHeight: LazyValue<Boolean> = LazyFactory.lazy {
        // Evaluated on first access only, so a pad is detected once and afterwards getBottomHeight
        // queries the container height on every call.
        ServiceLocator.get(IHostPad::class.java).isPad()
    }

    /**
     * 最低高度阈值
     *
     * Minimum height threshold
     */
    val minHeightThreshold: Float = LayoutFlags.baseValue

    /**
     * Resolved lazily and nullable, so each user of these lazy properties guards with ?. and does
     * nothing when the host has no property for the id.
     */
    val videoGuidelineProperty: LazyValue<ConstraintProperty?> = LazyCompat.lazy {
        host.constraintProperty(R.id.pwu)
    }

    val primaryProperty: LazyValue<ConstraintProperty?> = LazyCompat.lazy {
        host.constraintProperty(R.id.uxp)
    }

    val secondaryProperty: LazyValue<ConstraintProperty?> = LazyCompat.lazy {
        host.constraintProperty(R.id.khk)
    }

    val bottomProperty: LazyValue<ConstraintProperty?> = LazyCompat.lazy {
        host.constraintProperty(R.id.qru)
    }

    val sectionProperty: LazyValue<ConstraintProperty?> = LazyCompat.lazy {
        host.constraintProperty(R.id.khb)
    }

    /**
     * 底部区域上边距动画器
     *
     * Animator for the top margin of the bottom section
     */
    val heightAnimator: LazyValue<ValueAnimator> = LazyFactory.lazy {
        // Created with no values; updateBottomLayout sets the start and end values with
        // setIntValues before each start().
        ValueAnimator.ofInt().apply {
            // On each frame the section is reconnected from its side 3 to R.id.kha side 4 with the
            // animated margin and applied, so the constraint follows the animation.
            addUpdateListener { animation ->
                getSectionConstraint()?.apply {
                    connect(3, R.id.kha, 4, animation.animatedValue as Int)
                    apply()
                }
            }
        }
    }

    /**
     * 100 dp in pixels; the multi-live shrink branch of resolveConstraint uses it as the base
     * bottom offset and as the distance passed to updateSectionHeight.
     */
    var spacingOffset = ResourceUtils4.dp2px(100f).toInt()

    /**
     * 201 dp in pixels, used as the margin above R.id.khb when the keyboard is shown over a
     * horizontal video.
     */
    val linkMicHeight = ResourceUtils4.dp2px(201f).toInt()

    /**
     * Lower bound for the clamped bottomMargin when topOffsetOverride is set.
     */
    val guestBottomGap = context.resources.getDimensionPixelSize(R.dimen.asr)

    /**
     * 上次贴纸Y轴偏移量
     *
     * Last sticker Y offset
     */
    var lastStickerOffset = -1

    /**
     * 布局变化监听器
     *
     * Layout change listener
     */
    val layoutChangeListener = LayoutChangeListener7(this, host)

    init {
        // A missing channel value counts as not anchor; the flag picks which ecom pin setting
        // applies and is handed to the anchor-mode and ecom observers.
        val userIsAnchor = host.dataChannel.get(UserIsAnchorChannel::class.java) as Boolean? ?: false
        addSceneObserver(KeyboardObserver(this))
        addSceneObserver(GiftTrayObserver(this))
        addSceneObserver(ShrinkObserver(this))
        addSceneObserver(LinkMicObserver(this))
        // Uses host.isAnchor, not the channel flag read above, to decide on CoHostObserver.
        if (!host.isAnchor) {
            addSceneObserver(CoHostObserver(this))
        }
        addSceneObserver(HeightObserver(this))
        addSceneObserver(StickerObserver(this))
        addSceneObserver(ChatObserver(this))
        addSceneObserver(PinObserver(this))
        addSceneObserver(DismissObserver(this))
        addSceneObserver(LayoutObserver3(this))
        addSceneObserver(ModeObserver(this))
        addSceneObserver(AnchorModeObserver(this, userIsAnchor))
        addSceneObserver(ResizeObserver(this))
        addSceneObserver(MultiLiveObserver(this))
        addSceneObserver(EcomObserver(this, userIsAnchor))
        addSceneObserver(LiveStateObserver(this))
        addSceneObserver(PublicScreenObserver(this))
        addSceneObserver(TitleObserver(this))
        // The role-specific pin setting is read once here, so EcomPinObserver is registered or
        // skipped for this instance's whole lifetime.
        if (if (userIsAnchor) LiveAnchorEcomPinInPublicScreen.getValue()
                else LiveWatcherEcomPinInPublicScreen.getValue()) {
            addSceneObserver(EcomPinObserver(this))
        }

        // The attached property is kept so dispose can remove the listener from the same view
        // later.
        onAttach { property ->
            layoutProperty = property
            property.view?.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    /**
     * 更新底部布局 / Update bottom layout
     * 根据公屏高度不足状态调整底部区域的高度和可见性 / Adjust height and visibility of bottom area based on insufficient screen height
     *
     * @param visible 底部区域是否可见 / Whether bottom area is visible
     * @param animate 是否使用动画过渡 / Whether to use animation transition
     */
    fun updateBottomLayout(visible: Boolean, animate: Boolean) {
        // Without a section property there is nothing to place, so neither the callback nor the
        // animator runs.
        if (getSectionConstraint() == null) {
            return
        }
        // In interactive top bar mode visibility is always reported as true and both arguments are
        // ignored; the margin is the aw3 dimension only when keepBottomGroupMargin is set.
        if (interactiveTopBarMode) {
            getSectionConstraint()?.let {
                bottomVisibleCallback.invoke(true)
                it.connect(3, R.id.kh8, 4,
                    if (keepBottomGroupMargin) appContext.resources.getDimensionPixelSize(R.dimen.aw3) else 0)
                it.visibility(View.VISIBLE)
            }
        } else {
            // Worked example: if aw3 is 40 px and a live match is active with extraSpace 10, the
            // margin becomes 30; a multi-guest channel without keepBottomGroupMargin then
            // overrides it to 0.
            var topMargin = appContext.resources.getDimensionPixelSize(R.dimen.aw3)
            if (LayoutFlags.isLiveMatchChannel(layoutContext.dataChannel)) {
                topMargin -= layoutContext.extraSpace
            }
            if (LayoutFlags.isMultiGuestChannel(layoutContext.dataChannel) && !keepBottomGroupMargin) {
                topMargin = 0
            }
            // The section is shown only when the caller asks for it, public screen height is
            // sufficient and no guest link is active; otherwise it becomes GONE and the callback
            // gets false.
            if (visible && !isPublicScreenHeightInsufficient() && !LayoutFlags.isGuestLinkActive(layoutContext.dataChannel)) {
                getSectionConstraint()?.visibility(View.VISIBLE)
                bottomVisibleCallback.invoke(true)
            } else {
                getSectionConstraint()?.visibility(View.GONE)
                bottomVisibleCallback.invoke(false)
            }
            // The animation starts from the current side 3 margin (0 if none) and ends at
            // topMargin; cancelling first stops a running animation from still writing its old
            // range.
            if (animate) {
                val currentMargin = getSectionConstraint()?.margin(3) ?: 0
                heightAnimator.value.cancel()
                heightAnimator.value.apply {
                    setIntValues(currentMargin, topMargin)
                    start()
                }
                // Returning here skips the immediate connect, because the animator's update
                // listener applies the margin on each frame.
                return
            }
            getSectionConstraint()?.let {
                it.connect(3, R.id.kha, 4, topMargin)
                it.apply()
            }
        }
    }

    /**
     * 更新底部约束 / Update bottom constraints
     *
     * @param isCenter 是否处于居中状态 / Whether in center state
     */
    fun updateBottomConstraints(isCenter: Boolean) {
        // 更新底部布局 / Update bottom layout
        updateBottomLayout(isCenter, false)
        // In interactive top bar mode R.id.kh8 gets width 0 when it differs, and the bottom
        // property is placed directly below it, bypassing the branches below.
        if (interactiveTopBarMode) {
            val bottomGroup = layoutContext.container.findViewById<View>(R.id.kh8)
            bottomGroup?.let {
                ViewSizeUtils.setWidthIfChanged(0, it)
            }
            bottomProperty.value?.apply {
                removeConstraints(3)
                removeConstraints(4)
                connect(3, R.id.kh8, 4, 0)
            }
            return
        }
        // Both vertical constraints are cleared first so each branch sets exactly one anchor
        // without leftovers from an earlier layout.
        bottomProperty.value?.apply {
            removeConstraints(3)
            removeConstraints(4)
            if (isCenter) {
                if (isPublicScreenHeightInsufficient()) {
                    // With insufficient height and no guest link, live match or multi-guest, the
                    // bottom property sits on the video guideline for horizontal video or on
                    // R.id.khi otherwise.
                    if (!guestLinkActive && !liveMatchActive && !multiGuestActive) {
                        if (layoutState.isVideoHorizontal) {
                            val state = sceneState
                            connect(4, R.id.video_bottom_guideline, 4,
                                if (state != null) {
                                    // The LinkLayoutHelper offset is added only when sceneState is
                                    // present; otherwise the margin is sideMargin alone.
                                    LinkLayoutHelper.bottomOffset(state, layoutContext) + layoutContext.sideMargin
                                } else {
                                    layoutContext.sideMargin
                                })
                        } else {
                            connect(4, R.id.khi, 4, layoutContext.sideMargin)
                        }
                    } else {
                        connect(4, R.id.uxp, 3, layoutContext.sideMargin)
                    }
                } else {
                    // With sufficient height, a guest link moves the bottom property to the video
                    // guideline (horizontal) or above R.id.kha; without it, the property's side 3
                    // aligns to R.id.kha side 3.
                    if (LayoutFlags.isGuestLinkActive(layoutContext.dataChannel)) {
                        if (layoutState.isVideoHorizontal) {
                            connect(4, R.id.video_bottom_guideline, 4, guestTopOffset + layoutContext.sideMargin)
                        } else {
                            connect(4, R.id.kha, 3, layoutContext.sideMargin)
                        }
                    } else {
                        connect(3, R.id.kha, 3, 0)
                    }
                }
            } else {
                // Worked example: with topBarHeight 0 the margin is just the arc dimension; with
                // topBarHeight 60 and topBarSpacing 8 it is arc + 8.
                connect(4, R.id.dzn, 3,
                    (if (topBarHeight > 0) topBarSpacing else 0) +
                            appContext.resources.getDimensionPixelSize(R.dimen.arc))
                // Resets the margin used when the target is GONE, so a hidden R.id.dzn leaves no
                // gap.
                goneMargin(4, 0)
            }
            apply()
        }
    }

    /**
     * 更新底部区域高度 / Update bottom area height
     * 根据距离判断公屏高度是否不足 / Decides from the distance whether the public screen height is insufficient
     *
     * @param distance 可用距离 / Available distance
     * @param isVideoHorizontal 视频是否为横屏状态 / Whether video is in horizontal orientation
     */
    fun updateSectionHeight(distance: Int, isVideoHorizontal: Boolean) {
        // Anchors return early, so this method never changes the insufficient-height flag for
        // them.
        if (layoutContext.isAnchor) {
            return
        }
        // Distance is compared as a float against the threshold taken from LayoutFlags.baseValue.
        val isLessThanMinHeight = distance < minHeightThreshold
        Logger20.info(
            "BottomSectionHeight",
            "currentDistance = $distance threshold =$minHeightThreshold, " +
                    "isVideoHorizontal=$isVideoHorizontal, isLessThanMinHeight=$isLessThanMinHeight, " +
                    "publicScreenHeightInsufficient=${isPublicScreenHeightInsufficient()}")

        // Worked example with threshold 300: horizontal video at distance 250 sets the flag to
        // true and reapplies the guideline; at 350 it is cleared and reapplied only if it was set.
        // Below the threshold it is rewritten and reapplied on every call.
        if (isVideoHorizontal) {
            if (isLessThanMinHeight) {
                layoutContext.dataChannel.put(PublicScreenHeightInsufficient::class.java, true)
                applyVideoGuideline()
            } else {
                if (isPublicScreenHeightInsufficient()) {
                    layoutContext.dataChannel.put(PublicScreenHeightInsufficient::class.java, false)
                    applyVideoGuideline()
                }
            }
        } else {
            // Non-horizontal video never keeps the flag; it is cleared and the guideline reapplied
            // only when it was set.
            if (isPublicScreenHeightInsufficient()) {
                layoutContext.dataChannel.put(PublicScreenHeightInsufficient::class.java, false)
                applyVideoGuideline()
            }
        }
    }

    /**
     * 应用默认约束条件 / Apply default constraints
     * 根据用户角色和公屏电商置顶设置，采用默认的底部约束 / Apply default bottom constraints based on user role and ecommerce pin settings
     *
     * @param property 约束属性对象 / Constraint property object
     */
    fun applyDefaultConstraint(property: ConstraintProperty) {
        // A missing or false channel value selects the watcher pin setting.
        val userIsAnchor = layoutContext.dataChannel.get(UserIsAnchorChannel::class.java) as Boolean?
        if ((if (userIsAnchor != true) LiveWatcherEcomPinInPublicScreen.getValue()
                else LiveAnchorEcomPinInPublicScreen.getValue()) && PinFeatureGate.isEnabled()) {
            // The property anchors above R.id.xhm only when both the role's pin setting and
            // PinFeatureGate are on; otherwise above R.id.khb, with the same bottomMargin either
            // way.
            property.connect(4, R.id.xhm, 3, bottomMargin)
        } else {
            property.connect(4, R.id.khb, 3, bottomMargin)
        }
        // Passing false for horizontal means this call can only clear the insufficient-height
        // flag, never set it.
        updateSectionHeight(bottomMargin, false)
        // false makes updateInteractiveZone use its non-center placements.
        updateInteractiveZone(false)
        layoutContext.dataChannel.put(PublicScreenVerticalShrinkChannel::class.java, false)
    }

    /**
     * 获取底部区域高度 / Get bottom area height
     *
     * @return 底部区域高度（像素） / Height of bottom area (pixels)
     */
    fun getBottomHeight(): Int {
        // On a pad the height is recomputed on each call; elsewhere the value cached at
        // construction is used.
        return if (recomputeHeight.value) {
            ScreenHeightUtils.getContainerHeight(layoutContext.isAnchor)
        } else {
            baseSpacing
        }
    }

    /**
     * 获取底部边距 / Get bottom margin
     * 有顶部偏移时按屏幕剩余高度计算并限制在范围内
     *
     * With a top offset, computed from the remaining screen height and clamped
     */
    val bottomMargin: Int
        get() {
            // Worked example: screen height 2000 with override 300 leaves 1700; addSpacing, total
            // and sideMargin are subtracted and the result is clamped with guestBottomGap and
            // getBottomHeight() as bounds.
            if (topOffsetOverride != 0) {
                val available = ScreenUtils10.getScreenHeight(appContext) - topOffsetOverride
                return NumberUtils.clampInRange(
                    available - layoutContext.addSpacing - layoutContext.total - layoutContext.sideMargin,
                    guestBottomGap, getBottomHeight())
            }
            return getBottomHeight()
        }

    /**
     * 检查公屏高度是否不足 / Check if screen height is insufficient
     *
     * @return 是否不足 / true if insufficient, false otherwise
     */
    fun isPublicScreenHeightInsufficient(): Boolean {
        // The flag lives in the data channel so other components share it; in this class only
        // updateSectionHeight writes it.
        return ViewUtils.isTrue(
            layoutContext.dataChannel.get(PublicScreenHeightInsufficient::class.java) as Boolean?)
    }

    /**
     * 获取当前的约束属性 / Get current section constraint property
     *
     * @return 约束属性对象 / section constraint property object
     */
    fun getSectionConstraint(): ConstraintProperty? {
        return sectionProperty.value
    }

    /**
     * 更新贴纸位置 / Update sticker position
     * 当贴纸偏移量发生变化或状态改变时更新贴纸位置
     *
     * @param offsetY 贴纸Y轴偏移量 / Sticker Y-axis offset
     * @param force 是否强制更新 / Whether to force update
     */
    fun updateStickerPosition(offsetY: Int, force: Boolean) {
        // Reads as (offset changed and positive) or force changed. Worked example:
        // lastStickerOffset -1, offsetY 0, same force sends nothing; offsetY 120 sends; 120 again
        // with the same force is skipped.
        if (lastStickerOffset != offsetY && offsetY > 0 || lastSentFlag != force) {
            lastSentFlag = force
            lastStickerOffset = offsetY
            // The callback and the event both carry the absolute offset layoutContext.offsetY +
            // offsetY; the callback also gets keyboard, shrink and co-host state.
            stickerCallback.invoke(
                layoutContext.offsetY + offsetY,
                force,
                isKeyboardShown,
                multiLiveShrink,
                layoutState.coHostActive)
            layoutContext.dataChannel.send(
                UpdateStickerPositionEvent::class.java,
                StickerPositionEvent(offsetY + layoutContext.offsetY))
        }
    }

    /**
     * 根据公屏高度不足状态更新视频引导相关约束
     *
     * Updates the video guideline related constraints from the insufficient height state
     */
    fun applyVideoGuideline() {
        videoGuidelineProperty.value?.apply {
            removeConstraints(3)
            removeConstraints(4)
            if (isPublicScreenHeightInsufficient()) {
                // A margin is added only for horizontal video, no co-host and an enabled
                // sceneState; otherwise the guideline sits flush.
                var bottomMargin = 0
                if (layoutState.isVideoHorizontal && !isCoHostActive()) {
                    if (ViewUtils.isTrue(sceneState?.isEnabled)) {
                        bottomMargin = layoutContext.context.resources.getDimensionPixelSize(R.dimen.aim) +
                                layoutContext.sideMargin
                    }
                }
                if (layoutState.isVideoHorizontal) {
                    connect(4, R.id.video_bottom_guideline, 4, bottomMargin)
                } else {
                    connect(4, R.id.kha, 4, layoutContext.sideMargin)
                }
            } else {
                // With sufficient height the property's side 3 goes below R.id.qru's side 4.
                connect(3, R.id.qru, 4, 0)
            }
            apply()
        }
    }

    /**
     * 处理约束布局的主要方法
     *
     * @param property 约束属性对象
     * @param error 连麦场景数据，用于上报
     * @param params 上报参数
     */
    fun resolveConstraint(property: ConstraintProperty, error: ErrorEvent4?, params: ReportParams3?) {
        // While the keyboard is up, existing constraints are left untouched when the gift tray is
        // in the bottom section (outside interactive mode) or height is insufficient.
        if (isKeyboardShown) {
            if (giftTrayInBottomSection && !interactiveTopBarMode) {
                return
            }
            if (isPublicScreenHeightInsufficient()) {
                return
            }
        }
        // Constraints are cleared only after those early returns, and every branch below sets a
        // new anchor.
        property.removeConstraints(3)
        property.removeConstraints(4)

        if (isKeyboardShown && interactiveTopBarMode) {
            getSectionConstraint()?.let {
                it.connect(3, R.id.kha, 4,
                    appContext.resources.getDimensionPixelSize(R.dimen.aw3))
                it.visibility(View.VISIBLE)
            }
        }
        // Branch order matters: keyboard with horizontal video wins, then pad landscape,
        // multi-live shrink, horizontal video, interactive top bar, keyboard alone, then the
        // default.
        if (isKeyboardShown && layoutState.isVideoHorizontal) {
            property.connect(4, R.id.khb, 3, linkMicHeight)
        } else if (ServiceLocator.get(IHostPad::class.java).isPad() &&
            ViewUtils.isLandscapeOrientation(ResourceUtils4.orientationMode)) {
            applyDefaultConstraint(property)
        } else if (multiLiveShrink) {
            // Worked example: spacingOffset 300, offsetY 50, co-host with sideMargin 24 and 1 dp =
            // 3 px gives a margin of 300 + 50 + 21 = 371.
            val distance = if (LayoutFlags.isCoHostChannelActive(layoutContext.dataChannel)) {
                layoutContext.sideMargin - UIUtils.dp(1)
            } else {
                0
            }
            property.connect(4, 0, 4, spacingOffset + layoutContext.offsetY + distance)

            // The fixed spacingOffset is used as the distance, so the insufficient-height flag
            // follows it against the threshold.
            updateSectionHeight(spacingOffset, true)
            MicStatsReporter.report("link_mic", spacingOffset, spacingOffset,
                ScreenUtils10.getScreenHeight(appContext),
                layoutContext.dataChannel.get(RoomChannel::class.java) as Room?, error, params)
            updateInteractiveZone(true)
            layoutContext.dataChannel.put(PublicScreenVerticalShrinkChannel::class.java, true)
        } else if (layoutState.isVideoHorizontal) {
            // An active co-host channel shifts the top up by sideMargin.
            val horizontalDisplacement = if (LayoutFlags.isCoHostChannelActive(layoutContext.dataChannel)) {
                -layoutContext.sideMargin
            } else {
                0
            }

            // Interactive top bar mode leaves out sideMargin from the top offset.
            if (interactiveTopBarMode) {
                property.connect(3, 0, 3, layoutState.overallTopSpacing + horizontalDisplacement)
            } else {
                property.connect(3, 0, 3,
                    layoutState.overallTopSpacing + layoutContext.sideMargin + horizontalDisplacement)
            }

            // 优先使用父容器高度，否则使用屏幕高度
            val rootView = (layoutContext.container.parent as? View)?.height
                ?: ScreenUtils10.getScreenHeight(appContext)
            // Worked example: parent height 2000, overallTopSpacing 800, sideMargin 24, offsetY 50
            // gives a distance of 1126 for updateSectionHeight.
            val latestDistance =
                rootView - layoutState.overallTopSpacing - layoutContext.sideMargin - layoutContext.offsetY

            updateSectionHeight(latestDistance, true)

            // Only co-host sessions are reported; the report uses screen height, not parent
            // height, and falls back to layoutState.linkEvent when no error event is passed.
            if (layoutState.coHostActive) {
                MicStatsReporter.report("co_host",
                    layoutState.overallTopSpacing,
                    ScreenUtils10.getScreenHeight(appContext) - layoutState.overallTopSpacing -
                            layoutContext.sideMargin - layoutContext.offsetY,
                    ScreenUtils10.getScreenHeight(appContext),
                    layoutContext.dataChannel.get(RoomChannel::class.java) as Room?,
                    error ?: layoutState.linkEvent, params)
            }
            updateInteractiveZone(true)
            layoutContext.dataChannel.put(PublicScreenVerticalShrinkChannel::class.java, true)
        } else if (interactiveTopBarMode) {
            val rootView = (layoutContext.container.parent as? View)?.height
                ?: ScreenUtils10.getScreenHeight(appContext)
            // The top margin leaves getBottomHeight() + sideMargin + offsetY below the section;
            // e.g. 2000 − 50 − 600 − 24 = 1326.
            val distance =
                rootView - layoutContext.offsetY - getBottomHeight() - layoutContext.sideMargin

            property.connect(3, 0, 3, distance)

            updateSectionHeight(getBottomHeight(), true)
            updateInteractiveZone(true)
            layoutContext.dataChannel.put(PublicScreenVerticalShrinkChannel::class.java, true)
        } else if (isKeyboardShown) {
            // The keyboard alone only lifts the property above R.id.khb and skips the height and
            // interactive zone updates.
            property.connect(4, R.id.khb, 3, bottomMargin)
        } else {
            applyDefaultConstraint(property)
        }

        Logger20.info("InteractiveZoneBottomGroupTop", "resolveConstraint: isKeyboardShow:${isKeyboardShown}" +
                "giftTrayInBottomSection:${giftTrayInBottomSection}" +
                "interactiveTopBarMode:${interactiveTopBarMode}" +
                " publicScreenHeightInsufficient:${isPublicScreenHeightInsufficient()}" +
                "isVideoHorizontal:${layoutState.isVideoHorizontal}" +
                "isCoHost:${layoutState.coHostActive}" +
                "multiLiveShrinkMode:${multiLiveShrink}")
        // All connects above are applied once here, so early returns leave the previous layout in
        // place.
        property.apply()
    }

    /**
     * 更新交互区域约束
     */
    fun updateInteractiveZone(syncConstraints: Boolean) {
        // Runs first so the bottom property and section visibility are settled before primary and
        // secondary are re-anchored.
        updateBottomConstraints(syncConstraints)
        // Primary and secondary use identical rules: center mode attaches to R.id.pwu when height
        // is insufficient or below R.id.ile otherwise, non-center attaches above R.id.khi.
        primaryProperty.value?.apply {
            removeConstraints(3)
            removeConstraints(4)
            if (syncConstraints) {
                if (isPublicScreenHeightInsufficient()) {
                    connect(4, R.id.pwu, 3, 0)
                } else {
                    connect(3, R.id.ile, 4, 0)
                }
            } else {
                connect(4, R.id.khi, 3, 0)
            }
            apply()

            // The callback fires only when the primary property exists.
            secondaryCallback.invoke(syncConstraints)
        }
        // Anchors skip the secondary property and its callback entirely.
        if (!layoutContext.isAnchor) {
            secondaryProperty.value?.apply {
                removeConstraints(3)
                removeConstraints(4)
                if (syncConstraints) {
                    if (isPublicScreenHeightInsufficient()) {
                        connect(4, R.id.pwu, 3, 0)
                    } else {
                        connect(3, R.id.ile, 4, 0)
                    }
                } else {
                    connect(4, R.id.khi, 3, 0)
                }
                apply()

                shownCallback.invoke(syncConstraints)
            }
        }
    }

    /**
     * 销毁资源的方法
     * 调用父类的dispose方法并移除布局变化监听器
     *
     * Resource destruction method
     * Calls parent class's dispose method and removes the layout change listener
     */
    override fun dispose() {
        // Does nothing when the spec was never attached, because layoutProperty is still null.
        super.dispose()
        layoutProperty?.view?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onDispose() {
        super.onDispose()
        // Resetting to -1 lets the first positive sticker offset after reuse be sent again.
        lastStickerOffset = -1
    }

    companion object {
        /**
         * 计算最大高度
         *
         * Compute maximum height
         *
         * @param base 基础高度（像素）
         * @return 最大高度（dp），至少为100
         */
        fun computeMaxHeight(base: Int): Int {
            val reserved = ResourceUtils4.px2dp(ResourceUtils4.getDimensionPx(R.dimen.axe)).toInt()
            // Worked example: base 1200 px at density 3 is 400 dp; with reserved 50 dp the result
            // is 342, and anything under 100 becomes 100.
            return Math.max(100, ResourceUtils4.px2dp(base).toInt() - reserved - 8)
        }

        /**
         * 检查是否为联播直播
         *
         * Check if in co-host mode
         *
         * @return 是否为联播直播
         */
        fun isCoHostActive(): Boolean {
            // When this setting is on, co-host is assumed without querying the services.
            if (LinkMicSDKCohostWithGuestProtect.enable()) {
                return true
            }
            val iLiveMatchService = ServiceLocator.get(ILiveMatchService::class.java)
            val iInteractService = ServiceLocator.get(IInteractService::class.java)
            // True unless the match is 1v1 or the user is host with exactly two linked users.
            return (iLiveMatchService.getMatchState() != MatchType.MATCH_TYPE_1V1
                    && (!iLiveMatchService.isHost() || iInteractService.getLinkedUsers().size != 2))
        }

        /**
         * 上报布局样式
         *
         * Report layout style
         *
         * @param decisionId 决策请求
         * @param extra 额外数据
         */
        fun reportLayoutStyle(decisionId: DecisionRequest, extra: Any?) {
            // Sends the layout style under the EPI group with a fixed event name and false as the
            // last argument.
            ServiceLocator.get(ILiveDecisionService::class.java).dispatchDecisionEvent(decisionId,
                "in_layout_style",
                extra,
                DecisionGroup.EPI.getGroupName(),
                false)
        }
    }

}
