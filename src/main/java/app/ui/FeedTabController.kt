/*
 * Keeps the mix mall page state and folds incoming results into it: full page responses, appended
 * or removed items, load-more pages, partial refreshes and load-more failures. Most mutators find
 * the target tab in currentState, trying the tab list first and the default tab as fallback, then
 * assign a fresh items list and invoke the listeners registered under that tab id. updatePage is
 * the central path. It swaps in the new page, clears or reseeds the exposure caches, and adds a
 * load-more footer to each tab. On first_fetch or prefetch_cache it also crops the selected tab to
 * a first screen and keeps the full list in cropData so resetCropData can put it back. Page events
 * reach it through eventFlow, collected in viewModelScope.
 */
package app.ui

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.k
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKViewModel
import kotlin.math.min

/**
 * Holds the mix mall page state and applies fetched, cached and paged tab data,
 * notifying the registered tab, section and state listeners.
 */
class FeedTabController(
    val host: ContainerSession,
    val viewModel: ECMMKViewModel,
    val tabListeners: Map<String, List<(MixMallTab, MixMallRequest?) -> Unit>>,
    val sectionListeners: List<(CardSection, MixMallRequest?) -> Unit>,
    val stateListeners: List<(MixPageData) -> Unit>
) {

    /**
     * Volatile so a write from another thread is seen here; updatePage checks it for non-null on a
     * first_fetch before restoring cropped items.
     */
    @Volatile
    var pendingState: MixPageData? = null
    /**
     * The full item list and pending state saved when updatePage cropped the selected tab;
     * resetCropData writes them back, and each updatePage overwrites it, with null for triggers
     * other than first_fetch and prefetch_cache.
     */
    var cropData: MallPageItems? = null
    /**
     * The page snapshot every lookup reads; updatePage replaces it as a whole, while the other
     * methods mutate tabs inside it in place.
     */
    var currentState: MixPageData = MixPageData()
    /**
     * Events pushed here are handled by the UpdatePageCoroutine that init attaches.
     */
    val eventFlow: EventFlow<Any> = ChannelFactory.create(0, 0, null, 7)
    /**
     * Delay handed to ScheduledExecutor before the second first-screen check in scheduleRefresh.
     */
    val refreshDelay: Lazy<Long> = lazy { 220L }
    /**
     * When true, prefetch_cache crops the selected tab to at most feedFirstStepItemCount items.
     */
    val filterEnabled: Lazy<Boolean> = lazy { true }
    /**
     * During that crop, drops unnamed items and items whose itemsInfo entry carries a config.
     */
    val skipDisabledItems: Lazy<Boolean> = lazy { true }

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        FlowLaunchers.launchIn(
            OnEachFlow(UpdatePageCoroutine(this, null), eventFlow),
            viewModel.viewModelScope
        )

        val enableFeedDynamicHeight = ConfigHolder.config.enableFeedDynamicHeight
        // Only the value 2 enables this, and then every scroll of the feed body re-runs the
        // first-screen check.
        if (enableFeedDynamicHeight != null && enableFeedDynamicHeight == 2) {
            viewModel.container?.config?.feedBody?.getBodyList()?.addScrollListener {
                notifyFirstScreenReady()
            }
        }
    }

    fun handleLoadEvent(event: BaseLoadEvent) {
        // Returns at once; LoadEventCoroutine does the work in viewModelScope.
        CoroutineLauncher.launch(
            viewModel.viewModelScope, null, null,
            LoadEventCoroutine(this, event, null), 3
        )
    }

    fun appendItems(items: ItemsLoadedEvent) {
        val state = currentState
        // With a tab id, a page without tab content makes this a no-op; a null tab id targets the
        // default tab.
        val tab = if (items.request.tabId != null) {
            val tabItems = state.tabContent?.tabItems ?: return
            tabItems.firstOrNull { it.tabId == items.request.tabId }
        } else {
            state.defaultTab
        }
        if (tab != null) {
            val merged = ArrayList(tab.items)
            // Each new item picks up its itemInfo by itemName from the current page's itemsInfo
            // map, or null if it has no entry.
            for (item in items.items) {
                item.itemInfo = currentState.itemsInfo?.get(item.itemName)
            }

            // Clamped to the list end: insertIndex 10 with 6 existing items inserts at 6, which
            // appends.
            val index = items.insertIndex.coerceAtMost(merged.size)
            merged.addAll(index, items.items)
            // A new list is assigned, so the tab's previous list object is left unchanged.
            tab.items = merged
            updateItemOrder(tab)
            tabListeners[tab.tabId]?.forEach { it(tab, items.request) }
            // Exposure is recorded with LOAD_MORE for the new items only.
            MallExposureParams.updateExposure(LoadType.LOAD_MORE, items.request.tabId, items.items)
        }
    }

    fun removeItems(data: ItemIdsEvent) {
        if (data.itemIds.isEmpty()) return
        // findTab sends a null or "default_tab_id" request to the default tab; an unknown id ends
        // the call.
        val tab = findTab(data.request.tabId) ?: return
        val removedItems = ArrayList(tab.items)
        for (itemId in data.itemIds) {
            // Removes every item with the matching name, so duplicates go too; ids with no match
            // are ignored.
            removedItems.removeAll { it.itemName == itemId }
        }
        tab.items = removedItems
        updateItemOrder(tab)
        tabListeners[tab.tabId]?.forEach { it(tab, data.request) }
    }

    /**
     * Appends a loaded page to its tab, or replaces the tab when its template key changed.
     */
    fun mergeTabData(event: DataResponseEvent) {
        val newTab = event.tab
        val state = currentState
        val tabItems = state.tabContent?.tabItems
        val targetTab = if (tabItems != null) {
            tabItems.firstOrNull { it.tabId == event.request.tabId }
        } else {
            state.defaultTab
        }
        if (targetTab == null) return

        // A target with an empty template key never gets replaced; only a non-empty key that
        // differs from the new one triggers replacement.
        if (!TextUtils.isEmpty(targetTab.templateKey) && newTab.templateKey != targetTab.templateKey) {
            TabDataHelper.replaceTab(event.page, targetTab, newTab)
            TabDataHelper.report(TabUpdateType.REPLACED, event.request)
        } else {
            val mergedItems = ArrayList(targetTab.items)
            // The footer is stripped first so it cannot end up in the middle; it is re-added at
            // the end below only if one was present.
            val hadLoadMoreItem = mergedItems.removeAll { it is LoadMoreItem }
            for (item in newTab.items) {
                // Re-points each new item's owner at the existing tab object that is kept, not at
                // the incoming tab.
                item.itemState.owner.tab = targetTab
            }
            mergedItems.addAll(newTab.items)
            targetTab.items = mergedItems
            // Runs before the footer is re-added, so the footer gets no item_order.
            updateItemOrder(targetTab)
            targetTab.cursor = newTab.cursor
            targetTab.hasMore = newTab.hasMore
            targetTab.templateKey = newTab.templateKey
            targetTab.pagingExtra = newTab.pagingExtra
            // applyResult is called after cursor and hasMore are copied, and the footer goes into
            // mergedItems, which is the list now assigned to the tab.
            if (hadLoadMoreItem) {
                val loadMoreItem = LoadMoreItem(0)
                loadMoreItem.applyResult(targetTab)
                mergedItems.add(loadMoreItem)
            }
        }
        tabListeners[targetTab.tabId]?.forEach { it(targetTab, event.request) }
    }

    fun resetCropData(request: MixMallRequest?) {
        // Only the start of a perf span is logged here; updatePage, which calls this, logs the
        // end.
        PerfLogger.logStart()

        // No-op when nothing was cropped or the saved list is null; cropData is not cleared, so a
        // second call restores again.
        cropData?.let { crop ->
            if (crop.items != null) {
                val content = currentState.tabContent
                val tabItems = content?.tabItems
                val tab = if (tabItems != null) ListProtector.get(tabItems, content.selectedIndex) else null
                tab?.items = cropData?.items ?: ArrayList()
                // Set even when no selected tab can be found.
                currentState.pendingState = cropData?.pendingState
                tab?.also {
                    tabListeners[it.tabId]?.forEach { listener -> listener.invoke(tab, request) }
                }
            }
        }
    }

    fun updatePage(event: ResponseFlagEvent) {
        // The previous page is kept to compare the bff_page_tab flag and to carry over
        // already-loaded tabs.
        val data: MixPageData = currentState
        currentState = event.page
        // currentState is already the new page here, so the saved full list is written into the
        // newly received page's selected tab.
        if (pendingState != null && event.request.trigger == "first_fetch") {

            resetCropData(event.request)
        }
        val page = event.page
        val headerPage = page.sticky
        // Without a default tab the new state stays installed, but no listener is told.
        val fallbackTab = page.defaultTab ?: return

        val content = currentState.tabContent
        // With no tab content, only the default tab gets a load-more footer.
        val tabs =
            content?.tabItems ?:
            mutableListOf<MixMallTab>(fallbackTab)
        val pageItemListMap: MutableMap<String?, MixMallTab?> = HashMap<String?, MixMallTab?>()
        // A missing or non-Boolean flag counts as false; old true and new missing makes mmkv true.
        val oldAb = data.extraParams?.get("bff_page_tab") as? Boolean == true
        val newAb = currentState.extraParams?.get("bff_page_tab") as? Boolean == true
        val mmkv = if (oldAb == newAb) {
             false
        } else {
             true
        }
        // A cached response or a flag flip wipes all exposure caches; otherwise previous
        // non-selected tabs that already had items are kept by tab id to carry over.
        if (event.request.isCached || mmkv) {
            synchronized(MallExposureParams.exposureCache) {
                MallExposureParams.exposureCache.entries.clear()
            }
            MallExposureParams.cacheByKey.clear()
        } else if (content != null) {
            // The selected tab comes from the new content, so the selected tab itself is never
            // carried over and always takes the new data.
            val selectedTab = ListProtector.get(content.tabItems, content.selectedIndex)
            data.tabContent?.tabItems
                ?.filter { it.tabId != selectedTab.tabId }
                ?.filter { it.items.isNotEmpty() }
                ?.map { it.tabId to it }
                ?.toMap(pageItemListMap)
        }
        // Except for prefetch_cache, exposure is reset and then reseeded from the "operation" item
        // of the default tab, V1 from exposureList and V2 from playList, before the requested
        // tab's REFRESH exposure.
        if (event.request.trigger != "prefetch_cache") {
            val operation =
                currentState.defaultTab?.items?.firstOrNull { it.itemName == "operation" }
            MallExposureParams.exposureCache.reset()
            operation?.itemState?.let { state ->
                state.exposureList?.let {
                    MallExposureParams.updateOperationExposure(
                        ApiVersion.V1,
                        it
                    )
                }
                state.playList?.let {
                    MallExposureParams.updateOperationExposure(
                        ApiVersion.V2,
                        it
                    )
                }
            }
            val request = event.request
            val tab = findTab(request.tabId)
            MallExposureParams.updateExposure(LoadType.REFRESH, request.tabId, tab?.items)
        }

        for ((index, tab) in tabs.withIndex()) {
            val pageTab =
                pageItemListMap[tab.tabId]
            // A tab gets a fresh footer when no earlier version was kept for it, or when the set
            // call returns null.
            if (pageTab == null || ListProtector.set(
                    tabs,
                    index,
                    pageTab
                ) == null
            ) {
                val items = ArrayList(tab.items)

                val loadMoreItem = LoadMoreItem(0)
                loadMoreItem.applyResult(tab)
                items.add(loadMoreItem)
                tab.items = items
            }
        }

        // Cropping happens only on first_fetch while the lazy loader is not ready, or on
        // prefetch_cache; any other trigger leaves cropData null.
        val crop: MallPageItems? = if (event.request.trigger == "first_fetch") {
            val loader = viewModel.container
            if (loader?.lazyLoader?.ready == true) {

                null
            } else {

                RefreshStateHolder.record(CacheHitType.SECOND_REFRESH_RENDER)
                doCropFetchData(currentState)
            }
        } else if (event.request.trigger == "prefetch_cache") {
            RefreshStateHolder.record(CacheHitType.FIRST_REFRESH_CACHE)

            // The pending state is taken before it is cleared, so it travels in cropData.
            val pendingState = currentState.pendingState
            var currentTab: MixMallTab? = null
            currentState.pendingState = null
            val tabBarMaxCount = MixMallLoadConfigs.loadConfig().cacheTabBarMaxCount ?: 5
            val firstStepItemCount = MixMallLoadConfigs.loadConfig().feedFirstStepItemCount ?: 4
            currentState.tabBarItem?.tabItem?.also { tab ->
                val data = tab.data
                // Caps the tab bar at tabBarMaxCount, where a negative cap disables it: 8 entries
                // with cap 5 keeps the first 5.
                tab.data =
                    data?.takeIf { size -> tabBarMaxCount >= 0 && size.size > tabBarMaxCount }
                        ?.let { data ->
                             data.take(tabBarMaxCount)
                    } ?: data
            }
            val tabContent = currentState.tabContent
            val fullItems: List<MixMallItem> = if (tabContent != null) {
                // The same cap applies to the tab list, which is then copied into a new ArrayList;
                // the selected tab is looked up with getOrNull, so an out-of-range index crops
                // nothing.
                val tabItems =
                    tabContent.tabItems?.let { tabList ->
                        if (tabBarMaxCount < 0 || tabList.size <= tabBarMaxCount) return@let tabList
                        return@let tabList.take(tabBarMaxCount)
                    }

                tabContent.tabItems =
                    if (tabItems == null) ArrayList() else ArrayList(tabItems)
                currentTab = tabContent.tabItems?.getOrNull(tabContent.selectedIndex)
                currentTab?.items ?: emptyList()
            } else {
                emptyList()
            }
            // Walks fullItems until cacheData reaches firstStepItemCount. Example with default 4,
            // names a to f and b having a config: keeps a, c, d, e.
            if (filterEnabled.value) {
                val cacheData = ArrayList<MixMallItem>()
                val size = fullItems.size
                for (i in 0..<size) {
                    val itemName = ListProtector.get(fullItems, i).itemName
                    if (skipDisabledItems.value) {
                        // With skipDisabledItems set, an item with a null name is never kept; with
                        // no itemsInfo map every named item is kept.
                        if (itemName != null) {
                            val itemsInfo = currentState.itemsInfo
                            if (itemsInfo != null) {
                                val info = itemsInfo[itemName]
                                if (info == null || info.config == null) {
                                    cacheData.add(ListProtector.get(fullItems, i))
                                }
                            } else {
                                cacheData.add(ListProtector.get(fullItems, i))
                            }
                        }
                    } else {
                        cacheData.add(ListProtector.get(fullItems, i))
                    }
                    if (cacheData.size >= firstStepItemCount) break
                }
                // When filterEnabled is false the tab keeps all its items, but fullItems is still
                // saved below.
                currentTab?.items = cacheData
            }

            PerfLogger.logPerf(
                "wyxxxxxxxxx",
                "doCropCacheData: fullItemList.size: ${fullItems.size}"
            )

            MallPageItems(fullItems, pendingState)
        } else {
            null
        }
        cropData = crop

        // The page's extra JSON gets two flags and is published to the global context as
        // "ab_params"; each extraParams entry is published under its own key.
        val jsonObject = currentState.extraJson
        if (jsonObject != null) {
            jsonObject.put("ec_mix_mall_enable_native_generate_behavior_params", true)
            jsonObject.put("ec_mall_auto_refresh", MallConfig.autoRefresh.value)
            PerfLogger.logPerf("AbParams", "mergeAbParams=$jsonObject")

            viewModel.globalContext
                ?.put("ab_params", jsonObject, DataSource.NATIVE, emptyMap())
        }
        currentState.extraParams?.forEach { (key, value) ->
            viewModel.globalContext
                ?.put(key, value, DataSource.NATIVE, emptyMap())
        }

        // Order of notification: state listeners, then header section listeners, then default-tab
        // listeners.
        stateListeners.forEach { it(currentState) }

        if (headerPage != null) {
            sectionListeners.forEach { it(headerPage, event.request) }
        }
        // The flag flip is reported to the default-tab listeners through hasError on the request.
        if (mmkv) {
            event.request.hasError = true
        }
        // Only listeners under "default_tab_id" are called here, with the default tab; other tabs
        // are not notified by this method.
        tabListeners["default_tab_id"]?.forEach { it(fallbackTab, event.request) }
        PerfLogger.logEnd()
    }

    /**
     * Handle server-side load-more failure.
     * Set the load-more item state to FAILED on the requested tab.
     */
    fun loadMoreFailed(job: LoadSkippedEvent) {
        val sticky =
            currentState

        val tabItems = sticky.tabContent?.tabItems
        val targetTab = if (tabItems != null) {
            tabItems.firstOrNull { it.tabId == job.request.tabId }
        } else {
            sticky.defaultTab
        }

        if (targetTab == null) {
            return
        }

        // Only a trailing footer is marked; listeners are called even when there is none.
        val lastItem = targetTab.items.lastOrNull()
        if (lastItem is LoadMoreItem) {
            lastItem.loadState = 2
        }

        tabListeners[targetTab.tabId]?.forEach { listener ->
            listener.invoke(targetTab, job.request)
        }
    }

    /**
     * Replaces the selected tab's items with those of the refreshed page.
     */
    fun refreshCurrentTab(event: PartialResponseEvent) {
        val newState = event.page
        // Does nothing unless both the current and the new selected tab exist and have items, so
        // an empty refresh keeps the old list.
        val content = currentState.tabContent ?: return
        val tabItems = content.tabItems ?: return
        val currentTab = tabItems.getOrNull(content.selectedIndex)
        if (currentTab == null || currentTab.items.isEmpty()) return
        val newContent = newState.tabContent ?: return
        val newTabItems = newContent.tabItems ?: return
        val newTab = newTabItems.getOrNull(newContent.selectedIndex)
        if (newTab == null || newTab.items.isEmpty()) return

        if (!TextUtils.isEmpty(currentTab.templateKey) && newTab.templateKey != currentTab.templateKey) {
            TabDataHelper.replaceTab(event.page, currentTab, newTab)
            TabDataHelper.report(TabUpdateType.REPLACED, event.request)
        } else {
            // Takes the new tab's list without renumbering item orders, and drops any cached
            // response.
            currentTab.items = newTab.items
            currentTab.cachedResponse = null
        }
        MallExposureParams.updateExposure(LoadType.REFRESH, event.request.tabId, currentTab.items)
        tabListeners[currentTab.tabId]?.forEach { it(currentTab, event.request) }
    }

    fun doCropFetchData(page: MixPageData): MallPageItems? {
        // A page with a sourceTag is not cropped, and the caller then stores null in cropData.
        val completed = page.sourceTag != null
        if (completed) return null

        val content = page.tabContent
        val tabItems = content?.tabItems
        val activeTab = if (tabItems != null) ListProtector.get(tabItems, content.selectedIndex) else null
        val fullItems = activeTab?.items
        var items = fullItems
        val container = viewModel.container

        val flag = container?.globalContext?.get("bff_page_tab", DataSource.NATIVE, emptyMap())

        // Limit is 5 when the global context holds bff_page_tab equal to true, else 4: 9 items
        // with the flag missing keeps 4.
        val limit = if ((flag == true)) 5 else 4
        if (items != null) {
             if (items.size > limit) {
                 items = items.take(limit)
            }
        }

        if (activeTab != null) {
            // A tab with a null list gets an empty one; the uncropped list is returned for later
            // restore.
            activeTab.items = items ?: ArrayList()
        }

        PerfLogger.logPerf(
            "wyxxxxxxxxx",
            "doCropFetchData: fullItemList.size: ${fullItems?.size}"
        )

        return MallPageItems(fullItems, page.pendingState)
    }

    fun findTab(tabId: String?): MixMallTab? {
        val sticky =
            currentState
        // A null id or "default_tab_id" means the default tab; any other id is searched only in
        // the tab list, with no fallback.
        if (tabId != null && tabId != "default_tab_id") {
            return sticky.tabContent?.tabItems?.firstOrNull { it.tabId == tabId }
        }
        val holder =
            sticky
        return holder.defaultTab
    }

    fun scheduleRefresh(source: FetchType) {

        val phase = ConfigHolder.isEnabled()
        // When enabled, the check runs once right away and again after refreshDelay.
        if (phase) {

            notifyFirstScreenReady()
        }
        host.metrics.refreshSource = source
        ScheduledExecutor.schedule(refreshDelay.value) {
            notifyFirstScreenReady()
        }
    }

    fun notifyFirstScreenReady() {
        val content = currentState.tabContent
        val tabItems = content?.tabItems
        val currentTab = if (tabItems != null) ListProtector.get(tabItems, content.selectedIndex) else null

        val cacheCount: Int = MixMallLoadConfigs.loadConfig().feedFirstStepItemCount ?: 4

        if (currentTab?.items != null) {
            // Looks at the last item of the first screen: count 4 with 10 items gives index 3; 2
            // items give 1; 0 items give -1, which getOrNull maps to null and ends the call.
            val index = min(
                cacheCount - 1,
                currentTab.items.size - 1
            )

            val item =
                currentTab.items.getOrNull(index)
            // Listeners are called, with a null request, only when that item is disposed.
            if (item?.isDisposed != true) {
                return
            }
            tabListeners[currentTab.tabId]?.forEach { it(currentTab, null) }
        }
    }

    fun sendRequest(event: ResponseFlagEvent, metrics: LoadMetrics) {

        val headerPage = event.page.sticky
        val headerParams = headerPage?.items
        val defaultTab = event.page.defaultTab
        val defaultTabItems = defaultTab?.items
        val content = event.page.tabContent
        val selected = content?.tabItems
        val activeTabItems = selected?.let {
            ListProtector.get(it, content.selectedIndex)
        }

        // Sticky header items form the top list; the default tab's items followed by the selected
        // tab's items form the bottom list.
        val topItems = ArrayList<MixMallItem>()
        val bottomItems = ArrayList<MixMallItem>()
        if (headerParams != null) {
            topItems.addAll(headerParams)
        }
        if (defaultTabItems != null) {
            bottomItems.addAll(defaultTabItems)
        }
        if (activeTabItems?.items != null) {
            bottomItems.addAll(activeTabItems.items)
        }

        if (event.request.trigger == "prefetch_cache") {

            // A cached page records its title as sessionId; a first fetch records it as bizType.
            metrics.sessionId = event.page.title
            viewModel.XF2(
                FetchRequest(FetchType.CACHE, topItems, bottomItems, 24),
                metrics
            )
            return
        }

        if (event.request.trigger == "first_fetch") {
            val loader = viewModel.container
            // A first fetch sends nothing while the lazy loader is ready.
            if (loader?.lazyLoader?.ready == true) {

                return
            }
            metrics.bizType = event.page.title
            viewModel.XF2(
                FetchRequest(
                    FetchType.FETCH,
                    topItems,
                    bottomItems,
                    event.page.sourceTag,
                    event.page.timestamp
                ),
                metrics
            )
            return
        }
        viewModel.XF2(
            FetchRequest(
                FetchType.OTHER,
                topItems,
                bottomItems,
                event.page.sourceTag,
                event.page.timestamp
            ),
            metrics
        )
    }

    fun requestFetch(event: ResponseFlagEvent) {
        // Only the fetch type varies with the trigger; anything that is neither prefetch_cache nor
        // first_fetch maps to OTHER.
        if (event.request.trigger == "prefetch_cache") {
            viewModel.TF2(FetchRequest(FetchType.CACHE, null, null, 30))
        } else if (event.request.trigger == "first_fetch") {
            viewModel.TF2(FetchRequest(FetchType.FETCH, null, null, 30))
        } else {
             viewModel.TF2(FetchRequest(FetchType.OTHER, null, null, 30))
        }
    }

    /**
     * Reports the load-more result on a background dispatcher unless skipped.
     */
    fun launchLoadMoreState(
        success: Boolean,
        event: BaseLoadEvent,
        result: Boolean
    ) {
        // Nothing is launched when result is true; otherwise success is forwarded to
        // ECMMKRefreshFinishCoroutine on the background dispatcher.
        if (!result) {

            CoroutineLauncher.launch(
                viewModel.viewModelScope,
                CoroutineDispatchers.background, null,
                ECMMKRefreshFinishCoroutine(success, this, event, null), 2
            )
        }
    }

    /**
     * Sends ec_mix_mall_loadmore_api_success for successful responses (unless
     * enableNoLoadMoreEvent is set) and ec_mix_mall_loadmore_state_change when
     * the event carries a tab id.
     */
    fun reportEvent(success: Boolean, event: BaseLoadEvent) {
        // API success event sent only when enableNoLoadMoreEvent == false.
        if (success && !MixMallUIContext.config.enableNoLoadMoreEvent) {
            val eventCenter = viewModel.container?.eventCenter
            if (eventCenter != null) {
                if (event is DataResponseEvent) {
                    val payload = LinkedHashMap<String, Any?>()
                    // Payload keys are filled only when present: data converted to a Map by the
                    // shared Gson, message, code and chunk_index as an Int; a null tab id is sent
                    // as "0".
                    val responseData = event.response?.data as k?
                    if (responseData != null) {
                        payload["data"] = GsonProtectorUtils.fromJson(
                            MallGsonProvider.gson.value,
                            responseData, Map::class.java
                        )
                    }
                    event.response?.message?.also { str ->
                        payload["message"] = str
                    }
                    event.response?.let { response -> payload["code"] = response.code }
                    event.response?.chunkIndex?.also { index ->
                        payload["chunk_index"] = index.toInt()
                    }
                    eventCenter.send(
                        "ec_mix_mall_loadmore_api_success",
                        mapOf(
                            "tab_id" to (event.request.tabId ?: "0"),
                            "data" to payload
                        ), null, false
                    )
                }
            } else {
                // Without an event center only a perf start is logged, and the state-change step
                // below finds none either.
                PerfLogger.logStart()
            }
        }

        val eventCenter = viewModel.container?.eventCenter
        if (eventCenter != null) {
            // Only DataResponseEvent and LoadSkippedEvent report a state change, with 1 for
            // success and 2 for failure; a null tab id sends nothing.
            val tabId: String? = if (event is DataResponseEvent) {
                event.request.tabId
            } else if (event is LoadSkippedEvent) {
                event.request.tabId
            } else {

                return
            }
            if (tabId != null) {
                eventCenter.send(
                    "ec_mix_mall_loadmore_state_change",
                    mapOf(
                        "tab_id" to tabId,
                        "state" to if (success) 1 else 2,
                        "reason" to event.request.reason
                    ), null, false
                )
            }
            return
        }
        PerfLogger.logStart()
    }

    companion object {
        /**
         * Synchronize list index and attachment item_order.
         */
        @JvmStatic
        fun updateItemOrder(tab: MixMallTab) {
            // Orders are one-based: three items get 1, 2 and 3 in both owner.index and the
            // item_order attachment.
            tab.items.forEachIndexed { index, item ->
                val order = index + 1
                item.itemState.owner.index = order
                item.attachments.put("item_order", order)
            }
        }
    }
}
