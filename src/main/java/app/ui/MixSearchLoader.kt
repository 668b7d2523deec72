/*
 * Loads pages of a mixed shop search result and spreads each response over two view models. load
 * wraps loadPage in a flow, and prefetch starts the first request through MixSearchPrefetcher,
 * whose result goes to SearchRefreshContentListWork. loadPage builds query parameters and headers
 * from a SearchRequest2, calls EcSearchMixApi, parses the result with the converter, and then
 * posts banner skin, log data, doodle config, load state and refresh events. Both request paths
 * first store the request in bizVm.pendingCallback. The refresh type decides whether onResult gets
 * the response, whether the response is cached and which refresh event is sent.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.k
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi
import com.ss.android.ugc.aweme.search.result.BrandSkin
import com.ss.android.ugc.aweme.search.result.PromotionSkin
import com.ss.android.ugc.aweme.search.result.ShopCardSkin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/**
 * onResult gets the parsed response on a full-page refresh and nulls on a content-list refresh; in
 * both cases the third argument is the request's refreshType.
 */
class MixSearchLoader(val bizVm: MixShopSearchBizVM, val onResult: (MixPageResponse?, MixSectionInfo?, Int) -> Unit, val onPreloadResult: (MixPageResponse, Int) -> Unit): PageDataSource<SearchRequest2>() {
    /**
     * The flow is cold: nothing is requested until it is collected, and each collection runs
     * loadPage again and emits its single result, which may be null.
     */
    override fun load(context: Context, pageRequest: MixSearchCacheConverter, cacheKey: MixPageViewModel, pageInfo: MixPageInfo): Flow<MixPageResponse?> {
        return flow { emit(loadPage(pageInfo, pageRequest, cacheKey)) }
    }

    /**
     * pageInfo must be a SearchRequest2, because requestFirstPage casts it without a check.
     */
    override fun prefetch(context: Context, pageRequest: MixSearchCacheConverter, cacheKey: MixPageViewModel, pageInfo: SearchRequest2) {
        requestFirstPage(pageRequest, cacheKey, pageInfo)
    }

