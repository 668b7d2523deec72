/*
 * Builds the runtime tree for a mixed page of cards and tab pages and coordinates sizing, tab
 * selection, sticky state and listener dispatch over its children. The host supplies the event
 * centre, the tab experiment service and the sticky switch. dslModel feeds getDefaultTab, whose
 * result is cached and then used both to report the selected tab and to decide which tab's cards
 * onItemBound checks. updateSize pushes viewSize down to each child through computeChildSize.
 * onItemBound forwards bind events to registered listeners, then runs a single card-load check
 * that decides whether sticky behaviour is enabled.
 */
package app.ui

import android.content.Context
import android.util.Size
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixDslModel
import java.util.concurrent.CopyOnWriteArrayList

class MixViewTree(
    val context: Context,
    container: MixPageContainer,
    host: TabHostNode
) : ItemBindListener {

    /**
     * The constructor takes a MixPageContainer and a TabHostNode but keeps them as the wider
     * ViewGroup and MixTreeHost types, so only those APIs are used through these fields.
     */
    val container: ViewGroup = container
    val host: MixTreeHost = host

    val children: MutableList<TreeNodeView> = ArrayList()

    var viewSize: Size = Size(0, 0)

    var dslModel: MixDslModel? = null
    /**
     * The empty node is given the same children list instance, not a separate list.
     */
    val emptyNode = EmptyTreeNode(children)

    /**
     * Each list is created on first access. The field names do not follow the stored types:
     * updateListeners holds TabPageListener and tabListeners holds GameDetailScrollListener.
     * CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove listeners
     * while a dispatch is running.
     */
    val updateListeners by lazy { CopyOnWriteArrayList<TabPageListener>() }
    val eventListeners by lazy { CopyOnWriteArrayList<LiveRoomPageListener>() }
    val pageListeners by lazy { CopyOnWriteArrayList<TabSelectListener>() }
    val tabListeners by lazy { CopyOnWriteArrayList<GameDetailScrollListener>() }
    val layoutListeners by lazy { CopyOnWriteArrayList<ItemBindListener>() }

    fun addItemBindListener(listener: ItemBindListener) {
        layoutListeners.add(listener)
    }

    fun addLiveRoomPageListener(listener: LiveRoomPageListener) {
        eventListeners.add(listener)
    }

    fun addGameDetailScrollListener(listener: GameDetailScrollListener) {
        tabListeners.add(listener)
    }

    fun addTabSelectListener(listener: TabSelectListener) {
        pageListeners.add(listener)
    }

    fun addTabPageListener(listener: TabPageListener) {
        updateListeners.add(listener)
    }

    fun removeItemBindListener(listener: ItemBindListener) {
        layoutListeners.remove(listener)
    }

    fun removeGameDetailScrollListener(listener: GameDetailScrollListener) {
        tabListeners.remove(listener)
    }

    /**
     * These getters return the live backing lists typed as read-only List.
     */
    fun getLiveRoomPageListeners(): List<LiveRoomPageListener> = eventListeners

    fun getTabPageListeners(): List<TabPageListener> = updateListeners

    fun getGameDetailScrollListeners(): List<GameDetailScrollListener> = tabListeners

    fun getTabSelectListeners(): List<TabSelectListener> = pageListeners

    /**
     * Events are sent only when the value changes, so repeated calls with the same flag are
     * ignored.
     */
    fun updateTabSticky(isSticky: Boolean) {
        if (isSticky != sticky) {
            sticky = isSticky
            Logger.i("MixViewTree", "updateTabSticky: $isSticky")
            if (!isSticky) {
                val eventCenter = host.getEventCenter()
                eventCenter.sendEvent(null, "on_tab_sticky_exit")
            } else {
                val eventCenter = host.getEventCenter()
                eventCenter.sendEvent(null, "on_tab_sticky_enter")
            }
        }
    }

    /**
     * When this is true, computeChildSize subtracts TRIGGER_MIN_HEIGHT from the height of tab
     * pages. The change only takes effect on the next updateSize.
     */
    var tabBarVisible: Boolean? = null
    var cachedTabInfo: TabInfo? = null
    var cardLoadDone = false
    var sticky = false

    var scrollListenerPair: Pair<ViewGroup, ViewTreeObserver.OnScrollChangedListener>? = null

    /**
     * Any earlier scroll listener is removed from its view's observer before the new one is
     * registered, so at most one remains attached through this pair.
     */
    fun attachScrollListener(scrollView: ObservableScrollView) {
        scrollListenerPair?.first?.let { prev ->
            scrollListenerPair?.let {
                ViewTreeObserverCompat.removeOnScrollChangedListener(prev.getViewTreeObserver(), it.second)
            }
            scrollListenerPair = null
        }

        val listener = ScrollListener(scrollView, this)
        scrollListenerPair = scrollView to listener
        ViewTreeObserverCompat.addOnScrollChangedListener(scrollView.getViewTreeObserver(), scrollListenerPair?.second)
    }

    /**
     * Only a non-null result is cached. A null result is recomputed on every call, while a found
     * tab is returned unchanged even if dslModel later changes, unless cachedTabInfo is reset. For
     * example, with defaultTab "a" and formatTemplate returning "b", the tab with class "b" is
     * used if it exists, otherwise "a".
     */
    fun getDefaultTab(): TabInfo? {
        val cached = cachedTabInfo
        if (cached != null) return cached

        val currentModel = dslModel
        if (currentModel == null) return null

        val tabInfo = currentModel.tabInfo
        if (tabInfo == null) return null

        if (tabInfo.tabs.isEmpty()) {
            return null
        }

        val tabExpService = host.getTabExpService()
        val tabTrace = tabExpService.formatTemplate(tabInfo.defaultTab, tabInfo.tabs)
        val targetClassName = if (tabInfo.tabs.any { it.tabClass == tabTrace }) {
            tabTrace
        } else {
            tabInfo.defaultTab
        }

        val matchingTab = tabInfo.tabs.find { it.tabClass == targetClassName }
        val result = matchingTab?.let { 
            // This builds TabInfo from it.LIZ, whereas getTabAt passes the list index.
            TabInfo(it.LIZ, it.tabName ?: "", it.tabClass ?: "")
        }
        cachedTabInfo = result
        return result
    }

    /**
     * viewSize must be assigned before the loop because computeChildSize reads it.
     */
    fun updateSize(newSize: Size) {
        viewSize = newSize
        
        children.forEach { child ->
            val childSize = computeChildSize(child)
            child.size = childSize
        }
    }

    /**
     * Only the first MixTabComponent child is searched, and the search stops at the first matching
     * tab. If that tab is already current, nothing happens and no event is sent. The jump event is
     * sent only when the page actually changes and forceLoad is true.
     */
    fun selectTabByClass(tabTrace: String, forceLoad: Boolean) {
        val activeTabNode = children.filterIsInstance<MixTabComponent>().firstOrNull()
        activeTabNode?.tabItems?.forEachIndexed { index, tabItem ->
            if (tabItem.tabModel.tabClass == tabTrace) {
                if (index >= 0 && activeTabNode.viewPager?.getCurrentItem() != index) {
                    activeTabNode.viewPager?.setCurrentItem(index)
                    if (forceLoad) {
                        val eventCenter = activeTabNode.host.getEventCenter()
                        eventCenter.sendEvent(null, "__mix_base_jump_tab_by_class")
                    }
                }
                return
            }
        }
    }

    /**
     * A null tab component, index or tab model each yields null.
     */
    fun getSelectedTab(): TabInfo? {
        val activeTabNode = children.filterIsInstance<MixTabComponent>().firstOrNull()
        val currentTabIdx = activeTabNode?.getCurrentTabIndex() ?: return null

        val targetTab = activeTabNode.tabItems.getOrNull(currentTabIdx)
        return targetTab?.tabModel?.let { tab ->
            TabInfo(tab.LIZ, tab.tabName ?: "", tab.tabClass ?: "")
        }
    }

    fun getTabAt(index: Int): TabInfo? {
        val activeTabNode = children.filterIsInstance<MixTabComponent>().firstOrNull()
        val tabTrace = activeTabNode?.tabItems?.getOrNull(index) ?: return null
        val tab = tabTrace.tabModel ?: return null
        val result = TabInfo(index, tab.tabName ?: "", tab.tabClass ?: "")
        return result
    }

    fun getTabChildren(index: Int): List<MixPageCard>? {
        val activeTabNode = children.filterIsInstance<MixTabComponent>().firstOrNull()
        val targetTab = activeTabNode?.tabItems?.getOrNull(index) ?: return null

        return targetTab.cardNodes
    }

    /**
     * 计算子节点的尺寸
     */
    fun computeChildSize(child: TreeNodeView): Size {
        // With viewSize 1080×1920 and the tab bar visible, a card under a TabTreeNode gets
        // 1080×(1920−TRIGGER_MIN_HEIGHT). A card under an EmptyTreeNode gets the full 1080×1920,
        // and any other parent gives 0×0.
        return if (child is MixPageCard) {
            when (child.parent) {
                is TabTreeNode -> {
                    Size(
                        viewSize.width,
                        viewSize.height - (if (tabBarVisible == true) TriggerDimens.TRIGGER_MIN_HEIGHT else 0).toInt()
                    )
                }
                is EmptyTreeNode -> viewSize
                else -> Size(0, 0)
            }
        } else if (child is TabTreeNode) {
            Size(
                viewSize.width,
                viewSize.height - (if (tabBarVisible == true) TriggerDimens.TRIGGER_MIN_HEIGHT else 0).toInt()
            )
        } else if (child is MixTabComponent) {
            viewSize
        } else {
            Size(0, 0)
        }
    }

    /**
     * Listeners are notified on every bind, before the one-time check.
     */
    override fun onItemBound(item: MixPageCard?, status: Int) {
        layoutListeners.forEach { it.onItemBound(item, status) }
        
        if (!cardLoadDone) {
            val isSuccess = BooleanHolder()
            isSuccess.element = true
            // Checks the root cards and the cards of the default tab; a failed check leaves cardLoadDone unset
            val cardChecker = CardLoadChecker(isSuccess)

            val selectedTab = getDefaultTab()

            for (node in children) {
                if (node is MixPageCard) {
                    if (!cardChecker.invoke(node)) {
                        return
                    }
                } else if (node is MixTabComponent) {
                    // Cards in tabs other than the default tab are not checked.
                    for (tabItem in node.tabItems) {
                        if (tabItem.tabModel.tabClass == selectedTab?.tabClass) {
                            for (card in tabItem.cardNodes) {
                                if (!cardChecker.invoke(card)) {
                                    return
                                }
                            }
                        }
                    }
                }
            }

            if (!isSuccess.element) {
                MixLoadTraceReporter.reportError(host, 1002, "card load fail")
            }
            
            // Once this is set, later binds only forward to listeners, and the sticky switch is
            // set only this once.
            cardLoadDone = true
            host.setStickyEnabled(isSuccess.element)
        }
    }
}
