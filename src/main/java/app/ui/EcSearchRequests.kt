/*
 * Builds and sends two mixed search requests through an EcSearchMixApi.RealApi service.
 * searchPhotoMixPage first applies its default-argument mask. It then picks a service from
 * apiFactory or from a Retrofit instance for baseUrl, and adds device, compliance, network and
 * session values. It wraps string arguments into request bodies and forwards everything in one
 * positional call. searchDynamicShopMixPage always builds its service from baseUrl and checks
 * PrefetchReporter.entries for a fresh cached prefetch under a fixed path, registering a
 * PrefetchHitCallback when one exists. It then sends the request anyway. Both return whatever the
 * service call returns, or null when no service is available.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedByteArray
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchMixApi

/**
 * Holds no fields, so each call works only from its arguments and the helper objects it calls.
 */
object EcSearchRequests {
    /**
     * Returns the service result for the photo mix search, or null when no service can be
     * obtained. The required String inputs sceneId, lastSearchId, keyword, sugType, sugQueryState
     * and userExpectedCategory are always wrapped into bodies, while nullable strings stay null
     * when absent.
     */
    fun searchPhotoMixPage(
        instance: EcSearchRequests,
        baseUrl: String,
        sceneId: String,
        timeStamp: Long,
        lastSearchId: String,
        enterFrom: String?,
        pageSize: Int,
        pageNum: Int,
        keyword: String,
        searchSource: String?,
        sugType: String,
        sugQueryState: String,
        hotSearch: Int,
        lastSearchPidList: String?,
        attachProducts: String?,
        trafficSourceList: String?,
        searchTag2Ap: String?,
        ecSearchSessionId: String?,
        orientation: String?,
        pageType: String?,
        resultCategory: String?,
        imageTos: String?,
        chunkSizeList: String?,
        cursor: Int,
        detectionIdx: Int?,
        imageBody: TypedByteArray?,
        filtersData: String?,
        lastSearchSource: String?,
        correctType: String?,
        hitProduct: String?,
        userExpectedCategory: String,
        recommendItem: List<String>?,
        detectionCategoryId: Long?,
        apiVersion: String?,
        userInteractionType: Int?,
        partnerPlatformId: String?,
        extraId: Long?,
        extraParams: Any?,
        clientTopTabId: Int?,
        searchChannel: String?,
        apiFactory: ((Class<*>) -> Any?)?,
        mask: Int
    ): Task6<ApiResponse3<n>>? {
        // Default-argument mask: each set bit resets the matching optional argument to null.
        val apiVersionValue = if ((mask and 1) != 0) null else apiVersion
        // Together with the line above, bit 1 clears apiVersion, 2 clears userInteractionType, 4
        // clears partnerPlatformId, 0x10 clears extraParams, 0x20 clears clientTopTabId and 0x80
        // clears searchChannel. For example, mask 0x21 sends apiVersion and clientTopTabId as null
        // and keeps every other argument as passed.
        val userInteractionTypeValue = if ((mask and 2) != 0) null else userInteractionType
        val partnerPlatformIdValue = if ((mask and 4) != 0) null else partnerPlatformId
        val extraParamsValue = if ((mask and 0x10) != 0) null else extraParams
        val clientTopTabIdValue = if ((mask and 0x20) != 0) null else clientTopTabId
        val searchChannelValue = if ((mask and 0x80) != 0) null else searchChannel
        // The cast binds before the elvis operator, so a null apiFactory or a null result from it
        // falls back to the Retrofit built for baseUrl. An object of another type returned by the
        // factory throws ClassCastException here.
        val service: EcSearchMixApi.RealApi? =
            apiFactory?.invoke(EcSearchMixApi.RealApi::class.java) as EcSearchMixApi.RealApi?
                ?: LazyFactory.createLazy { RetrofitBuilder.forHost(baseUrl) }.value
                    .create(EcSearchMixApi.RealApi::class.java)
        // These values are read on every call, before the service check, so they are computed even
        // when the method ends up returning null.
        val deviceLevel = DeviceLevelUtil.deviceLevel()
        // Booleans travel as ints: compliant gives 1 and non-compliant gives 0, and the same holds
        // for onlineFlag below.
        val compliantFlag = if (ComplianceStateHolder.isCompliant()) 1 else 0
        val onlineFlag = if (NetworkStatus4.isOnline()) 1 else 0
        // Treated as nullable: a null session id leaves sessionIdBody null instead of failing.
        val sessionId = EcomSearchSessionUtils.buildSessionId()
        var response: Task6<ApiResponse3<n>>? = null
        if (service != null) {
            // Non-null String parameters are always wrapped; nullable ones go through let, so a
            // null argument reaches the API as a null body.
            val sceneIdBody = StringBodyFactory.create(sceneId)
            val lastSearchIdBody = StringBodyFactory.create(lastSearchId)
            val filtersDataBody = filtersData?.let { StringBodyFactory.create(it) }
            val lastSearchSourceBody = lastSearchSource?.let { StringBodyFactory.create(it) }
            val correctTypeBody = correctType?.let { StringBodyFactory.create(it) }
            val enterFromBody = enterFrom?.let { StringBodyFactory.create(it) }
            val sugTypeBody = StringBodyFactory.create(sugType)
            val sugQueryStateBody = StringBodyFactory.create(sugQueryState)
            val keywordBody = StringBodyFactory.create(keyword)
            val searchSourceBody = searchSource?.let { StringBodyFactory.create(it) }
            val lastSearchPidListBody = lastSearchPidList?.let { StringBodyFactory.create(it) }
            val attachProductsBody = attachProducts?.let { StringBodyFactory.create(it) }
            val trafficSourceListBody = trafficSourceList?.let { StringBodyFactory.create(it) }
            val searchTag2ApBody = searchTag2Ap?.let { StringBodyFactory.create(it) }
            val pageTypeBody = pageType?.let { StringBodyFactory.create(it) }
            // apiVersion and partnerPlatformId are wrapped from their masked values, so a set mask
            // bit also yields a null body.
            val apiVersionBody = apiVersionValue?.let { StringBodyFactory.create(it) }
            val partnerPlatformIdBody = partnerPlatformIdValue?.let { StringBodyFactory.create(it) }
            val chunkSizeListBody = chunkSizeList?.let { StringBodyFactory.create(it) }
            val ecSearchSessionIdBody = ecSearchSessionId?.let { StringBodyFactory.create(it) }
            val resultCategoryBody = resultCategory?.let { StringBodyFactory.create(it) }
            val hitProductBody = hitProduct?.let { StringBodyFactory.create(it) }
            val imageTosBody = imageTos?.let { StringBodyFactory.create(it) }
            val sessionIdBody = sessionId?.let { StringBodyFactory.create(it) }
            val userExpectedCategoryBody = StringBodyFactory.create(userExpectedCategory)
            // Arguments are positional and must keep this exact order to match
            // searchPhotoMixListByChunkPost. Orientation, the image bytes, the list, the numbers,
            // the three computed flags and the masked searchChannel, userInteractionType,
            // clientTopTabId and extraParams go through unwrapped.
            response = service.searchPhotoMixListByChunkPost(
                orientation,
                searchChannelValue,
                imageBody,
                filtersDataBody,
                lastSearchSourceBody,
                correctTypeBody,
                sceneIdBody,
                timeStamp,
                lastSearchIdBody,
                enterFromBody,
                pageSize,
                pageNum,
                keywordBody,
                searchSourceBody,
                sugTypeBody,
                sugQueryStateBody,
                hotSearch,
                lastSearchPidListBody,
                attachProductsBody,
                trafficSourceListBody,
                searchTag2ApBody,
                pageTypeBody,
                apiVersionBody,
                userInteractionTypeValue,
                partnerPlatformIdBody,
                recommendItem,
                extraId,
                chunkSizeListBody,
                ecSearchSessionIdBody,
                resultCategoryBody,
                hitProductBody,
                userExpectedCategoryBody,
                deviceLevel,
                compliantFlag,
                onlineFlag,
                cursor,
                detectionCategoryId,
                imageTosBody,
                detectionIdx,
                sessionIdBody,
                clientTopTabIdValue,
                extraParamsValue
            )
        }
        // Stays null when no service was found.
        return response
    }