    /**
     * Returns null when info is not a SearchRequest2, or when the search key went stale while the
     * call ran. Otherwise it returns the parsed response, including a no-result page on a full
     * refresh.
     */
    suspend fun loadPage(info: MixPageInfo, parser: MixSearchCacheConverter, LoadingState: MixPageViewModel): MixPageResponse? {
        val request = info as? SearchRequest2 ?: return null
        this.bizVm.pendingCallback = request
        val queryParams = SearchRequestParams3.buildQueryParams(request.requestParams)
        queryParams["landing_page"] = 0
        queryParams["cursor"] = request.cursor
        queryParams["section_cursor"] = request.sectionCursor
        queryParams["last_search_id"] = SearchTracker4.delegate.getLatestSearchId()
        val filterOriginSearchId = this.bizVm.filterOriginSearchId
        if (filterOriginSearchId != null) {
            queryParams["filter_origin_search_id"] = filterOriginSearchId
        }
        queryParams["user_interaction_type"] = request.pageIndex
        
        // Request extras are applied after the fixed keys, so they can overwrite cursor,
        // section_cursor and the others set above.
        request.extraParams?.let { extraParams ->
            queryParams.putAll(extraParams)
        }
        
        // The cursor is read back from the map, not from request.cursor, because the extras may
        // have replaced it. search_id is dropped only for a numeric zero: a cursor of 0 or 0L
        // loses it, while a string cursor keeps it.
        val cursorValue = queryParams["cursor"] as? Number
        if (cursorValue != null && cursorValue.toLong() == 0L) {
            queryParams.remove("search_id")
        }
        // attach_products is kept only for the first request and for a retry click; every other
        // interaction type sends no attach_products.
        if (request.pageIndex != UserInteractionType.USER_INTERACTION_TYPE_FIRST_REQUEST.value && request.pageIndex != UserInteractionType.USER_INTERACTION_TYPE_CLICK_PAGE_RETRY.value) {
            queryParams.remove("attach_products")
        }
        // View-model extras go in last, so they win over everything above except
        // last_search_pid_list, which is skipped and keeps its earlier value.
        if (this.bizVm.extraParams.isNotEmpty()) {
            val temp = LinkedHashMap<String, Any>()
            for ((key, value) in this.bizVm.extraParams) {
                if (key != "last_search_pid_list") {
                    temp[key] = value
                }
            }
            queryParams.putAll(temp)
        }

        // The measured duration covers the string conversion, the API call and the key check, and
        // is passed to reportPageSearch.
        val start = System.currentTimeMillis()
        val stringQuery = queryParams.mapValues { it.value!!.toString() }
        val headers = SearchRequestParams3.buildHeaders(request.requestParams)
        val stringHeaders = headers.mapValues { it.value!!.toString() }
        val res = EcSearchMixApi.buildRequest(stringQuery, stringHeaders)
        // The key is checked after the response arrives and before any state is touched, so a
        // result for a replaced search changes nothing. An empty searchKey skips the check.
        if (request.searchKey.isNotEmpty() && !LoadingState.validateKey(request.searchKey)) {
            PaymentLogger2.logInfo { "search key is no longer valid, response dropped" }
            return null
        }
        val duration = System.currentTimeMillis() - start
        this.bizVm.collectBacktraceParams(res)
        val e = parser.buildItem(res, info)
        // The tracer is optional; when localTracer is null the parsed items are not appended
        // anywhere.
        this.bizVm.localTracer?.appendResults(e.items)
        
        var bannerBean: Any? = null
        // The first item's clickContext.skinType chooses the banner: 0 decodes BrandSkin, 1
        // decodes ShopCardSkin and 2 decodes PromotionSkin. Any other value, or null, leaves
        // bannerBean null.
        val bannerType = ListProtector.get(e.items, 0).clickContext?.skinType
        if (bannerType != null && bannerType == 0) {
            val clickContext = ListProtector.get(e.items, 0).clickContext
            clickContext?.brandSkin?.let { brandSkinJson ->
                clickContext.let {
                    bannerBean = GsonHelper2.fromJsonElement(brandSkinJson, BrandSkin::class.java)
                }
            }
        } else if (bannerType != null && bannerType == 1) {
            ListProtector.get(e.items, 0).clickContext?.shopCardSkin?.let { shopCardSkinJson ->
                bannerBean = GsonHelper2.fromJsonElement(shopCardSkinJson, ShopCardSkin::class.java)
            }
        } else if (bannerType != null && bannerType == 2) {
            // Only the promotion decode is guarded: on a failure the banner stays null and an
            // error is reported instead of throwing out of loadPage.
            try {
                e.items[0].clickContext?.promotionSkin?.let { promotionStr ->
                    bannerBean = GsonHelper2.fromJsonElement(promotionStr, PromotionSkin::class.java) as PromotionSkin
                }
            } catch (ex: Exception) {
                bannerBean = null
                ErrorReporter19.report("Big promotion json decode fail")
            }
        }
        
        // renderDataLive is posted only when a skin was decoded, so the previous banner value is
        // not cleared.
        if (bannerBean != null) {
            this.bizVm.renderDataLive.postValue(bannerBean)
        }
        
        // A full refresh whose pageState equals the no-result code sets load state 15 and returns
        // at once. It skips onResult, the logs, reportPageSearch, caching and every event below.
        if (request.refreshType == MixPageType.FULL_PAGE_REFRESH.value) {
            var isScmNoResult = false
            e.resp?.let { scmResp ->
                val scope = scmResp.pageState
                val upperLimit = PageStateCode.PAGE_STATE_NO_RESULT.value
                if (scope != null && scope == upperLimit) {
                    isScmNoResult = true
                }
            }
            if (isScmNoResult) {
                LoadingState.setLoadState(LoadingState15)
                return e
            }
            // On a normal full refresh loadingLive gets 1 and onResult receives the parsed
            // response before the log and doodle data are posted.
            LoadingState.loadingLive.postValue(1)
            this.onResult.invoke(e, null, request.refreshType)
        }
        
        // True for sorter, filter, guide-search and correct-word clicks. bizVm.isInitial and
        // isFirstEnterPageSearch are both set to its inverse.
        val isRefreshType = request.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_SORTER.value || request.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_FILTER.value || request.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_GUIDE_SEARCH.value || request.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_CORRECT_WORD.value
        this.bizVm.isInitial = !isRefreshType
        // When present, the log data is posted to logPbLive and reported as page_data, with
        // isFirstRequest always false.
        e.logPb?.let { pbBean ->
            this.bizVm.logPbLive.postValue(pbBean)
            val search = n()
            search.LJJ("log_pb", pbBean.toJsonObject())
            search.LJJI(false, "isFirstRequest")
            search.LJJI(!isRefreshType, "isFirstEnterPageSearch")
            LoadingState.reportJson(search, "page_data")
        }
        // The doodle config is both posted and reported; reportPageSearch can later read search_id
        // from the posted value.
        e.resp?.globalDoodleConfig?.let { scmResp ->
            this.bizVm.doodleLive.postValue(scmResp)
            LoadingState.reportJson(scmResp, "global_doodle_config")
        }
        // The loaded state is set only after the log and doodle data have been posted.
        LoadingState.setLoadState(LoadingState4)
        
        reportPageSearch(LoadingState, e, duration)
        if (request.refreshType == MixPageType.FULL_PAGE_REFRESH.value) {
            // Sections are preloaded only when preload keys are configured and the response has a
            // special section. The work runs on the IO dispatcher under the keyword's lifecycle.
            if (PreloadConfigHolder6.preloadKeys.isNotEmpty() && SectionTypeChecker.containsSpecialSection(e)) {
                EcomApiLifecycleManager.launch(request.requestParams.keyword, Dispatchers2.ioDispatcher) {
                    bizVm.preloadSections(res, request)
                }
            }
            val keyword = request.requestParams.keyword
            // The raw response is cached under the endpoint path and the keyword, on the same
            // keyword-scoped IO launch.
            EcomApiLifecycleManager.launch(keyword, Dispatchers2.ioDispatcher) {
                EcomResourceBystander.cacheApiResponse("/aweme/v1/search/single/bff/ecom/", keyword, res)
            }
            
            LoadingState.eventFlow.send(MixPageRequest(e, true, MixRefreshType.REFRESH_FULL_PAGE.value, request = request))
        } else if (request.refreshType == MixPageType.CONTENT_LIST_REFRESH.value) {
            this.onResult.invoke(null, null, request.refreshType)
            // Finds the first card of type 8 and uses the type of the card right after it. For
            // cards [3, 8, 10] the index is 1, so the type is 10, or 8 when FeatureGate is on. No
            // type 8 card, or a type 8 card in last place, gives -1, and then no event is sent.
            if (request.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_GUIDE_SEARCH.value) {
                checkItemCount(e, LoadingState)
                val sectionList = LoadingState.pageLoader!!.mixSection.cards
                
                var subCard: ItemCellView? = null
                for (card in sectionList) {
                    if (card.cardData?.cardType == 8) {
                        subCard = card
                        break
                    }
                }

                val index = if (subCard != null) sectionList.indexOf(subCard) else -1
                val resultType = if (subCard != null && index < sectionList.size - 1) {
                    ListProtector.get(sectionList, index + 1).cardData?.cardType ?: -1
                } else {
                    -1
                }
                
                val resultScm = if (resultType > 0) {
                    if (FeatureGate.isEnabled()) 8 else resultType
                } else {
                    -1
                }
                if (resultScm > 0) {
                    val ecConfig = SearchMixSortConfigs.getConfig()
                    // The configured whitelist is used when set, otherwise the default one.
                    val c = ecConfig.filterRequestUpdateWhitelist ?: SearchMixSortConfigs.defaultWhitelist
                    LoadingState.eventFlow.send(MixPageRequest(e, true, MixRefreshType.REFRESH_CONTENT.value, resultScm, request, request.pageIndex, c))
                }
            } else if (request.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_SORTER.value || request.pageIndex == UserInteractionType.USER_INTERACTION_TYPE_CLICK_FILTER.value) {
                checkItemCount(e, LoadingState)
                
                // Scans sections that hold a type 9 or type 10 card, and the highest rank wins;
                // ties keep the first one found. Within that section a type 10 card wins over type
                // 9. Ranks 2 (type 9) and 5 (types 9 and 10) give 10. Any exception, such as a
                // missing pageLoader, gives -1.
                val typeResult = try {
                    val items = LoadingState.pageLoader!!.mixSection.items
                    var lastMaxRank = -1
                    var resultType = -1
                    items.forEach { mixData ->
                        if (mixData.cards.any { it.cardData?.cardType == 9 || it.cardData?.cardType == 10 }) {
                            if (mixData.rank > lastMaxRank) {
                                lastMaxRank = mixData.rank
                                val resultExt = mixData.cards.firstOrNull { it.cardData?.cardType == 10 }
                                val card = mixData.cards.firstOrNull { it.cardData?.cardType == 9 }
                                val cardData = resultExt?.cardData
                                val cardData1 = card
                                resultType = if (cardData != null) {
                                    cardData.cardType
                                } else if (cardData1 != null) {
                                    cardData1.cardData?.cardType ?: -1
                                } else {
                                    -1
                                }
                            }
                        }
                    }
                    if (resultType > 0) {
                        PaymentLogger2.logInfo { "filter card type $resultType at rank $lastMaxRank" }
                    } else {
                        PaymentLogger2.logInfo { "no filter or sort card in page" }
                    }
                    resultType
                } catch (e: Exception) {
                    PaymentLogger2.logError { "failed to locate filter card: $e" }
                    -1
                }
                
                // The content refresh event is sent only when a sort or filter card type was
                // found.
                if (typeResult > 0) {
                        val ecConfig = SearchMixSortConfigs.getConfig()
                        val d = ecConfig.filterRequestUpdateWhitelist ?: SearchMixSortConfigs.defaultWhitelist
                        LoadingState.eventFlow.send(MixPageRequest(e, true, MixRefreshType.REFRESH_CONTENT.value, typeResult, request, request.pageIndex, d))
                }
            } else {
                LoadingState.eventFlow.send(MixPageRequest(e, true, MixRefreshType.REFRESH_FULL_PAGE.value, request = request))
            }
        }
        // A refresh type other than the two handled above returns the response without sending an
        // event.
        return e
    }

