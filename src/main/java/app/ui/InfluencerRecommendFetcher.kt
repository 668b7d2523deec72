/*
 * Loads one page of influencer-recommended promote stores and turns the response into card items
 * plus a paging result. It uses the wrapper already on the request if there is one; otherwise it
 * wraps the creator config fetched from the creator service. On success it does the shared
 * bookkeeping on the request: it reports the cursor, resets poiResults, numbers position ids and
 * keeps a logId per token. It then reports the search and maps each POI to a card. A failed or
 * missing response is logged and reported with a distinct status, and the method returns an error
 * result.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import com.ss.android.ugc.aweme.poi.creator.PoiCreatorApi
import kotlin.jvm.internal.AwS32S0001000_22

/**
 * 加载达人推荐的推广门店列表，以 hasMore 判断是否翻页，下一页不带 token。
 */
class InfluencerRecommendFetcher : PoiFetcher {

    override suspend fun loadPage(s: SearchRequest3): FetchResult9 {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("processRequest:(cursor=").append(s.cursor).append(')'))
        // A null creator config leaves the wrapper null, which leads to the error branch;
        // otherwise a null code becomes 0.
        val cachedWrapper: PoiSearchApi.PoiSearchResultWrapper? = s.cachedWrapper2
            ?: PoiCreatorApi.creatorService.fetchCreatorConfig(s.paramsHolder)?.let {
                PoiSearchApi.PoiSearchResultWrapper(
                    it.code ?: 0,
                    it.poiSearchResultV2?.toResult(),
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    null,
                    true
                )
            }
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("fetchPromoteStoresData result=").append(cachedWrapper))
        val fetchResult: Result3<*> = if (cachedWrapper != null) {
            if (cachedWrapper.isSuccess()) {
                PoiMonitor.eventLogger.logEvent("influencer_recommend_api", AwS32S0001000_22(0, 3))
                // A responseSourceType of 0 marks a local-cache response, and the cursor is
                // reported only for a refresh page served that way.
                val isLocalCache = cachedWrapper.responseSourceType == 0
                if (s.isRefresh && isLocalCache) {
                    s.reporter.reportCursor(s.cursor.token, s.searchKeyword, s.searchSource, s.extra, cachedWrapper)
                }
                // A refresh clears earlier results so numbering starts at 0; a later page with 20
                // held results and 3 new POIs gets ids "20", "21" and "22".
                val currentSize = if (s.isRefresh) {
                    s.poiResults.clear()
                    0
                } else {
                    s.poiResults.size
                }
                val logPids = ArrayList<String>()
                val poiSearchResult = cachedWrapper.poiSearchResult
                if (poiSearchResult != null && poiSearchResult.poiList != null) {
                    val poiList = poiSearchResult.poiList!!
                    for (index in poiList.indices) {
                        logPids.add((index + currentSize).toString())
                    }
                }
                // On refresh, the page's logId (or an empty string) is stored under the token,
                // with an empty string used as the key when there is no token.
                if (s.isRefresh) {
                    s.logIdMap[s.cursor.token ?: ""] = cachedWrapper.poiSearchResult?.logId ?: ""
                }
                // A stored non-empty logId wins, so later pages report the refresh page's id;
                // otherwise this response's logId is used.
                val cachedLogId = if (s.logIdMap[s.cursor.token ?: ""].isNullOrEmpty()) {
                    cachedWrapper.poiSearchResult?.logId
                } else {
                    s.logIdMap[s.cursor.token ?: ""]
                }
                PromoteStoreLogger.INSTANCE.reportSearchResult(0, s, logPids, cachedLogId, cachedWrapper)
                // A null or empty list yields an empty success with no next cursor, even when
                // hasMore is true.
                if (cachedWrapper.poiSearchResult?.poiList.orEmpty().isEmpty()) {
                    SuccessResult3(emptyList<PoiCardItem2>())
                } else {
                    val logId = cachedWrapper.poiSearchResult?.logId
                    val poiList = cachedWrapper.poiSearchResult?.poiList
                    val items: List<PoiCardItem2> = poiList?.mapIndexed { _, data: PoiData ->
                        PoiCardItem2(60, data, logId)
                    } ?: emptyList<PoiCardItem2>()
                    // The next cursor advances position by 1 and carries an empty token.
                    if (cachedWrapper.hasMore()) {
                        Result3.createWithDefaults(null, PageCursor4(s.cursor.position + 1, ""), items, 1)
                    } else {
                        SuccessResult3(items)
                    }
                }
            } else {
                PoiMonitor.eventLogger.logEvent("influencer_recommend_api", AwS32S0001000_22(-1, 3))
                PromoteStoreLogger.INSTANCE.reportSearchResult(1, s, null, s.logIdMap[s.cursor.token ?: ""], cachedWrapper)
                ErrorResult3(Exception("Something is wrong"))
            }
        } else {
            // A null wrapper is reported with status -1, while an unsuccessful one is reported
            // with status 1.
            PoiMonitor.eventLogger.logEvent("influencer_recommend_api", AwS32S0001000_22(-1, 3))
            PromoteStoreLogger.INSTANCE.reportSearchResult(-1, s, null, null, null)
            ErrorResult3(Exception("Something is wrong"))
        }
        return FetchResult9(fetchResult, cachedWrapper, null)
    }
}
