/*
 * Hosts one tab's feed as a nested list inside an outer RecyclerView item. Construction installs
 * the layout manager, the hybrid adapter and the item decoration. In pad mode it also keeps the
 * column count in step with the screen size. loadState moves from 0 to 1 in bindInitialData, which
 * shows the cards of currentTab and registers a tab listener once. It moves to 2 in onActivated,
 * and only then does loadMoreIfNeeded dispatch fetch requests through the data center. currentTab
 * must be assigned before bindInitialData, loadMore or updateItems runs.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.layoutmanager.ECMMKLayoutManager
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.vo.item.ECMixMallPadStyleItemBean
import com.ss.android.ugc.aweme.ecommerce.pad.IEcMallPadService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

public class MixMallSectionViewHolder(
    public val recyclerView: MixMallRecyclerView2,
    public val containerController: MixMallContext,
    public val tabContent: TabContentViewObject?
) : RecyclerView.ViewHolder(recyclerView) {
    // 0: not bound yet, 1: data bound, 2: active
    public var loadState: Int = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; updateItems
     * compares against it by reference.
     */
    public lateinit var currentTab: MixMallTab
    /**
     * Keeps bindInitialData from registering a second tab listener for this holder.
     */
    public var listenerAdded: Boolean = false
    public val stickyViewLazy: Lazy<StickyRecyclerView?> = lazy { StickyRecyclerView(recyclerView.context) }
    public val adapterLazy: Lazy<ECHybridAdapter> = lazy { ECHybridAdapter(containerController) }
    /**
     * Receives each new card list in updateItems and drives DiffUtil on partial refreshes.
     */
    public val diffCallback: ItemDiffCallback10<MixMallItem> = ItemDiffCallback10(0)

    init {
        recyclerView.layoutManager = ECMMKLayoutManager(recyclerView)
        // Reading the adapter here creates the lazy instance at construction time, so later
        // getHybridAdapter calls return this same adapter.
        recyclerView.adapter = getHybridAdapter()
        recyclerView.addItemDecoration(FeedItemDecoration(true))
        val service = pluggableSpi(IEcMallPadService::class.java)
        if (service != null && service.isPadMode()) {
            updateSpanCount()
            containerController.getDataCenter().addScreenSizeListener { updateSpanCount() }
        }
    }

    /**
     * A no-op listener; onActivated attaches it to the list and to the sticky view.
     */
    public val scrollListener: ((Int, Int) -> Unit)? = { _, _ -> }

    /**
     * Every attached child must be a MixMallItemViewHolder, or the cast throws ClassCastException;
     * setting state 2 is what enables loadMoreIfNeeded.
     */
    public fun onActivated() {
        val listener = scrollListener
        if (listener != null) {
            recyclerView.scrollListeners?.add(listener)
            stickyViewLazy.value?.scrollListeners?.add(listener)
        }
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            (recyclerView.getChildViewHolder(child) as MixMallItemViewHolder).onContainerActivated()
        }
        loadState = 2
    }

    public fun getHybridAdapter(): ECHybridAdapter {
        return adapterLazy.value
    }

    public fun updateSpanCount() {
        // Column rules come from the feed section of the first tab, else a default set by screen width in dp
        val styleItems: List<ECMixMallPadStyleItemBean> = tabContent?.tabs
            ?.takeIf { it.size > 0 }
            ?.let { ListProtector.get(it, 0) }
            ?.sections
            ?.firstOrNull { it.id == "tab_feed_section_0_2" }
            ?.styleItems
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(
                ECMixMallPadStyleItemBean(0, 599, 2),
                ECMixMallPadStyleItemBean(600, 1023, 4),
                ECMixMallPadStyleItemBean(1024, 1365, 5),
                ECMixMallPadStyleItemBean(1366, null, 6)
            )
        val context = recyclerView.context
        // Converts pixels to dp and rounds to nearest, for example 2560 px at density 2.0 gives
        // 1280 dp, which with the default rules matches 1024 to 1365 and yields 5 columns.
        val screenWidthDp = (ScreenUtils.getScreenWidth(recyclerView.context) / context.resources.displayMetrics.density + 0.5f).toInt()
        val matchedBean = styleItems.firstOrNull { bean ->
            screenWidthDp >= bean.screen_min_width && screenWidthDp <= (bean.screen_max_width ?: 100000)
        }
        val column = matchedBean?.column ?: 2
        val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager
        val currentSpanCount = manager?.spanCount ?: 0
        // The layout only changes when the count differs; if the manager is not a
        // StaggeredGridLayoutManager, the safe calls skip the update.
        if (column != currentSpanCount) {
            manager?.spanCount = column
            recyclerView.invalidateItemDecorations()
        }
    }

    public fun bindInitialData() {
        // Runs only from state 0, so repeated binds do nothing.
        if (loadState != 0) {
            return
        }
        loadState = 1
        updateItems(currentTab, true)
        val tab = currentTab
        if (!listenerAdded) {
            listenerAdded = true
            containerController.getDataCenter().registerTabListener(tab.tabKey, TabDataListener(this))
        }
    }

    public fun loadMore(reason: String?) {
        val tab = currentTab
        // A null hasMore counts as more to load; isLoading blocks repeat requests and is set to
        // true below, but it is not cleared in this class.
        if (tab.hasMore != false && !tab.isLoading) {
            val isFirstChunk = tab.chunkType == ChunkType.FIRST_CHUNK.value
            // The first chunk waits until the first screen is ready, then clears chunkType so
            // later calls skip this check.
            if (isFirstChunk) {
                if (!containerController.getDataCenter().isFirstScreenReady()) {
                    return
                }
                tab.chunkType = null
            }
            val loadMoreItem = getHybridAdapter().items.lastOrNull() as? LoadMoreItem
            if (loadMoreItem != null) {
                // Footer status is 0 when the tab holds exactly one card and 1 otherwise; the
                // notify is skipped while the list is computing layout.
                if (tab.cards.size == 1) {
                    loadMoreItem.status = 0
                } else {
                    loadMoreItem.status = 1
                }
                if (!recyclerView.isComputingLayout) {
                    getHybridAdapter().notifyItemChanged(getHybridAdapter().items.lastIndex)
                }
            }
            tab.isLoading = true
            val service = containerController.getServiceCenter().getService(FeedParamsService::class.java)
            var requestParams: Map<String, Any?>? = service?.getRequestParams(bindingAdapterPosition)
            val bffPageTab = containerController.getGlobalContext().getData("bff_page_tab", DataSource6.NATIVE, emptyMap())
            val isBffPageTab = (bffPageTab as? Boolean) == true
            if (requestParams != null) {
                // Copies the service map before adding bff_page_tab; it is true only when the
                // global value is the Boolean true.
                val copiedParams = LinkedHashMap<String, Any?>(requestParams)
                requestParams = copiedParams
                copiedParams["bff_page_tab"] = isBffPageTab
            }
            val extraParams = mapOf("feed_tab_index" to bindingAdapterPosition)
            containerController.getDataCenter().dispatch(
                FetchAction(
                    itemView.context,
                    MixMallRequest(
                        tab.tabKey, tab.tag, tab.title, "fetch", reason, null, requestParams, extraParams,
                        System.currentTimeMillis(), null, false, 61720
                    )
                )
            )
        }
    }

    public fun loadMoreIfNeeded(position: Int, reason: String?) {
        if (loadState != 2) {
            return
        }
        // A position of -1 loads at once, without the threshold check.
        if (position == -1) {
            loadMore(reason)
            return
        }
        // For example, 20 items and position 15 give 20 - 15 - 1 - 1 = 3, which triggers a load
        // when the threshold is 4.
        val remaining = getHybridAdapter().itemCount - position - 1 - 1
        if (remaining < LoadMoreSettings.getConfig().loadmoreThreshold) {
            loadMore(reason)
        }
    }

    public fun updateItems(tab: MixMallTab, fullRefresh: Boolean) {
        // Updates for a tab other than the bound one are ignored by identity.
        if (tab !== currentTab) {
            return
        }
        val adapter = recyclerView.adapter
        if (adapter is ECHybridAdapter) {
            val cards = tab.cards
            adapter.items = cards
            diffCallback.setNewList(cards)
            // Partial refreshes diff the list with move detection after the adapter already holds
            // the new cards; full refreshes redraw everything.
            if (!fullRefresh) {
                DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(getHybridAdapter())
                return
            }
            getHybridAdapter().notifyDataSetChanged()
        }
    }
}
