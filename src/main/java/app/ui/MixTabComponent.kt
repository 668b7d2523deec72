/*
 * Builds and drives a multi-tab section inside a tab tree. onCreate makes one TabTreeNode per
 * entry of tabInfo.tabs. bindViews inflates the container, registers listeners on the tab strip,
 * pager and host, and fills a MixTabPagerAdapter with each node's bound view. refreshTabs then
 * rebuilds the tab strip from the title list. layoutView attaches the container once, subscribes
 * to the sticky enter and exit events and restores the host's selected tab, and unbindView
 * reverses this. onCreate must run before bindViews, because the adapter copies tabItems while it
 * is filled.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabInfoModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

/**
 * Mix 多 Tab 组件：管理 ViewPager + TabLayout + StickyView + Content Tab Cards
 */
class MixTabComponent(
    val context: Context,
    parentNode: TabContainerNode,
    val tabInfo: MixTabInfoModel,
    val host: TabHostNode,
    val index: Int,
) : TreeNodeView, KeyedListener {

    /**
     * Returned by getParent.
     */
    var parentNode: TreeNodeView = parentNode

    /**
     * Tab titles built by GameDetailTabNamesFactory from this component; refreshTabs hides the
     * strip when there is one title or none.
     */
    val tabs by LazyFactory2.createLazy(GameDetailTabNamesFactory(this))

    /**
     * Set in bindViews and null before it, so the safe calls elsewhere do nothing until the view
     * is bound.
     */
    var tabLayout: InterceptTabLayout? = null
    var viewPager: DrawerPagerView? = null
    var tabIndicator: TabIndicatorController? = null

    /**
     * Each listener is kept in a field so destroy can detach it from the view it was registered
     * on.
     */
    var pageChangeListener: PageChangeForwarder2? = null
    var tabSelectionListener: TabStateDispatcher? = null
    var scrollListener: ScrollChangeDispatcher? = null
    var eventListener: TabTouchListener? = null

    var scrollOffset = 0
    var startY = 0f
    var lastY = 0f

    /**
     * The inflated container; layoutView adds this view to the parent and unbindView detaches it.
     */
    var stickyView: View? = null
    /**
     * One node per tabInfo.tabs entry, in order, so position i here is also pager page i and tab
     * i.
     */
    val tabItems = arrayListOf<TabTreeNode>()
    var pagerAdapter: MixTabPagerAdapter? = null
    /**
     * True after showSticky and false after onPageChanged; notifyCardAppeared ignores calls that
     * repeat the current state.
     */
    var sticky = false
    /**
     * Guards layoutView and unbindView so the view is attached, and the events registered, once
     * per attach.
     */
    var stickyAttached = false

    var scrollDispatcher: TabScrollDispatcher? = null

    override fun onCreate() {
        SystemClock.elapsedRealtime()
        val selected = host.hostView.selectedTab
        tabInfo.tabs.forEachIndexed { i, tab ->
            val node = TabTreeNode(context, this, tab.also { it.index = i }, tab.tabClass == selected?.tabClass, host, i)
            node.onCreate()
            tabItems.add(node)
        }
    }

    override fun createView(parent: ViewGroup?): View? {
        return ViewUtils2.inflate(ViewUtils2.getInflater(context), R.layout.h6t, parent, false)
    }

    override fun bindView(parent: ViewGroup?) {
        val view = createView(parent)
        if (view != null) {
            bindViews(view)
        }
    }

    /**
     * Must follow onCreate; it replaces the stored views and listeners and rebuilds the adapter's
     * lists from tabItems.
     */
    fun bindViews(view: View) {
        stickyView = view

        val viewPager = view.findViewById<DrawerPagerView>(R.id.ib1)
        val tabLayout = view.findViewById<InterceptTabLayout>(R.id.ib0)

        val dsl = host.tabTreeRoot.let { it.dsl }
        val basicInfo = dsl?.basicInfo
        val cards = basicInfo?.cards

        // With no DSL cards the container's top margin is cleared. The hard cast requires the
        // inflated view to carry MarginLayoutParams.
        if (dsl == null || basicInfo == null || cards.isNullOrEmpty()) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            view.applyLayoutParams(params)
        }

        this.tabLayout = tabLayout
        this.viewPager = viewPager

        tabIndicator = TabIndicatorController(host, tabLayout, viewPager)

        pageChangeListener = PageChangeForwarder2(this).also { viewPager?.addOnPageChangeListener(it) }
        tabSelectionListener = TabStateDispatcher(this).also { tabLayout?.addOnTabSelectedListener(it) }
        scrollListener = ScrollChangeDispatcher(this).also { tabLayout?.setOnScrollChangeListener(it) }
        eventListener = TabTouchListener(this).also { host.setOnTabTouchListener(it) }
        scrollDispatcher = TabScrollDispatcher(this)

        // scrollDispatcher was assigned on the line above, so !! holds here; the adapter exposes
        // it as tabEventListener.
        pagerAdapter = MixTabPagerAdapter(host, scrollDispatcher!!)
        pagerAdapter?.apply {
            registerDataSetObserver(ListDataObserver(this@MixTabComponent))
            // Both lists are cleared first so that a repeated bindViews does not append
            // duplicates.
            pageViews.clear()
            tabNodes.clear()
            tabNodes.addAll(tabItems)

            var index = 0
            for (node in tabNodes) {
                // i is the node's position in tabNodes and is handed to its status view as the tab
                // index.
                val i = index++
                node.bindView(null)
                val view = node.boundView
                if (view != null) {
                    val status = view.findViewById<TabStatusView>(R.id.nx1)
                    if (status != null) {
                        status.setTabIndex(i)
                        status.setTabEventListener(tabEventListener)
                    }
                    // Only non-null views are added, and getCount is based on pageViews.
                    pageViews.add(view)
                }
            }

            notifyDataSetChanged()
        }
        viewPager?.adapter = pagerAdapter

        refreshTabs()

        SystemClock.elapsedRealtime()
    }

    /**
     * Each title gets a custom tab view. Its text width plus TAB_EXTRA_WIDTH is added to
     * totalTabWidth and compared into maxTabWidth, and the tab at selectedIndex is added selected
     * with the esf colour. Does nothing until bindViews has created tabIndicator.
     */
    fun refreshTabs() {
        tabIndicator?.let { indicator ->
            val tabs = tabs
            val tabLayout = indicator.tabLayout
            // Zero tabs or one tab hides the strip, and two or more show it.
            if (tabs.size <= 1) {
                tabLayout.gone()
            } else {
                tabLayout.visible()
            }
            indicator.titles.clear()
            indicator.titles.addAll(tabs)
            // Reset so that widths from an earlier call are not counted twice.
            indicator.totalTabWidth = 0f
            tabLayout.removeAllTabs()
            indicator.titles.forEachIndexed { i, title ->
                val tab = tabLayout.newTab()
                tab.useDefaultLayout = false
                tab.setCustomView(R.layout.h6r)
                val textView = tab.customView?.findViewById<TextView>(R.id.wai)
                if (textView != null) {
                    textView.text = title
                    val paint = textView.paint
                    if (paint != null) {
                        val width = paint.measureText(title) + TabIndicatorController.TAB_EXTRA_WIDTH
                        indicator.totalTabWidth += width
                        indicator.maxTabWidth = Math.max(indicator.maxTabWidth, width)
                    }
                }
                tab.tag = title
                if (i == indicator.selectedIndex) {
                    TabIndicatorController.applyTabTextColor(tab, R.attr.esf)
                    tabLayout.addTab(tab, i, true)
                } else {
                    TabIndicatorController.applyTabTextColor(tab, R.attr.esi)
                    tabLayout.addTab(tab, i, false)
                }
            }
            // Up to fixedModeTabLimit tabs use mode 1 and return. More tabs use mode 0, and the
            // margins are adjusted below.
            if (tabs.size <= indicator.fixedModeTabLimit.toFloat()) {
                tabLayout.setTabMode(1)
                return
            }
            tabLayout.setTabMode(0)
            // Example: availableWidth 1000, totalTabWidth 700 and 3 titles give extra 300 and
            // extraPerSide 300/6 = 50. Each tab's content then gains 50 at its start and its end
            // margin, 300 in all.
            if (indicator.totalTabWidth < indicator.availableWidth.toFloat()) {
                // Spread the remaining width evenly on both sides of every tab
                val extra = indicator.availableWidth.toFloat() - indicator.totalTabWidth
                val size = indicator.titles.size
                if (size > 0) {
                    val extraPerSide = extra / (size * 2)
                    val tabCount = tabLayout.tabCount
                    for (i in 0..tabCount) {
                        // Children without an ic4 content view are skipped.
                        val content = tabLayout.slidingTabStrip.getChildAt(i)?.findViewById<ViewGroup>(R.id.ic4) ?: continue
                        val start = (content.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                        val end = (content.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                        val params = content.layoutParams as? ViewGroup.MarginLayoutParams
                        if (params != null) {
                            // toInt truncates the fraction, so the spread total can fall a few
                            // pixels short of extra.
                            params.marginStart = (start + extraPerSide).toInt()
                            params.marginEnd = (end + extraPerSide).toInt()
                            ViewUtils2.updateLayoutParams(params, content)
                        }
                    }
                }
                return
            }
            // When the tabs need at least the available width, the strip's end margin is set to 0.
            val params = tabLayout.layoutParams as? FrameLayout.LayoutParams
            params?.marginEnd = 0
            LayoutParamsHook.onSetLayoutParams(tabLayout)
            tabLayout.layoutParams = params
        }
    }

    /**
     * Adds stickyView into the parent at index, clamped to childCount. If the host reports no size
     * yet (width or height ≤ 0), the view keeps its own params. Otherwise the params take the host
     * size, and 0×0 params are created when there are none.
     */
    override fun layoutView(parent: ViewGroup) {
        if (stickyAttached) return

        val view = stickyView
        if (view != null) {
            val size = host.hostView.getSizeOf(this)
            if (size.width <= 0 || size.height <= 0) {
                val layoutParams = stickyView?.layoutParams
                if (layoutParams != null) {
                    // Example: index 5 with 3 children inserts at 3, the end.
                    val insertIndex = if (index <= parent.childCount) index else parent.childCount
                    parent.addView(view, insertIndex, layoutParams)
                } else {
                    val insertIndex = if (index <= parent.childCount) index else parent.childCount
                    parent.addView(view, insertIndex)
                }
            } else {
                val layoutParams = stickyView?.layoutParams ?: ViewGroup.LayoutParams(0, 0)
                layoutParams.width = size.width
                layoutParams.height = size.height
                val insertIndex = if (index <= parent.childCount) index else parent.childCount
                parent.addView(view, insertIndex, layoutParams)
            }
        }
        // Set even when stickyView is null, so later calls return early until unbindView.
        stickyAttached = true

        host.eventCenter.register("on_tab_sticky_enter", this)
        host.eventCenter.register("on_tab_sticky_exit", this)
        // Notifies the current tab's cards as sticky and runs or schedules StickyCheckRunnable.
        showSticky(1)

        val selectedTab = host.hostView.selectedTab
        if (selectedTab != null) {
            host.tabSelector.selectTab(selectedTab)
            // loadChildren runs only for the restored tab.
            viewPager?.setCurrentItem(selectedTab.index)
            tabItems.getOrNull(selectedTab.index)?.loadChildren()
        }
    }

    /**
     * Reverses layoutView: detaches the view, unsubscribes, and clears sticky through
     * onPageChanged(1). A second call returns early.
     */
    override fun unbindView(parent: ViewGroup) {
        if (!stickyAttached) return
        stickyView?.let { ViewUtils2.detachView(it, parent) }
        stickyAttached = false
        host.eventCenter.unregister("on_tab_sticky_enter", this)
        host.eventCenter.unregister("on_tab_sticky_exit", this)
        onPageChanged(1)
    }

    /**
     * Copies size onto the container's params, throwing if it has none, then sizes each tab node
     * to the size the host reports for it.
     */
    override fun setSize(size: Size) {
        stickyView?.let {
            val params = it.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            params.width = size.width
            params.height = size.height
            it.applyLayoutParams(params)
        }
        for (node in tabItems) {
            node.setSize(host.hostView.getSizeOf(node))
        }
    }

    /**
     * Destroys the child nodes, detaches the listeners from bindViews, and lets each page's status
     * view clean up before pageViews is cleared.
     */
    override fun destroy() {
        for (node in tabItems) {
            node.destroy()
        }
        tabSelectionListener?.let { tabLayout?.tabSelectedListeners?.remove(it) }
        scrollListener?.let { tabLayout?.setOnScrollChangeListener(null) }
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageChangeListener = null
        tabSelectionListener = null
        scrollListener = null
        scrollDispatcher = null
        eventListener?.let { host.setTouchListener(it) }
        eventListener = null
        pagerAdapter?.let { adapter ->
            for (view in adapter.pageViews) {
                view?.findViewById<TabStatusView>(R.id.nx1)?.onDestroy()
            }
            adapter.pageViews.clear()
        }
    }

    override fun getView(): View? {
        throw NullPointerException()
    }

    override fun getParent(): TreeNodeView? {
        return parentNode
    }

    override fun addChild(node: TreeNodeView) {
        throw NullPointerException()
    }

    /**
     * Forwards only a change of state. For example, sticky false with isSticky true calls
     * showSticky(eventKey), and a repeated true returns at once.
     */
    override fun notifyCardAppeared(eventKey: Int, isSticky: Boolean) {
        if (isSticky == sticky) return
        if (isSticky) {
            showSticky(eventKey)
        } else {
            onPageChanged(eventKey)
        }
    }

    /**
     * When the container has no measured height yet, the check is passed to HandlerHook.viewPost
     * instead of running at once.
     */
    fun showSticky(index: Int) {
        sticky = true
        tabItems.getOrNull(getCurrentTabIndex())?.notifyCardAppeared(index, true)
        val view = stickyView ?: return
        val runnable = StickyCheckRunnable(this, view)
        if (view.measuredHeight != 0) {
            runnable.run()
        } else {
            HandlerHook.viewPost(view, runnable)
        }
    }

    fun getCurrentTabIndex(): Int {
        // Falls back to 0 when there is no pager or its item is negative.
        return viewPager?.currentItem?.takeIf { it >= 0 } ?: 0
    }

    /**
     * Returns false for an index out of range, or when any card of the tab has cardIndex 3 or 1.
     */
    fun isTabSelectable(index: Int): Boolean {
        if (index < 0 || index >= tabItems.size) return false
        val tabItem = tabItems.getOrNull(index) ?: return false

        for (card in tabItem.cardNodes) {
            if (card.cardIndex == 3) return false
        }
        for (card in tabItem.cardNodes) {
            if (card.cardIndex == 1) return false
        }
        return true
    }

    /**
     * Tells the tab at index that its cards appeared sticky with key 1, and tells every other tab
     * they are not sticky.
     */
    fun updateTabSelection(index: Int) {
        tabItems.forEachIndexed { i, node ->
            if (i == index) {
                node.notifyCardAppeared(1, true)
            } else {
                node.notifyCardAppeared(1, false)
            }
        }
    }

    /**
     * Clears sticky and tells the current tab's cards they are no longer sticky.
     */
    override fun onPageChanged(index: Int) {
        sticky = false
        tabItems.getOrNull(getCurrentTabIndex())?.notifyCardAppeared(index, false)
    }

    /**
     * Shows or hides page index's c6g container. When showing, the node's headerView is added only
     * if it is not already a child, and a click listener is set if cachedIndex exists. The
     * container is visible only when it ends up with children.
     */
    fun setTabButtonVisible(index: Int, visible: Boolean) {
        val adapter = pagerAdapter ?: return
        // Example: with 2 pages, index 2 gives 2 < 3 and returns.
        if (adapter.pageViews.size < index + 1) return
        val container = adapter.pageViews.getOrNull(index)?.findViewById<ViewGroup>(R.id.c6g) ?: return
        if (visible) {
            val tabNode = adapter.tabNodes.getOrNull(index)
            if (tabNode != null) {
                val header = tabNode.headerView
                if (header != null && container.indexOfChild(header) == -1) {
                    container.addView(header)
                }
                tabNode.cachedIndex?.let { cachedIndex ->
                    container.setClickListener(TabClickListener(adapter, index, cachedIndex))
                }
            }
            adapter.updateBottomButton(index)
            container.applyVisibility(if (container.childCount > 0) View.VISIBLE else View.GONE)
        } else {
            container.applyVisibility(View.GONE)
        }
    }

    /**
     * isSticky carries the event name registered in layoutView. Enter turns on touch interception
     * and marks the adapter sticky. Exit turns both off and also posts TabVisibilityRunnable on
     * layout. Either way, the current page's bottom button is re-evaluated.
     */
    override fun onRegistryEvent(event: Any, isSticky: String) {
        if (isSticky == "on_tab_sticky_enter") {
            tabIndicator?.touchIntercepting = true
            val currentIndex = getCurrentTabIndex()
            pagerAdapter?.let { adapter ->
                adapter.stickyActive = true
                adapter.updateBottomButton(currentIndex)
            }
        } else if (isSticky == "on_tab_sticky_exit") {
            tabIndicator?.touchIntercepting = false
            val currentIndex = getCurrentTabIndex()
            pagerAdapter?.let { adapter ->
                adapter.stickyActive = false
                adapter.updateBottomButton(currentIndex)
            }
            stickyView?.let { view ->
                view.postOnLayout(TabVisibilityRunnable(this))
            }
        }
    }
}