    /**
     * Sends the dynamic shop mix search with no mask and no factory, passing its string parameters
     * to the API as given rather than as bodies. requestParam is not sent. It only goes to the
     * prefetch callback, and a fresh prefetch adds an observer without replacing the network call.
     */
    fun searchDynamicShopMixPage(
        requestParam: EcSearchRequestParam,
        path: String?,
        baseUrl: String,
        requestId: String?,
        startTime: Long,
        keyword: String?,
        searchSource: String?,
        pageSize: Int,
        pageNum: Int,
        source: String?,
        enterFrom: String?,
        searchChannel: String?,
        sugType: String?,
        hotSearch: Int,
        correctType: Int,
        cursor: Int,
        count: Int,
        queryMap: LinkedHashMap<String, String>?,
        searchId: String?,
        lastSearchId: String?,
        sugTagText: String?,
        sugQueryState: String?,
        sugCreatorId: String?,
        attachProducts: String?,
        trafficSourceList: String?,
        sugShopId: String?,
        ecSearchSessionId: String?,
        chunkSizeList: String?,
        pageType: String?,
        apiVersion: String?,
        searchSessionId: String?,
        lastSearchPidList: String?,
        endToEndSearchSessionId: String?,
        newUserExtraInfo: String?,
        nineSearchProductId: String?,
        searchKeywordStrategy: String?,
        filterParams: Map<String, Any>?,
        itemList: List<*>?,
        referenceId: Long?,
        enterFromSecond: String?,
        useNewFilterArch: Int?,
        isNonPersonalizedSearch: Int?,
        dmaConsentStatus: Int?,
        edmConsentStatus: Int?,
        rootEnterFromType: Int?,
        userInteractionType: Int?,
        searchPromotionParams: String?,
        enterMethod: String?,
        tabType: Int?,
        pageToken: String?,
        sugTag: String?,
        extraInfo: String?,
        trackInfo: String?,
        extraParams: Map<String, Any>?,
        requestType: Int,
        sceneType: Int?,
        sceneName: String?,
        tabIndex: Int?,
        pageName: String?
    ): Task6<*>? {
        System.currentTimeMillis()
        val thread = ThreadHelper.currentThread()
        thread.name
        thread.id
        val service: EcSearchMixApi.RealApi? = LazyFactory.createLazy { RetrofitBuilder.forHost(baseUrl) }.value
            .create(EcSearchMixApi.RealApi::class.java)
        val deviceLevel = DeviceLevelUtil.deviceLevel()
        // Captured before the prefetch lookup and handed to PrefetchHitCallback as the start time
        // of this request.
        val requestStartTime = System.currentTimeMillis()
        // Given to the callback while still empty. Its element receives the value returned by
        // PrefetchRegistry.observe only after observe returns, and it stays null when there is no
        // fresh entry.
        val observerHolder = ObjectHolder<Any?>()
        val cacheEntries = PrefetchReporter.entries
        // Looks up a fixed path key, independent of the path argument; the same key is used for
        // removal and observation below.
        val cacheEntry = cacheEntries["/aweme/v1/search/stream/bff/ecom/"]
        // A cached prefetch for this path is dropped once expired, otherwise its result is observed.
        if (cacheEntry != null) {
            val cacheTtl = PrefetchCacheConfig.ttlMs
            // With ttlMs 3000, an entry saved 5000 ms ago gives 5000 > 3000 and is removed, while
            // one saved 2000 ms ago is observed. An entry exactly ttlMs old still counts as fresh
            // because the test is strictly greater.
            if (System.currentTimeMillis() - cacheEntry.savedTime > cacheTtl) {
                cacheEntries.remove("/aweme/v1/search/stream/bff/ecom/")
            } else {
                observerHolder.element = PrefetchRegistry.observe(
                    "/aweme/v1/search/stream/bff/ecom/",
                    PrefetchHitCallback(pageName, requestParam, requestStartTime, observerHolder)
                )
            }
        }
        if (service != null) {
            // filterParams falls back to SearchParamDefaults.defaultMap() when FilterParamsSwitch
            // is off or filterParams is null, and extraParams falls back to the same default when
            // null. The two null literals are fixed positional arguments, so this list must keep
            // the exact order of searchDynamicShopMixListByChunkPost.
            return service.searchDynamicShopMixListByChunkPost(
                path,
                requestId,
                startTime,
                keyword,
                searchSource,
                pageSize,
                pageNum,
                source,
                enterFrom,
                searchChannel,
                sugType,
                hotSearch,
                correctType,
                cursor,
                count,
                queryMap,
                searchId,
                lastSearchId,
                sugTagText,
                sugQueryState,
                sugCreatorId,
                attachProducts,
                trafficSourceList,
                sugShopId,
                ecSearchSessionId,
                chunkSizeList,
                pageType,
                apiVersion,
                searchSessionId,
                lastSearchPidList,
                endToEndSearchSessionId,
                newUserExtraInfo,
                nineSearchProductId,
                searchKeywordStrategy,
                if (!FilterParamsSwitch.isEnabled() || filterParams == null) SearchParamDefaults.defaultMap() else filterParams,
                itemList,
                referenceId,
                enterFromSecond,
                useNewFilterArch,
                isNonPersonalizedSearch,
                dmaConsentStatus,
                edmConsentStatus,
                rootEnterFromType,
                userInteractionType,
                searchPromotionParams,
                enterMethod,
                tabType,
                pageToken,
                null,
                sugTag,
                extraInfo,
                trackInfo,
                if (extraParams == null) SearchParamDefaults.defaultMap() else extraParams,
                deviceLevel,
                requestType,
                sceneType,
                sceneName,
                tabIndex,
                pageName,
                null
            )
        }
        // Reached only when create yields null; an observer registered above stays registered on
        // this path.
        return null
    }
}
