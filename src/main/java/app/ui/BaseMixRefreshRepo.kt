/*
 * Builds mixed shop search requests, sends them, turns the JSON reply into a MixPageResponse, and
 * then drives view-model state, report events and refresh events from it. There are two ways in.
 * refresh hands the request to doFetch, which gets a result stream from the subclass's
 * createFetchTask and collects it into MixRefreshResponseHandler. createPageFlow runs the
 * subclass's fetchPageAsync, and fetchPageSuspend and fetchPageData go through buildParams,
 * assembleRequest and applyFetchResult. Both paths call initHelpers lazily while pageStateHelper
 * is null, and both share state through bizViewModel. ECSearchMixClosureFixFlag decides whether
 * request and conversion failures are thrown or reported through onErrorCallback.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.search.result.BrandSkin
import com.ss.android.ugc.aweme.search.result.PromotionSkin
import com.ss.android.ugc.aweme.search.result.ShopCardSkin
import kotlin.jvm.internal.Ref

/**
 * onErrorCallback receives (response, error, pageType) and is used for more than errors: a
 * full-page refresh calls it with the response and a null error, and a content-list refresh calls
 * it with both values null.
 */
abstract class BaseMixRefreshRepo(
    val bizViewModel: MixShopSearchBizVM,
    val configHolder: MixConfigHolder,
    val onErrorCallback: ((p0: MixPageResponse?, p1: ErrorCodeResult?, p2: Int) -> Unit)?,
    val onCardDataCallback: (p0: MixPageResponse, p1: Int) -> Unit,
) : PageDataSource() {

    /**
     * A null value means the listeners have not been built yet, and both fetchPageData and doFetch
     * check it before calling initHelpers.
     */
    var pageStateHelper: MixSearchChunkListener? = null
    var searchLogReporter: PreloadListener? = null
    var filterTracker: SkinBizListener? = null
    var pluginChain: CompositeSearchListener? = null

    /**
     * This list is appended after the three built-in listeners in pluginChain; as declared here it
     * is always empty.
     */
    val extraPlugins: List<SearchListener3> = emptyList()

    abstract fun createCursorState(): MixPageType

    override fun createPageFlow(
        context: Context,
        n4d: MixSearchCacheConverter,
        model: MixPageViewModel,
        n1: MixPageInfo
    ): PageFlow<PageResultWrapper<MixPageResponse>> {
        // The fetch runs inside the flow's block, and the block's receiver is passed on as the
        // collector that fetchPageAsync emits into.
        return PageFlow { fetchPageAsync(context, n1, n4d, model, this) }
    }

    override fun refresh(
        context: Context,
        n4d: MixSearchCacheConverter,
        model: MixPageViewModel,
        n0t: SearchRequest2
    ) {
        // Context is not used; the request is passed on as page info, and doFetch casts it back to
        // SearchRequest2.
        doFetch(n4d, model, n0t)
    }

    fun initHelpers(n1: MixPageInfo, model: MixPageViewModel) {
        pageStateHelper = MixSearchChunkListener(bizViewModel, n1, createCursorState(), model)
        // The second argument is true for every repo except a MixPageVariant.
        searchLogReporter = PreloadListener(getPageType(), this !is MixPageVariant)
        filterTracker = SkinBizListener(bizViewModel)
        val plugins = mutableListOf<SearchListener3>()
        pageStateHelper?.let { plugins += it }
        searchLogReporter?.let { plugins += it }
        filterTracker?.let { plugins += it }
        plugins += extraPlugins
        // Listener order is fixed: page state first, then preload reporting, then the skin
        // listener, then extraPlugins.
        pluginChain = CompositeSearchListener(plugins)
    }

    /**
     * Does nothing until initHelpers has created searchLogReporter. The launched report and
     * startPreload are checked separately, so one call may do both, either one, or neither.
     */
    fun reportPageEvent(n1: JsonObject, n4e: MixPageResponse?, s: String, integer: Int?, ) {
        searchLogReporter?.let { preload ->
            if (PreloadConfigHolder6.keys.isNotEmpty() && SectionTypeChecker.containsSpecialSection(n4e)) {
                CoroutineLauncher4.launch(
                    CoroutineScopeFactory.create(DispatcherProvider.mainDispatcher),
                    null,
                    null,
                    ReportPreloadBlock(n1, preload, s, integer, null),
                    3
                )
            }

            if (preload.preloadKey) {
                preload.startPreload(n1)
            }
        }
    }

    abstract fun getPageType(): String

    suspend fun fetchPageSuspend(
        n1: MixPageInfo,
        n4d: MixSearchCacheConverter,
        model: MixPageViewModel,
        collector: FlowCollector2<PageResultWrapper<MixPageResponse>>
    ): MixPageResponse? {
        // 解析页面响应数据
        val response = fetchPageData(n1, n4d, model)

        // A null response and a response with no items both emit a failure, but the response
        // itself is still returned to the caller.
        if (response != null && response.items.isNotEmpty()) {
            // 成功：包装为结果容器并发出
            val resultWrapper = PageResultHolder(response)
            collector.emit(resultWrapper)
        } else {
            // 错误：包装为错误标记并发出
            val errorWrapper = Failure8(
                ErrorInfo5()
            )
            collector.emit(errorWrapper)
        }

        return response
    }

    abstract fun createFetchTask(
        headers: List<Header>,
        n0t: SearchRequest2
    ): ResultUtils<NetResponse<JsonObject>>?

    abstract fun assembleRequest(
        params: Map<*, *>,
        headers: Map<*, *>
    ): JsonObject

    abstract fun buildHeaders(n0t: SearchRequest2): Map<String, String>

    abstract fun buildParams(n0t: SearchRequest2): MutableMap<String, Any>

    abstract fun applyResult(
        n: JsonObject,
        n4e: MixPageResponse,
        n0t: SearchRequest2,
        isRefresh: Boolean
    )

    /** Reports search session metadata after a fetch */
    fun reportSearchParams(
        model: MixPageViewModel,
        n4e: MixPageResponse?,
        l: Long
    ) {
        // 提取 searchId：响应优先，依次回退到 bizViewModel 中缓存的数据
        val searchId = n4e?.resp?.globalDoodleConfig?.getStringOrNull("search_id")
            ?: bizViewModel.filterDataLive.value?.getStringOrNull("search_id")
            ?: bizViewModel.doodleConfigLive.value?.getStringOrNull("search_id")
            ?: ""
        // 过滤面板 + 排序栏数据（用于数据上报）
        val filterCardData = findTypedItemData(n4e, 10, model)
        val sortCardData = findTypedItemData(n4e, 9, model)
        val payload = JsonObject()
        payload.addProperty("duration", l)
        payload.addProperty("search_id", searchId)
        // A missing element, or one that is not a JsonObject, is serialized as an empty object, so
        // both keys are always present in the event.
        payload.add("filter_data", DeviceLevelUtil.serialize(filterCardData as? JsonObject ?: JsonObject()))
        payload.add("sort_data", DeviceLevelUtil.serialize(sortCardData as? JsonObject ?: JsonObject()))
        model.reportEvent(payload, "page_search")
    }

    /** Section card search with fallback */
    private fun findTypedItemData(
        n4e: MixPageResponse?,
        type: Int,
        model: MixPageViewModel
    ): JsonElement? {
        // 优先从当前响应中查找
        val currentResp = n4e
        // If the first item with a matching type has no extraJson, the search falls through to the
        // loader cache instead of returning null.
        if (currentResp != null) {
            currentResp.items
                .firstOrNull { it.cardData?.type == type }
                ?.cardData
                ?.extraJson
                ?.let { return it }
        }

        // 回退到 pageLoader 中的 section 缓存
        val loader = model.pageLoader!!
        // model.pageLoader is force-unwrapped, so this throws when the fallback is reached without
        // a loader.
        val sectionCards = loader.section.cards
        return sectionCards
            .firstOrNull { it.cardData?.type == type }
            ?.cardData
            ?.extraJson
    }

    suspend fun fetchPageData(
        n1: MixPageInfo,
        n4d: MixSearchCacheConverter,
        model: MixPageViewModel,
    ): MixPageResponse? {
        // Any page info that is not a SearchRequest2 returns null here, before helpers are built
        // or any callback is made.
        val n0t = n1 as? SearchRequest2
            ?: return null

        if (pageStateHelper == null) {
            initHelpers(n1, model)
        }

        bizViewModel.pendingCallback = n0t

        // Later writes win. Fixed keys overwrite the subclass's params, extraParams overwrite
        // those, and bizViewModel.persistedParams are applied last.
        val params = buildParams(n0t)

        params["landing_page"] = 0
        params["cursor"] = n0t.cursor
        params["section_cursor"] = n0t.sectionCursor
        params["last_search_id"] = SearchTracker4.tracker.latestSearchId
        params["is_retry"] = n0t.pageSize

        bizViewModel.filterOriginSearchId?.let {
            params["filter_origin_search_id"] = it
        }

        // pageIndex carries the interaction type here; the checks below and in applyFetchResult
        // compare it against UserInteractionType values.
        params["user_interaction_type"] = n0t.pageIndex
        n0t.extraParams?.let { params.putAll(it) }

        (params["cursor"] as? Number)?.let { cursor ->
            if (cursor == 0) {
                // If the cursor is 0, any search_id supplied by buildParams or extraParams is
                // removed.
                params.remove("search_id")
            }
        }

        if (n0t.pageIndex != UserInteractionType.USER_INTERACTION_TYPE_FIRST_REQUEST.value &&
            n0t.pageIndex != UserInteractionType.USER_INTERACTION_TYPE_CLICK_PAGE_RETRY.value
        ) {
            // attach_products is kept only for a first request or a page retry.
            params.remove("attach_products")
        }

        if (bizViewModel.persistedParams.isNotEmpty()) {
            // last_search_pid_list is the only persisted key that is never sent.
            val filtered = bizViewModel.persistedParams.filter {
                it.key != "last_search_pid_list"
            }
            params.putAll(filtered)
        }

        // The clock starts before assembleRequest, so the reported duration includes the request
        // itself.
        val startTime = System.currentTimeMillis()
        val payload = try {
            val stringParams = params.mapValues { it.value.toString() }

            val headers = buildHeaders(n0t)
            assembleRequest(stringParams, headers)
        } catch (e: Throwable) {
            // With the flag off, the exception reaches the caller. With it on, error state 11 is
            // posted, the callback gets the exception, and null is returned.
            if (!ECSearchMixClosureFixFlag.isSearchMixClosureFixEnabled()) {
                throw e
            }
            model.postState(ErrorState9(11))
            onErrorCallback?.invoke(null, ErrorCodeResult(null, e), n0t.pageType)
            return null
        }

        return applyFetchResult(payload, n0t, n4d, model, startTime)
    }

    abstract suspend fun fetchPageAsync(
        context: Context,
        n1: MixPageInfo,
        n4d: MixSearchCacheConverter,
        model: MixPageViewModel,
        collector: FlowCollector2<PageResultWrapper<MixPageResponse>>
    ): MixPageResponse?

    private suspend fun applyFetchResult(
        payload: JsonObject,
        n0t: SearchRequest2,
        n4d: MixSearchCacheConverter,
        model: MixPageViewModel,
        startTime: Long
    ): MixPageResponse? {
        // 页面来源已变化时丢弃本次结果
        if (n0t.pageSource.isNotEmpty() && !model.isCurrentPageSource(n0t.pageSource)) {
            // A stale response returns null before onRawResponse, so bizViewModel never sees it.
            // The callback with code 1006 fires only when the flag is on.
            PaymentLogger2.LOGGER.logEvent { "page source changed, drop response" }
            if (ECSearchMixClosureFixFlag.isSearchMixClosureFixEnabled()) {
                onErrorCallback?.invoke(null, ErrorCodeResult(1006, Throwable("page source changed")), n0t.pageType)
            }
            return null
        }

        // Duration is measured before conversion, so conversion time is not counted.
        val duration = System.currentTimeMillis() - startTime
        // The raw payload reaches bizViewModel before conversion, so it is recorded even if
        // convert throws afterward.
        bizViewModel.onRawResponse(payload)
        val response = try {
            n4d.convert(payload, n0t)
        } catch (e: Throwable) {
            if (!ECSearchMixClosureFixFlag.isSearchMixClosureFixEnabled()) {
                throw e
            }
            model.postState(ErrorState9(11))
            onErrorCallback?.invoke(null, ErrorCodeResult(null, e), n0t.pageType)
            return null
        }

        bizViewModel.itemsTracker?.onItemsLoaded(response.items)

        // 解析首个卡片的皮肤配置，失败时忽略
        filterTracker?.let { skinListener ->
            try {
                if (response.items.isNotEmpty()) {
                    // Only the first item's skin is read. skinType 0, 1 and 2 select brand, shop
                    // card and promotion skins, and any other value gives no skin. Promotion
                    // decode errors are logged, and all other errors are dropped by the outer
                    // catch.
                    val skinType = response.items[0].skinConfig?.skinType
                    val skin = if (skinType == 0) {
                        response.items[0].skinConfig?.brandSkin?.let {
                            GsonProvider.fromJson(it, BrandSkin::class.java)
                        }
                    } else if (skinType == 1) {
                        response.items[0].skinConfig?.shopCardSkin?.let {
                            GsonProvider.fromJson(it, ShopCardSkin::class.java)
                        }
                    } else if (skinType == 2) {
                        try {
                            response.items[0].skinConfig?.promotionSkin?.let {
                                GsonProvider.fromJson(it, PromotionSkin::class.java)
                            }
                        } catch (e: Exception) {
                            LogUtil.e("Big promotion json decode fail")
                            null
                        }
                    } else {
                        null
                    }
                    if (skin != null) {
                        skinListener.viewModel.skinLive.postValue(skin)
                    }
                }
            } catch (e: Exception) {
            }
        }

        // For a full-page refresh, a no-result pageState posts NoResultState and returns at once.
        // This skips the log_pb report, LoadedState, reportSearchParams and any refresh event.
        if (n0t.pageType == RefreshType.FULL_PAGE_REFRESH.value) {
            val pageState = response.resp?.pageState
            if (pageState != null && pageState == PageState.PAGE_STATE_NO_RESULT.value) {
                model.postState(NoResultState)
                return response
            }
            model.resultStatus.postValue(1)
            onErrorCallback?.invoke(response, null, n0t.pageType)
        }

        // The value is false only for sorter, filter, guide-search and correct-word clicks. A
        // retry and every other value count as a first entry.
        val isFirstEnter = when (n0t.pageIndex) {
            UserInteractionType.USER_INTERACTION_TYPE_CLICK_SORTER.value,
            UserInteractionType.USER_INTERACTION_TYPE_CLICK_FILTER.value,
            UserInteractionType.USER_INTERACTION_TYPE_CLICK_GUIDE_SEARCH.value,
            UserInteractionType.USER_INTERACTION_TYPE_CLICK_CORRECT_WORD.value -> false
            UserInteractionType.USER_INTERACTION_TYPE_CLICK_PAGE_RETRY.value -> true
            else -> true
        }
        bizViewModel.isFirstEnterPageSearch = isFirstEnter

        response.logPb?.let { bean ->
            bizViewModel.logPbLive.postValue(bean)
            val data = JsonObject()
            data.add("log_pb", bean.toJsonObject())
            data.addProperty("isFirstRequest", false)
            data.addProperty("isFirstEnterPageSearch", isFirstEnter)
            model.reportEvent(data, "page_data")
        }

        response.resp?.globalDoodleConfig?.let { config ->
            bizViewModel.doodleConfigLive.postValue(config)
            model.reportEvent(config, "global_doodle_config")
        }

        // LoadedState is posted on every path that gets this far, including page types that emit
        // no refresh event.
        model.postState(LoadedState)
        reportSearchParams(model, response, duration)

        // Preloading here uses the raw payload, not the converted response, and a full refresh
        // always ends with a REFRESH_FULL_PAGE event.
        if (n0t.pageType == RefreshType.FULL_PAGE_REFRESH.value) {
            searchLogReporter?.let { preload ->
                if (PreloadConfigHolder6.keys.isNotEmpty() && SectionTypeChecker.containsSpecialSection(response)) {
                    CoroutineLauncher4.launch(
                        CoroutineScopeFactory.create(DispatcherProvider.mainDispatcher),
                        null,
                        null,
                        PreloadResponseBlock(payload, preload, null),
                        3
                    )
                }
                if (preload.preloadKey) {
                    preload.startPreload(payload)
                }
            }
            model.refreshEvents.emit(
                RefreshEvent(response, true, RefreshMode.REFRESH_FULL_PAGE.value, request = n0t)
            )
            return response
        }

        if (n0t.pageType == RefreshType.CONTENT_LIST_REFRESH.value) {
            // A content-list refresh notifies the callback with no response and no error, only the
            // page type.
            onErrorCallback?.invoke(null, null, n0t.pageType)

            // The insert type is the type of the card right after the first type-8 card in the
            // cached section. For cached types [8, 10, 5], it is 10, or 8 when
            // GuideSearchExperiment is on. If no type-8 card exists or it is last, no event is
            // emitted, but the response is still returned.
            if (n0t.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_GUIDE_SEARCH.value) {
                postIfFewItems(response, model)
                val cards = model.pageLoader!!.section.cards
                val anchor = cards.firstOrNull { it.cardData?.type == 8 }
                // 取类型 8 卡片之后的卡片类型
                var insertType = if (anchor != null && cards.indexOf(anchor) < cards.size - 1) {
                    ListProtector.get(cards, cards.indexOf(anchor) + 1).cardData?.type ?: -1
                } else {
                    -1
                }
                // Zero or negative types become -1, so only a real following card can trigger the
                // content event.
                if (insertType > 0) {
                    if (GuideSearchExperiment.isEnabled()) {
                        insertType = 8
                    }
                } else {
                    insertType = -1
                }
                if (insertType > 0) {
                    val whitelist = MixSearchSettings.getConfig().filterRequestUpdateWhitelist
                        ?: MixSearchSettings.DEFAULT_FILTER_WHITELIST
                    model.refreshEvents.emit(
                        RefreshEvent(
                            response, true, RefreshMode.REFRESH_CONTENT.value, insertType,
                            n0t, n0t.pageIndex, whitelist
                        )
                    )
                }
                return response
            }

            // Any interaction type other than sorter or filter (guide search returned above) gets
            // a full-page refresh event instead.
            if (n0t.pageIndex != UserInteractionType.USER_INTERACTION_TYPE_CLICK_SORTER.value &&
                n0t.pageIndex != UserInteractionType.USER_INTERACTION_TYPE_CLICK_FILTER.value
            ) {
                model.refreshEvents.emit(
                    RefreshEvent(response, true, RefreshMode.REFRESH_FULL_PAGE.value, request = n0t)
                )
                return response
            }

            postIfFewItems(response, model)
            // 找到包含过滤/排序卡片且序号最大的分段，取其卡片类型（过滤优先）
            val cardType = try {
                val chunks = model.pageLoader!!.section.chunks
                var maxIndex = -1
                var foundType = -1
                // The chunk with the highest index that holds a sort or filter card wins, and a
                // filter card beats a sort card within it. Example: chunk 1 has only a sort card
                // and chunk 3 has both, which gives maxIndex 3 and type 10. A chunk with the same
                // or a lower index seen later does not replace it.
                for (chunk in chunks) {
                    if (chunk.items.any { it.cardData?.type == 9 || it.cardData?.type == 10 }) {
                        if (chunk.index > maxIndex) {
                            maxIndex = chunk.index
                            val filterCard = chunk.items.firstOrNull { it.cardData?.type == 10 }
                            val sortCard = chunk.items.firstOrNull { it.cardData?.type == 9 }
                            foundType = filterCard?.cardData?.type ?: sortCard?.cardData?.type ?: -1
                        }
                    }
                }
                if (foundType > 0) {
                    PaymentLogger2.LOGGER.logEvent { "card type $foundType at chunk $maxIndex" }
                } else {
                    PaymentLogger2.LOGGER.logEvent { "no filter or sort card found" }
                }
                foundType
            } catch (e: Exception) {
                PaymentLogger2.LOGGER.logError { "find filter card failed: $e" }
                -1
            }

            if (cardType > 0) {
                val whitelist = MixSearchSettings.getConfig().filterRequestUpdateWhitelist
                    ?: MixSearchSettings.DEFAULT_FILTER_WHITELIST
                model.refreshEvents.emit(
                    RefreshEvent(
                        response, true, RefreshMode.REFRESH_CONTENT.value, cardType,
                        n0t, n0t.pageIndex, whitelist
                    )
                )
                return response
            }
        }
        // Other page types, and sorter or filter refreshes with no matching card, return after
        // LoadedState without a refresh event.
        return response
    }

    companion object {
        @JvmStatic
        fun postIfFewItems(
            n4e: MixPageResponse,
            model: MixPageViewModel,
        ) {
            // Items with a null type count as valid, because null differs from every listed type.
            // Example: 10 items where 3 have type 8, 9 or 10 give 7, which is under 8, so status 1
            // is posted.
            val validCount = n4e.items.count { item ->
                val type = item.cardData?.type
                type != 10 && type != 9 && type != 8 && type != 2 &&
                        type != 11 && type != 12 && type != 13 && type != 1003 && type != 35
            }
            if (validCount < 8) {
                model.resultStatus.postValue(1)
            }
        }

        @JvmStatic
        fun collectLynxUrls(list: List<ItemCellView>): List<String> {
            if (list.isEmpty()) return emptyList()
            val result = mutableListOf<String>()
            val iterator = list.iterator()
            // At most 2 URLs are collected. The loop stops as soon as 2 are found, and Lynx items
            // with a null URL are skipped without counting toward the limit.
            val limit = if (2 <= list.size) 2 else list.size

            while (iterator.hasNext() && result.size < limit) {
                val item = iterator.next()
                if (item.cardData?.techType == BffTechType.BFF_TECH_TYPE_LYNX.value) {
                    item.cardData?.url?.let { result.add(it) }
                }
            }
            return result
        }

        @JvmStatic
        fun reportDuration(model: MixPageViewModel, durationMs: Long) {
            val data = JsonObject()
            data.addProperty("duration", durationMs)
            // Uses the same event name as reportSearchParams, but with no search id and no filter
            // or sort data.
            data.addProperty("search_id", "")
            model.reportEvent(data, "page_search")
        }
    }

    fun doFetch(
        n4d: MixSearchCacheConverter,
        model: MixPageViewModel,
        n1: MixPageInfo
    ) {
        // 初始化页面状态助手（若尚未初始化）
        if (pageStateHelper == null) {
            initHelpers(n1, model)
        }

        // A hard cast, unlike fetchPageData's safe cast, so a non-SearchRequest2 page info throws
        // ClassCastException here, after initHelpers has already run.
        val n0t = n1 as SearchRequest2
        val headers = n0t.headers

        // 重置搜索状态
        bizViewModel.let { svm ->
            svm.pendingCallback = n0t
            // These bizViewModel fields are reset before each fetch, so values left by the
            // previous request are not carried into this one.
            svm.isActive = false
            svm.lastState = 0
            svm.lastStateData = 0
            svm.pendingStateTag = -1
            svm.pendingStateData = -1
        }

        val startTime = System.currentTimeMillis()
        // A mutable holder starting at -1 is passed to the handler, so the count can change across
        // results in the stream.
        val retryCount = Ref.IntRef()
        retryCount.element = -1

        // 创建获取任务
        val fetchTask = createFetchTask(headers, n0t)
        // With no task, error state 11 and code 1005 are reported and the method returns without
        // creating a handler.
        if (fetchTask == null) {
            // 请求失败 → 记录并通知
            PaymentLogger2.LOGGER.logError { "fetch task is null" }
            val err = Throwable("Failed to create fetch task")
            model.postState(ErrorState9(11))
            onErrorCallback?.invoke(null, ErrorCodeResult(1005, err), n1.pageType)
            return
        }

        // 正常发起 fetch
        PaymentLogger2.LOGGER.logError { "fetch task created" }

        // 记录请求信息
        PaymentLogger2.LOGGER.logEvent { "request: $n0t" }

        // 记录图片搜索数据（如有）
        n0t.photoSearchData?.let { ps ->
            PaymentLogger2.LOGGER.logEvent { "photo search data: $ps" }
        }

        // 消费 fetch 结果流
        val flow = fetchTask
        val handler = MixRefreshResponseHandler(
            viewModel = model,
            repo = this,
            converter = n4d,
            retryCount = retryCount,
            request = n0t,
            pageInfo = n1,
            startTime = startTime
        )
        // Each result from the task's stream goes to the handler, which carries the converter,
        // request and start time captured above.
        flow.collect(handler)
    }
}