    /**
     * The page is requested through the prefetcher instead of the API call used in loadPage, and
     * the result goes to the subscribed worker instead of being returned.
     */
    fun requestFirstPage(pageRequest: MixSearchCacheConverter, cacheKey: MixPageViewModel, pageInfo: MixPageInfo) {
        val request = pageInfo as SearchRequest2
        val searchTab = request.searchTab
        val searchScene = request.searchScene
        val mze = request.requestParams
        val headers = request.headers
        val vm = this.bizVm
        // The view model's section and item progress is reset before the call: counts go to 0 and
        // indices to -1, so the worker starts from an empty page.
        vm.pendingCallback = request
        vm.isFirstScreenReported = false
        vm.loadedSectionCount = 0
        vm.loadedItemCount = 0
        vm.lastSectionIndex = -1
        vm.lastItemIndex = -1
        val time = System.currentTimeMillis()
        // The start time is taken twice: time is fixed, while ref is a mutable holder the worker
        // can update. stateRef starts at -1 for the worker as well.
        val ref = Ref.LongRef()
        ref.element = System.currentTimeMillis()
        val stateRef = Ref.IntRef()
        stateRef.element = -1
        val rootEnterFromType = mze.rootEnterFromType
        // A null search channel falls back to this default.
        val searchChannel = mze.searchChannel ?: "tiktok_ecom"
        val cursor = mze.cursor
        val keyword = mze.keyword
        val enterFrom = mze.enterFrom
        val count = mze.count
        val hotSearch = mze.hotSearch
        val searchId = mze.searchId
        val lastSearchId = mze.lastSearchId
        val source = mze.source
        val searchSource = mze.searchSource
        val correctType = mze.correctType

        val singleModal = mze.filterOption
        // i1 is 1 only when a filter option is present and not the default one. A default option
        // gives 1 xor 1 = 0, and no option gives 0.
        val i1 = if (singleModal != null) (if (singleModal.isDefaultOption()) 1 else 0) xor 1 else 0
        
        val filterPaste = mze.filterOption
        // A missing filter option gives filterBy 0, sortType 0 and an empty sort field map.
        var i2 = 0
        if (filterPaste != null) {
            i2 = filterPaste.filterBy
        }
        val isSingleFetch = mze.filterOption
        val i3 = isSingleFetch?.sortType ?: 0
        
        val permissionPreFunction = mze.filterOption
        val sort = permissionPreFunction?.activityToFieldMap() ?: LinkedHashMap()
        
        val searchContext = mze.searchContext
        val sugTagText = mze.sugTagText
        val sugType = mze.sugType
        val sugQueryState = mze.sugQueryState
        val sugCreatorId = mze.sugCreatorId
        val attachProducts = mze.attachProducts
        val mockAttachProducts = mze.mockAttachProducts
        val trafficSourceList = mze.trafficSourceList
        val cmplEnc = mze.cmplEnc
        val originIsMallTab = mze.originIsMallTab
        val ecSearchSessionId = mze.ecSearchSessionId
        val sugShopId = mze.sugShopId
        val userRtActs = mze.userRtActs
        val userActions = mze.userActions
        val searchSessionId = mze.searchSessionId
        val apiVersion = mze.apiVersion
        val lastSearchPidList = mze.lastSearchPidList
        val passThroughParams = mze.passThroughParams
        val searchExtraRequestParams = mze.searchExtraRequestParams
        val endToEndSearchSessionId = mze.endToEndSearchSessionId
        val filtersData = mze.filtersData
        val lowDevice = mze.isLowDevice
        val weakNetwork = mze.isWeakNetwork
        val useNewFilterArch = mze.useNewFilterArch
        val newUserExtraInfo = mze.newUserExtraInfo
        // The arguments are positional, so their order must match MixSearchPrefetcher.prefetch.
        // The interaction type is always first-request, and the last argument is the hash of the
        // request parameters as a string.
        val call = MixSearchPrefetcher.prefetch(mze, searchTab, searchScene, searchChannel, cursor, keyword, enterFrom, count, hotSearch, searchId, lastSearchId, source, searchSource, correctType, i1, i2, i3, sort, searchContext, sugTagText, sugType, sugQueryState, sugCreatorId, attachProducts, mockAttachProducts, trafficSourceList, cmplEnc, originIsMallTab, ecSearchSessionId, sugShopId, userRtActs, apiVersion, searchSessionId, userActions, lastSearchPidList, passThroughParams, searchExtraRequestParams, headers, endToEndSearchSessionId, filtersData, lowDevice, weakNetwork, useNewFilterArch, mze.isNonPersonalizedSearch, mze.dmaConsentStatus, mze.edmConsentStatus, newUserExtraInfo, mze.nineSearchProductId, mze.searchKeywordStrategy, mze.enterFromSecond, mze.searchPromotionParams, mze.trafficDiversionInfo, mze.bcmChain, mze.apiParamsInCurrentSearch, UserInteractionType.USER_INTERACTION_TYPE_FIRST_REQUEST.value, mze.rootEnterFromType, mze.clientRequestId, mze.noNeedPageStyle, mze.hashCode().toString())
        // When prefetch returns null nothing is subscribed, so no result reaches the worker.
        call?.subscribe(SearchRefreshContentListWork(cacheKey, this, pageRequest, request, stateRef, time, ref, rootEnterFromType, mze, pageInfo))
    }

