/*
 * A FrameLayout popup for a long-pressed chat item. It dims the areas above and below the item's
 * anchor with two overlays, places a reaction list above the item and an action list below it, and
 * slides the item when there isn't room. showPopup records the item, sets the state to VISIBLE and
 * fills both lists, then a coroutine highlights the item, waits for layouts, calls positionPopup
 * and plays the entry animations. hidePopup sets the state to HIDDEN, cancels any slide and plays
 * exit and fade-out animations before invoking dismissCallback. Both positionPopup and the
 * coroutine stop early if currentDisplayState has become HIDDEN in the meantime.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * 核心长按弹窗容器。
 * 包含整体动画编排、状态管理、测量与定位调优。
 */
class MovingLongPressPopup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    /**
     * Invoked on a click on the popup itself and at the end of the hide animation; when null,
     * neither does anything.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * Starts HIDDEN. showPopup sets VISIBLE and hidePopup sets HIDDEN, and hidePopup only proceeds
     * from VISIBLE.
     */
    internal var currentDisplayState: DisplayState = DisplayState.HIDDEN
    /**
     * The last show or hide AnimatorSet; hidePopup returns false while it is running, so a hide
     * cannot start on top of another animation stored here.
     */
    private var popupAnimator: Animator? = null
    /**
     * The pending or running item slide; it is cancelled before a new slide starts and when
     * hiding.
     */
    private var translationAnimator: Animator? = null
    /**
     * Margins and gaps used by positionPopup; in this class it only ever holds the default config.
     */
    private var spacing: MovingLongPressUiConfig = MovingLongPressUiConfig()
    /**
     * Set by showPopup and read through getCurNonNullItemView, which throws while this is null.
     */
    private var curItemView: View? = null

    /**
     * Each lookup resolves on first access and needs the layout inflated in init; requireViewById
     * throws if the id is absent.
     */
    private val topOverlayLazy: DeferredValue2<View> = LazyFactory2.lazy {
        requireViewById(R.id.gcp)
    }
    private val bottomOverlayLazy: DeferredValue2<View> = LazyFactory2.lazy {
        requireViewById(R.id.gce)
    }

    /**
     * Container the action list is shown in; its top is set by positionPopup and
     * animateTranslationY.
     */
    private val actionListHolder: DeferredValue2<ViewGroup> = LazyFactory2.lazy {
        requireViewById(R.id.ece)
    }

    /**
     * Container the reaction list is shown in, placed above the item.
     */
    private val reactionContainerLazy: DeferredValue2<ViewGroup> = LazyFactory2.lazy {
        requireViewById(R.id.fun_message_long_press_reaction_container)
    }

    /**
     * 高亮处理
     */
    val messageLongPressDecorationHelper: FocusHighlighter by lazy {
        // Created on first use, inside showPopup's coroutine.
        FocusHighlighter()
    }

    init {
        // Must run first so the lazy child lookups above can find their views.
        inflate(context, R.layout.dqe, this)
        // If the attribute resolves no colour, the overlays keep their inflated background and
        // alpha; otherwise they start fully transparent and are faded to 0.85 by
        // createOverlayAnimator.
        val bgColor = BubbleAttrs.backgroundAttr.resolveColor(context)
        if (bgColor != null) {
            getTopOverlay().background = ColorDrawable(bgColor)
            getBottomOverlay().background = ColorDrawable(bgColor)
            ViewUtils5.setAlpha(getTopOverlay(), 0.0f)
            ViewUtils5.setAlpha(getBottomOverlay(), 0.0f)
        }
        // A click that reaches the popup itself asks the owner to dismiss it through
        // dismissCallback.
        val baseListener = View.OnClickListener {
            dismissCallback?.invoke()
        }

        // The flag only decides whether ClickListenerWrapper sits between the tracking listener
        // and the dismiss listener.
        val wrappedListener: View.OnClickListener =
            if (FeatureFlags134.clickWrapperEnabled) ClickListenerWrapper(baseListener) else baseListener

        val finalListener = TrackingClickListener(wrappedListener)
        if (OfflineChecker.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }
        setOnClickListener(finalListener)
    }

    private fun getActionListContainer(): ViewGroup = actionListHolder.value

    private fun getBottomOverlay(): View = bottomOverlayLazy.value

    private fun getReactionContainer(): ViewGroup = reactionContainerLazy.value

    private fun getTopOverlay(): View = topOverlayLazy.value

    /**
     * 核心内容区域的位置调整动画
     */
    fun animateTranslationY(item: View, reactionTop: Int, itemTarget: Int, actionListTop: Int) {
        // List tops jump to their final places at once, while the item slides after a 200 ms delay
        // for 200 ms. translationY is absolute, so itemTarget is an offset from the item's
        // laid-out position. For example, posYRelative 300 and a target top of 500 give 200.
        ViewUtils5.setTopPosition(getReactionContainer(), reactionTop)
        ViewUtils5.setTopPosition(getActionListContainer(), actionListTop)
        // Stops an earlier slide so two animators don't drive translationY at the same time.
        translationAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(item, "translationY", itemTarget.toFloat())
        animator.setStartDelay(200L)
        animator.setInterpolator(InterpolatorFactory3.interpolator())
        animator.setDuration(200L)
        ViewUtils5.startAnimator(animator)
        translationAnimator = animator
    }

    /**
     * 背景浮层淡入动画
     */
    fun createOverlayAnimator(): AnimatorSet {
        // Fades both overlays from their current alpha to 0.85; showPopup plays this together with
        // the list animators.
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(getTopOverlay(), "alpha", 0.85f),
            ObjectAnimator.ofFloat(getBottomOverlay(), "alpha", 0.85f)
        )
        set.setDuration(200L)
        set.setInterpolator(InterpolatorFactory3.interpolator())
        return set
    }

    /**
     * 计算整体位置并平移
     */
    fun positionPopup(
        targetView: View,
        hasReactionList: Boolean,
        panelConfig: MovingLongPressPanelConfig
    ) {
        // A hide may have happened while showPopup was waiting for layout; nothing is moved then.
        if (currentDisplayState == DisplayState.HIDDEN) {
            return
        }

        // Raises the item's z-order among its siblings.
        targetView.setElevation(5.0f)

        // posYRelative is the item's top in popup coordinates: an item at screen y 900 in a popup
        // at y 100 gives 800.
        val posActionListArray = IntArray(2)
        targetView.getLocationOnScreen(posActionListArray)
        val posPopupArray = IntArray(2)
        getLocationOnScreen(posPopupArray)
        // 气泡相对弹窗的顶部位置
        var posYRelative = posActionListArray[1] - posPopupArray[1]
        // The anchor is the item's parent when that is a View, otherwise the item itself.
        val parentView = targetView.parent
        val anchorView = if (parentView is View) {
            parentView
        } else {
            targetView
        }
        val anchorViewArray = IntArray(2)
        anchorView.getLocationOnScreen(anchorViewArray)

        // Before the popup has been laid out its height is 0 and no placement is possible.
        val topOverlayParentHeight = getHeight()
        if (topOverlayParentHeight <= 0) {
            return
        }

        // Anchor top in popup coordinates; it also becomes the top overlay's height, so that
        // overlay covers everything above the anchor.
        val bottomOverlayParentHeight = anchorViewArray[1] - posPopupArray[1]
        // 锚点视图的高度
        val anchorViewHeight = anchorView.getHeight()

        // Space between the anchor's bottom and the popup's bottom: popup 2000, anchor top 200 and
        // anchor height 1500 give 300.
        val bottomOverlayHeight =
            topOverlayParentHeight - bottomOverlayParentHeight - anchorViewHeight
        val reactionListHeight: Int = if (hasReactionList) {
            getReactionContainer().getHeight()
        } else {
            0
        }

        // 测量气泡上下的偏移量
        var itemTotalOffsetHeight = targetView.height - targetView.paddingBottom
        for (id in panelConfig.offsetAboveComponents) {
            val height = MovingLongPressPopup.measureItemHeight(id.toInt(), targetView)
            posYRelative += height
            itemTotalOffsetHeight -= height
        }
        for (id2 in panelConfig.offsetBelowComponents) {
            itemTotalOffsetHeight -= MovingLongPressPopup.measureItemHeight(id2.toInt(), targetView)
        }
        val actionListHeight = getActionListContainer().getHeight()
        // The gap is added only for a list that has a measured height.
        val spaceAboveReaction = if (reactionListHeight > 0) spacing.itemSpacing else 0
        val spaceAboveActionList = if (actionListHeight > 0) spacing.itemSpacing else 0
        // reactionListSpaceTotal is the height from the top margin down to the item's bottom;
        // targetSpaceTotal adds the action list and bottom margin, the whole stack.
        val reactionListSpaceTotal =
            spacing.topMargin + reactionListHeight + spaceAboveReaction + itemTotalOffsetHeight
        val targetSpaceTotal =
            reactionListSpaceTotal + spaceAboveActionList + actionListHeight + spacing.bottomMargin
        // The overlays frame the anchor: the top one fills above it and the bottom one fills below
        // it.
        val top = getTopOverlay().layoutParams
        if (top is FrameLayout.LayoutParams) {
            top.height = bottomOverlayParentHeight
            ViewUtils5.applyLayoutParams(getTopOverlay(), top)
        }
        val bottom = getBottomOverlay().layoutParams
        if (bottom is FrameLayout.LayoutParams) {
            bottom.height = bottomOverlayHeight
            ViewUtils5.applyLayoutParams(getBottomOverlay(), bottom)
        }

        // 空间足够时直接摆放列表，否则平移气泡
        if (targetSpaceTotal <= topOverlayParentHeight &&
            !(reactionListSpaceTotal > anchorView.getHeight() + anchorView.getY()) &&
            itemTotalOffsetHeight <= anchorViewHeight
        ) {
            val bottomMargin = spacing.bottomMargin
            // The band, gap, action list and bottom margin must fit between the anchor top and the
            // popup bottom.
            if (itemTotalOffsetHeight + spaceAboveActionList + actionListHeight + bottomMargin <=
                bottomOverlayHeight + anchorViewHeight
            ) {
                val itemBottom = posYRelative + itemTotalOffsetHeight
                val anchorBottom = bottomOverlayParentHeight + anchorViewHeight
                // The item's bottom must stay within the anchor and leave room for the action list
                // above the popup bottom.
                if (itemBottom <= anchorBottom &&
                    itemBottom <= topOverlayParentHeight - spaceAboveActionList - actionListHeight - bottomMargin
                ) {
                    // Smallest item top that still fits the top margin, the reaction list and its
                    // gap above the item.
                    val minItemTop = spacing.topMargin + reactionListHeight + spaceAboveReaction
                    // When the item already sits low enough and below the anchor top, the lists
                    // are placed around it without moving it.
                    if (minItemTop + itemTotalOffsetHeight <= anchorBottom &&
                        posYRelative >= minItemTop &&
                        posYRelative >= bottomOverlayParentHeight
                    ) {
                        ViewUtils5.setTopPosition(getReactionContainer(), posYRelative - reactionListHeight - spaceAboveReaction)
                        ViewUtils5.setTopPosition(getActionListContainer(), itemBottom + spaceAboveActionList)
                        return
                    }
                    // Otherwise the item slides down to the lower of the two limits. With
                    // minItemTop 250, anchor top 200 and posYRelative 180, the target is 250 and
                    // the item moves 70 px.
                    val translationDelta = max(minItemTop, bottomOverlayParentHeight)
                    animateTranslationY(
                        targetView,
                        translationDelta - reactionListHeight - spaceAboveReaction,
                        translationDelta - posYRelative,
                        itemTotalOffsetHeight + translationDelta + spaceAboveActionList
                    )
                    return
                }
            }
        }
        // Fallback: the item top is the higher of two positions, one that leaves the action list
        // ending at the bottom margin and one that aligns the item bottom with the anchor bottom.
        // Popup 2000, margin 40, list 400, gap 16 and band 300 give 1244. With anchor bottom 1700
        // the second gives 1400, so 1244 is used. The reaction list top never goes above
        // topMargin.
        val anchorBottom = bottomOverlayParentHeight + anchorViewHeight
        val itemTop = min(
            topOverlayParentHeight - spacing.bottomMargin - actionListHeight - spaceAboveActionList - itemTotalOffsetHeight,
            anchorBottom - itemTotalOffsetHeight
        )
        animateTranslationY(
            targetView,
            max(spacing.topMargin, itemTop - reactionListHeight - spaceAboveReaction),
            itemTop - posYRelative,
            itemTotalOffsetHeight + itemTop + spaceAboveActionList
        )
    }

    fun showPopup(
        longPressProps: LongPressProps,
        itemData: BasicLongPressConfig,
        actionListData: SheetVisibilityCheck,
        reactionListData: SheetVisibilityCheck,
        actionListViewAccess: ActionListViewAccess<Any, Any>,
        lifecycleDelegate: LongPressStateDelegate
    ) {
        // 1. 定位目标 View
        val view22 = longPressProps.recyclerView.findContainingItemView(itemData.unmaskedView)
        // findContainingItemView gives the RecyclerView row holding the view, or null, in which
        // case the pressed view itself is used.
        curItemView = view22 ?: itemData.unmaskedView
        // Set before the coroutine starts, so hidePopup can already run while the coroutine waits.
        currentDisplayState = DisplayState.VISIBLE

        // 2. 生命周期回调
        lifecycleDelegate.onShow()

        // 3. 隐藏原气泡中的指定组件
        for (componentId in itemData.panelConfig.toHideMessageComponents) {
            // An exception for one component is ignored and the loop continues with the next.
            val curNonNullItemView = getCurNonNullItemView()
            try {
                ViewUtils5.setAlpha(curNonNullItemView.findViewById(componentId.toInt()), 0.0f)
            } catch (e: Exception) {
            }
        }

        // 4. 重置原气泡位置
        ViewUtils5.setTranslationY(getCurNonNullItemView(), 0.0f)

        // 5. 初始化列表内容（Reaction & ActionList）
        actionListViewAccess.getReactionList().show(getReactionContainer(), reactionListData, longPressProps, itemData)
        // Both lists are filled synchronously, before the coroutine waits for their layout.
        actionListViewAccess.getActionList().show(getActionListContainer(), actionListData, longPressProps, itemData)
        // Runs on the owner's lifecycleScope, so it is cancelled when that lifecycle is destroyed.
        longPressProps.lifecycleOwner.lifecycleScope.launch {

            // Each exit path of this block calls the matching TraceLogger.end.
            TraceLogger.begin("MovingLongPressPopup@1985.showPopup\$2")
            // 1. 执行高亮装饰
            messageLongPressDecorationHelper.highlight(
                longPressProps.recyclerView,
                getCurNonNullItemView(),
                longPressProps.chatroomContainer
            )

            // 2. 等待 ReactionList 布局完成
            if (reactionListData.isReady()) {
                // Waits only for a list that is ready and has a view.
                actionListViewAccess.getReactionList().view?.let { it ->
                    awaitLayout(it)
                }
            }
            // 3. 等待 ActionList 布局完成
            if (actionListData.isReady()) {
                actionListViewAccess.getActionList().view?.let { it ->
                    awaitLayout(it)
                }
            }
            // 4. 计算并调整弹窗位置
            positionPopup(getCurNonNullItemView(), reactionListData.isReady(), itemData.panelConfig)

            // 5. 等待弹窗自身布局完成
            awaitLayout(this@MovingLongPressPopup)
            // A hide during the awaits has already started its own animations, so the entry
            // animations are skipped.
            if (currentDisplayState == DisplayState.HIDDEN) {
                TraceLogger.end("MovingLongPressPopup@1985.showPopup\$2")
                return@launch
            }

            // 6. 启动动画
            val set = AnimatorSet()
            // Collects the animators from createExitAnimator for each ready list, plus the overlay
            // fade.
            val list = ArrayList<Animator>()
            val reactionManager = actionListViewAccess.getReactionList()
            if (reactionListData.isReady()) {
                val reactionListView = reactionManager.view
                if (reactionListView != null) {
                    val animator = reactionManager.createExitAnimator(
                        reactionListView,
                        reactionListData,
                        itemData
                    )
                    if (animator != null) {
                        list.add(animator)
                    }
                }
            }
            val actionManager = actionListViewAccess.getActionList()
            if (actionListData.isReady()) {
                val actionListView = actionManager.view
                if (actionListView != null) {
                    val animator2 = actionManager.createExitAnimator(
                        actionListView,
                        actionListData,
                        itemData
                    )
                    if (animator2 != null) {
                        list.add(animator2)
                    }
                }
            }
            list.add(createOverlayAnimator())
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // The popup becomes visible when the set starts, after its 200 ms start delay.
                    this@MovingLongPressPopup.visibility = View.VISIBLE
                }
            })
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // lifecycleDelegate.onShow runs a second time here, once the entry animations
                    // have ended.
                    lifecycleDelegate.onShow()
                }
            })
            set.playTogether(list)
            // The set's duration applies to every child animator, including the overlay fade.
            set.setDuration(200L)
            set.setStartDelay(200L)
            set.start()
            // Stored so that hidePopup returns false while this set is running.
            popupAnimator = set

            TraceLogger.end("MovingLongPressPopup@1985.showPopup\$2")
        }
    }

    /**
     * 隐藏动画
     */
    fun hidePopup(
        dismissReason: Enum<*>,
        longPressProps: LongPressProps,
        itemData: BasicLongPressConfig,
        actionListData: SheetVisibilityCheck,
        reactionListData: SheetVisibilityCheck,
        actionListViewAccess: ActionListViewAccess<Any, Any>,
        lifecycleDelegate: LongPressStateDelegate
    ): Boolean {
        // 1. 状态校验
        if (currentDisplayState != DisplayState.VISIBLE) return false
        // Returns false and changes nothing if the popup isn't visible or a show or hide set is
        // still running; returns true once the hide has started.
        if (popupAnimator?.isRunning == true) return false
        // The item stays wherever the cancelled slide left it.
        translationAnimator?.cancel()
        translationAnimator = null
        // Set right away so that a pending positionPopup or show coroutine stops.
        currentDisplayState = DisplayState.HIDDEN
        val animatorSet = AnimatorSet()
        val animators = ArrayList<Animator>()

        // 2. 收集列表退出动画
        val reactionManager = actionListViewAccess.getReactionList()
        if (reactionListData.isReady()) {
            reactionManager.view?.let { reactionManager.createEnterAnimator(it, reactionListData, itemData)?.let { anim ->
                animators.add(anim)
            } }
        }
        val actionManager = actionListViewAccess.getActionList()
        if (actionListData.isReady()) {
            actionManager.view?.let { actionManager.createEnterAnimator(it, actionListData, itemData)?.let { anim ->
                animators.add(anim)
            } }
        }

        // 3. 背景浮层淡出动画
        val bgSet = AnimatorSet()
        // A visibility of 0 is VISIBLE; if either overlay is not visible, an empty set is added
        // and the overlays keep their alpha.
        if (getTopOverlay().getVisibility() == 0 && getBottomOverlay().getVisibility() == 0) {
            bgSet.playTogether(
                ObjectAnimator.ofFloat(getTopOverlay(), "alpha", 0.0f),
                ObjectAnimator.ofFloat(getBottomOverlay(), "alpha", 0.0f)
            )
            bgSet.setDuration(200L)
            bgSet.setInterpolator(InterpolatorFactory3.interpolator())
        }
        animators.add(bgSet)

        // 4. 运行组合内容动画
        animatorSet.playTogether(animators)

        // 5. 动画监听
        animatorSet.addListener(
            LongPressAnimatorListener(
                lifecycleDelegate,
                dismissReason,
                this,
                longPressProps,
                itemData
            )
        )

        // After the animations end, the delegate learns the reason and then the owner's dismiss
        // callback runs.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lifecycleDelegate.onHide(dismissReason)
                dismissCallback?.invoke()
            }
        })
        // As in showPopup, this duration overrides the children's durations.
        animatorSet.setInterpolator(InterpolatorFactory3.interpolator())
        animatorSet.setDuration(200L)
        animatorSet.start()
        popupAnimator = animatorSet
        return true
    }

    fun getCurNonNullItemView(): View {
        // Throws IllegalArgumentException if showPopup has not recorded an item yet.
        val view = requireNotNull(curItemView)
        return view
    }

    companion object {

        /**
         * Resumes at once if the view is laid out with no pending layout request; otherwise it
         * hands the continuation to LayoutChangeListener30 on the view. suspendCoroutine makes the
         * wait itself non-cancellable.
         */
        suspend fun awaitLayout(view: View) {
            suspendCoroutine<Unit> { continuation ->
                if (view.isLaidOut && !view.isLayoutRequested) {
                    continuation.resume(Unit)
                } else {
                    view.addOnLayoutChangeListener(LayoutChangeListener30(continuation, 1))
                }
            }
        }

        /**
         * Returns the child's height plus its top and bottom margins (for example, 40 + 4 + 6 =
         * 50), or 0 if the id isn't found, the child is GONE, or any exception occurs.
         */
        fun measureItemHeight(id: Int, chatItemView: View): Int {
            try {
                val targetComponent = chatItemView.findViewById<View>(id)
                // A visibility of 8 is GONE; INVISIBLE children still count toward the height.
                if (targetComponent == null || targetComponent.getVisibility() == 8) {
                    return 0
                }
                val height = targetComponent.getHeight()
                val layoutParams = targetComponent.getLayoutParams()
                val topMargin = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin else 0
                val height2 = height + topMargin
                val layoutParams2 = targetComponent.getLayoutParams()
                return height2 + if (layoutParams2 is ViewGroup.MarginLayoutParams) layoutParams2.bottomMargin else 0
            } catch (e: Exception) {
                return 0
            }
        }
    }
}
