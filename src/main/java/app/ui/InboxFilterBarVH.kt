/*
 * Binds an InboxFilterBarPod to a horizontal row of filter tab views beside a filter badge, with a
 * gradient at the end edge hinting that more tabs can be scrolled. onBindData rebuilds or
 * refreshes the tab views, marks the selected tab and may scroll it into view, while onHolderBound
 * dims or restores tabs and badge as multi-select mode is entered or left, animating only while
 * the mode is switching. Tab and badge clicks send events and set the view model's filter list to
 * loading; onAttach hooks scroll and draw listeners once, and reportShowEvent posts how much of
 * each tab is visible.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.sheet.selectsheet.TuxSingleSelectionSheet
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxFilterBarViewModel
import com.ss.android.ugc.aweme.inbox.widget.v2.ability.InboxAbilityCenter

class InboxFilterBarVH(layout: ConstraintLayout) : MultiBaseViewHolder(layout),
    MultiInboxViewHolder<InboxFilterBarPod>,
    InboxSceneAware,
    InboxTitleHolder {

    override val title: String
        get() = "InboxFilterBarVH"

    /**
     * Width 0 lets the constraints in init stretch it from the parent start to the badge start;
     * its single child is tabContainer.
     */
    private val scrollView = HorizontalScrollView(layout.context).apply {
        id = View.generateViewId()
        resetAnimation()
        layoutParams = ConstraintLayoutParams(0, MATCH_PARENT)
        applyAccessibility(AccessibilityPresets.FILTER_BAR)
        isHorizontalScrollBarEnabled = false
        setBackgroundColor(Color.TRANSPARENT)
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Added to scrollView at construction, so the container exists before any bind; its 16dp start
     * padding insets the first tab.
     */
    private val tabContainer = EvenSpacingLinearLayout(layout.context).apply {
        resetAnimation()
        layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        setPaddingRelative(16.dp.px, 0, 0, 0)
        scrollView.addView(this)
    }
    private var tabViews: List<FilterTabView> = emptyList()

    /**
     * Dismisses any open sheet before opening a new one; when no activity or no pod is available
     * the click returns early and the loading flag is left untouched.
     */
    private val badgeView = SelectionBadgeView(layout.context).onClick {
        sheet?.dismiss()
        InboxFilterSingleSelectionSheet(
            activity = itemView.context.findActivity() ?: return@onClick,
            pod = currentPod ?: return@onClick
        ).show()
        multiModeViewModel?.update {
            copy(availableFilters = availableFilters.copy(loading = true))
        }
    }

    /**
     * Pinned to the parent end like the badge; the badge is added to the layout later, so it draws
     * on top of the gradient.
     */
    private val gradientView = HorizontalGradientView(layout.context).apply {
        id = View.generateViewId()
        resetAnimation()
        layoutParams = ConstraintLayoutParams(70.dp.px, 32.dp.px)
    }
    private var sheet: TuxSingleSelectionSheet? = null
    private var currentPod: InboxFilterBarPod? = null
    private var multiSelectActive = false
    private var switchOutAnimator: AnimatorSet? = null
    private var switchInAnimator: AnimatorSet? = null

    /**
     * Looked up from the item view on first use and cached afterwards, including a null result.
     */
    private val multiModeViewModel: InboxFilterBarViewModel? by lazy {
        findInboxMultiSelectModeViewModel(itemView)
    }

    /**
     * Guards onAttach so listeners are registered at most once per holder.
     */
    private var attached = false

    private var viewTreeObserver: ViewTreeObserver? = null
    private val scrollListener = ScrollRefreshListener(this)
    private val drawListener = OnDrawRefreshListener(this)

    init {
        layout.layoutParams = ConstraintLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        layout.setPaddingRelative(0, 4.dp.px, 0, 8.dp.px)
        layout.addView(scrollView)
        layout.addView(gradientView)
        layout.addView(badgeView)
        ConstraintSetEditor().apply {
            clone(layout)
            connect(scrollView.id, TOP, PARENT_ID, TOP)
            connect(scrollView.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(scrollView.id, START, PARENT_ID, START)

            connect(scrollView.id, END, badgeView.id, START)

            connect(gradientView.id, TOP, PARENT_ID, TOP)
            connect(gradientView.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(gradientView.id, END, PARENT_ID, END)

            connect(badgeView.id, TOP, PARENT_ID, TOP)
            connect(badgeView.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(badgeView.id, END, PARENT_ID, END)

            applyTo(layout)
        }
    }

    override fun onItemChanged(position: Int, item: DiffItem) {
        bindItem(position, item)
    }

    override fun onBindData(data: InboxItemBase) {
        // The cast throws if the holder is bound to any other item type.
        data as InboxFilterBarPod
        currentPod = data
        // Tab views are rebuilt only when the ordered list of tab types changes; for example old
        // types A,B and new A,B reuse the views, while B,A rebuilds them.
        if (tabViews.map { it.tab.type } != data.tabs.map { it.type }) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(tabContainer, null)
            tabContainer.removeAllViews()
            tabViews = data.tabs.map { curTab ->
                FilterTabView(itemView.context, curTab).onClick {
                    InboxEventReporter.onClickButton(DmButtonId.FILTER_TAB_BAR, DmButtonActionId.CLICK, curTab.type.mobValue)
                    sendEvent(InboxFilterEvent.FilterTabClick(tab = curTab))
                    multiModeViewModel?.update {
                        copy(availableFilters = availableFilters.copy(loading = true))
                    }
                }
            }
            tabViews.forEachIndexed { index, tabView ->

                if (index < tabViews.lastIndex) {
                    // Every tab except the last gets an 8dp end margin, applied only when the view
                    // already carries LinearLayout params.
                    tabView.layoutParams?.apply {
                        if (this is LinearLayout.LayoutParams) {
                            marginEnd = 8.dp.px
                        }
                    }
                }
                tabContainer.addView(tabView)
                tabView.scrollListener = ScrollExposureListener(tabView)
                tabView.viewTreeObserver.registerScrollListener(tabView.scrollListener)
            }

            // Widths here come from the last layout pass, not from the tabs just added.
            if (tabContainer.width > scrollView.width) {
                val visibility = gradientView.visibility
                gradientView.visibility = View.VISIBLE
                VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, gradientView)
            }
        } else {
            // Same types in the same order: each view takes the newly bound tab of its type,
            // keeping its old tab if none matches.
            tabViews.forEach { tabView ->
                tabView.tab = data.tabs.find { it.type == tabView.tab.type }
                    ?: tabView.tab
            }
        }
        tabViews.forEach { tabView ->
            val selected = tabView.tab.type == data.selectedTabType
            tabView.boundTab = tabView.tab
            tabView.updateSelection(selected)
            // A partly visible selected tab is scrolled to 8dp before its left edge; for example
            // with left at 300px and 8.dp.px at 24px this calls scrollTo(276).
            if (selected && data.autoScrollToSelectedTab && tabView.visibleRatio < 1.0f) {
                scrollView.scrollTo(tabView.left - 8.dp.px, 0)
            }
        }
        badgeView.updateSelection(data.selectedFilterOptionTypes)
        // selectedTab is null when no tab has the selected type.
        multiModeViewModel?.updateFilterParams(selectedTab = data.tabs.find { it.type == data.selectedTabType })
    }

    override fun onHolderBound(item: InboxSelectableItem<*>?) {
        // Entering multi-select cancels any exit animation; if an enter animation is already
        // running it is left to finish.
        if (item?.isInMultiSelectMode == true) {
            multiSelectActive = true
            switchOutAnimator?.cancel()
            switchOutAnimator = null
            if (switchInAnimator == null) {
                // Outside a mode switch the dimmed alphas are set at once instead of animated.
                if (!item.isSwitchingMode) {
                    tabViews.forEach { tabView ->
                        if (tabView.tab.type != currentPod?.selectedTabType && shouldDimTabs()) {
                            tabView.resetAnimation()
                            tabView.alpha = 0.5f
                        }
                    }
                    badgeView.resetAnimation()
                    badgeView.alpha = if (shouldDimBadge()) 0.5f else 1.0f
                    return
                }
                // During a switch the same views fade with the gradient animator; the field is
                // cleared when the set ends, which AnimatorSet also signals after a cancel.
                val animator = AnimatorSet()
                tabViews.forEach { tabView ->
                    if (tabView.tab.type != currentPod?.selectedTabType && shouldDimTabs()) {
                        animator.playTogether(AnimatorStyle.GRADIENT.createAnimator(tabView, true, null))
                    }
                }
                if (shouldDimBadge()) {
                    animator.playTogether(AnimatorStyle.GRADIENT.createAnimator(badgeView, true, null))
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        switchInAnimator = null
                    }
                })
                switchInAnimator = animator
                animator.start()
            }
        } else {
            multiSelectActive = false
            switchInAnimator?.cancel()
            switchInAnimator = null
            // Leaving multi-select: while switching, every unselected tab and the badge animate
            // back; otherwise all tabs and the badge snap to full opacity.
            if (switchOutAnimator == null) {
                if (item?.isSwitchingMode == true) {
                    val animator = AnimatorSet()
                    tabViews.forEach { tabView ->
                        if (tabView.tab.type != currentPod?.selectedTabType) {
                            animator.playTogether(
                                AnimatorStyle.GRADIENT.createAnimator(tabView, false, null)
                            )
                        }
                    }
                    animator.playTogether(AnimatorStyle.GRADIENT.createAnimator(badgeView, false, null))
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            switchOutAnimator = null
                        }
                    })
                    switchOutAnimator = animator
                    animator.start()
                    return
                }
                tabViews.forEach { tabView ->
                    tabView.resetAnimation()
                    tabView.alpha = 1.0f
                }
                badgeView.resetAnimation()
                badgeView.alpha = 1.0f
            }
        }
    }

    /**
     * The badge dims only in multi-select within a pro or business inbox whose widget has items.
     */
    fun shouldDimBadge(): Boolean {
        return InboxAccountConfig.isProOrBusinessInbox() && multiSelectActive && !isWidgetEmpty()
    }

    /**
     * Tabs dim in multi-select unless a pro or business inbox has an empty widget; for example a
     * regular inbox dims tabs but not the badge, and a pro inbox with widget items dims both.
     */
    fun shouldDimTabs(): Boolean {
        return multiSelectActive && (!InboxAccountConfig.isProOrBusinessInbox() || !isWidgetEmpty())
    }

    /**
     * The gradient is hidden when the tabs fit, and otherwise whenever the row is scrolled to its
     * end.
     */
    fun updateGradientVisibility() {
        val maxScroll = (tabContainer.width - scrollView.width)
        if (maxScroll < 0) {
            val visibility = gradientView.visibility
            gradientView.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(visibility, View.GONE, gradientView)
            return
        }
        // In RTL the end of the row is at scrollX 0; for example a 900px container in a 600px view
        // gives maxScroll 300, so in LTR the gradient hides only at scrollX 300.
        val maxScrollReal = if (scrollView.isRtl) 0 else maxScroll
        gradientView.visibility =
            if (scrollView.scrollX == maxScrollReal) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    fun isWidgetEmpty(): Boolean {
        val ability = AbilityCenter.findAbility(
            AbilityScopes.hostOf(itemView, null),
            InboxAbilityCenter.IMessageInboxWidgetAbility::class.java,
            null
        )
        // Counts as empty when the ability, its state or its item list is missing, or the list has
        // no items.
        return ability?.messageState?.items?.isNullOrEmpty() != false
    }

    override fun onAttach() {
        super.onAttach()
        if (attached) return
        // With tab clean enabled the observer and listener instances are kept in fields and
        // reported to the monitor; otherwise new trigger objects are registered through the
        // helper.
        if (TabCleanConfigs.isTabCleanEnabled()) {
            viewTreeObserver = scrollView.viewTreeObserver
            viewTreeObserver?.let { observer ->
                observer.addOnScrollChangedListener(scrollListener)
                ViewTreeObserverMonitor.onListenerAdded(
                    observer,
                    scrollListener,
                    ViewTreeObserver.OnScrollChangedListener::class.java
                )
            }
            viewTreeObserver?.let { observer ->
                observer.addOnDrawListener(drawListener)
                ViewTreeObserverMonitor.onListenerAdded(
                    observer,
                    drawListener,
                    ViewTreeObserver.OnDrawListener::class.java
                )
            }
        } else {
            scrollView.viewTreeObserver.registerScrollListener(ScrollRefreshTrigger(this))
            scrollView.viewTreeObserver.registerDrawListener(DrawRefreshTrigger(this))
        }
        attached = true
    }

    override fun reportShowEvent() {
        var visibleCount = 0
        var fullVisibleCount = 0
        // Builds a JSON object mapping each tab's mob value to its visible percentage as a string,
        // truncated by toInt: a ratio of 0.456 becomes "45".
        val json = buildString {
            append("{")
            tabViews.forEachIndexed { index, tabView ->
                val visibleRatio = tabView.visibleRatio
                // visibleCount counts partly visible tabs, fullVisibleCount only fully visible
                // ones.
                if (visibleRatio > 0f) {
                    visibleCount++
                }
                if (visibleRatio >= 1.0f) {
                    fullVisibleCount++
                }
                append("\"")
                append(tabView.tab.type.mobValue)
                append("\":\"")
                append((visibleRatio * 100).toInt())
                append("\"")
                if (index != tabViews.lastIndex) {
                    append(",")
                }
            }
            append("}")
        }
        // The event is posted only when at least one tab is at least partly visible.
        if (visibleCount > 0) {
            FilterTabBarShowEvent().apply {
                tabCount = tabViews.size
                fullVisibleTabCount = fullVisibleCount
                tabShowRateJson = json
            }.post()
        }
    }
}