    /**
     * Reports a page_search event with the duration, the search id and the serialized filter and
     * sort card data.
     */
    fun reportPageSearch(mixPageViewModel: MixPageViewModel, mixPageResponse: MixPageResponse?, duration: Long) {
        // search_id is taken from the response's doodle config, then from pageSearchLive, then
        // from doodleLive. A missing key at one step falls through to the next, and the last
        // fallback is an empty string.
        val pageId: String = mixPageResponse?.resp?.globalDoodleConfig?.let { jsonElement ->
            JsonMerger.getString(jsonElement, "search_id")
        } ?: run {
            val presentConfiguration = this.bizVm.pageSearchLive.value?.let { pageSearchLive ->
                JsonMerger.getString(pageSearchLive, "search_id")
            }
            presentConfiguration ?: this.bizVm.doodleLive.value?.let { doodleLive ->
                JsonMerger.getString(doodleLive, "search_id")
            } ?: ""
        }
        // Filter data is taken from the first type 10 card in the response, or else from the
        // current page's cards; sort data is taken from type 9 cards in the same way.
        val filterData: k? = mixPageResponse?.items?.firstOrNull { it.cardData?.cardType == 10 }?.cardData?.json
            ?: mixPageViewModel.pageLoader!!.mixSection.cards.firstOrNull { it.cardData?.cardType == 10 }?.cardData?.json
        val sortData: k? = mixPageResponse?.items?.firstOrNull { it.cardData?.cardType == 9 }?.cardData?.json
            ?: mixPageViewModel.pageLoader!!.mixSection.cards.firstOrNull { it.cardData?.cardType == 9 }?.cardData?.json
        val pageSearch = n()
        pageSearch.LJJIFFI(duration, "duration")
        pageSearch.LJJII("search_id", pageId)
        // When the card json is missing or is not an n, an empty n is serialized, so both keys are
        // always present in the report.
        val filterJson: n = (filterData as? n) ?: n()
        pageSearch.LJJ("filter_data", DeviceLevelUtil.serialize(filterJson))
        val sortJson: n = (sortData as? n) ?: n()
        pageSearch.LJJ("sort_data", DeviceLevelUtil.serialize(sortJson))
        mixPageViewModel.reportJson(pageSearch, "page_search")
    }

    companion object {
        @JvmStatic
        fun prefetchEcomResource(
            type: Int?,
            requestId: String,
            searchId: String,
            query: String,
            requestParams: Map<String, Any?>?,
        ) {
            // Failures are logged and swallowed, so a failed preload never reaches the caller. The
            // preload callback returns the original query.
            try {
                PaymentLogger2.logInfo { "preload ecom resource" }
                FetchLogger.record(type, query)
                EcomResourceBystander.preloadResource(requestParams, requestId, null, searchId) { query }
            } catch (e: Exception) {
                PaymentLogger2.logError { "preload ecom resource failed" }
            }
        }

        @JvmStatic
        fun checkItemCount(resp: MixPageResponse, loader: MixPageViewModel) {
            val valueList = resp.items

            val list = mutableListOf<ItemCellView>()
            for (item in valueList) {
                when (item.cardData?.cardType) {
                    10, 9, 8, 2, 11, 12, 13, 1003, 35 -> continue
                    else -> {
                        list.add(item)
                    }
                }
            }
            if (list.size < 8) {
                loader.loadingLive.postValue(1)
            }
        }

        @JvmStatic
        fun collectLynxUrls(list: List<ItemCellView>): List<String> {
            if (list.isNotEmpty()) {
                val urls = ArrayList<String>()
                // The limit is the smaller of 2 and the list size: a list of one item can give at
                // most one URL.
                val limit = if (2 > list.size) list.size else 2
                for (item in list) {
                    if (urls.size >= limit) {
                        break
                    }
                    val url = item.cardData?.let { data ->
                        data.url?.takeIf { data.techType == BffTechType.BFF_TECH_TYPE_LYNX.value }
                    }
                    if (url != null) {
                        urls.add(url)
                    }
                }
                return urls
            }
            return emptyList()
        }

        @JvmStatic
        fun reportEmptyPageSearch(mixPageViewModel: MixPageViewModel, duration: Long) {
            val json = n()
            json.LJJIFFI(duration, "duration")
            json.LJJII("search_id", "")
            mixPageViewModel.reportJson(json, "page_search")
        }
    }
}
