/*
 * Loads one page of promote-store POI search results and converts them to cards with highlight
 * ranges and per-item search info. It uses the request's cached wrapper if present, or else calls
 * searchPromoteStoresPoiData with the request params. On success it does the same bookkeeping on
 * the request: cursor reporting on local-cache refreshes, resetting or continuing poiResults,
 * position ids and a logId per token. It then stamps the search request, builds the items and
 * appends them to poiResults. Cancellation is checked before the method decides whether to hand
 * back a next cursor. A null or failed response is reported with status -1 or 1 and ends in an
 * error result.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.discover.model.Position
import com.ss.android.ugc.aweme.poi.api.PoiSearchApi
import org.json.JSONArray
import java.util.ArrayList

/**
 * 按 cursor 翻页加载推广门店的 POI 搜索结果，优先使用请求中已带的结果。
 */
class PromoteStoresPoiFetcher : PoiFetcher {

    override suspend fun loadPage(s: SearchRequest3): FetchResult9 {
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("processRequest:(cursor=").append(s.cursor).append(')'))
        val cachedWrapper: PoiSearchApi.PoiSearchResultWrapper? = s.cachedWrapper
            ?: s.pageContext.operator.searchPromoteStoresPoiData(s.paramsHolder.params)
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("searchPromoteStoresPoiData result=").append(cachedWrapper))
        // This is computed before the null check; a null wrapper makes it false.
        val isLocalCache = cachedWrapper?.responseSourceType == 0
        val fetchResult: Result3<*> = if (cachedWrapper != null) {
            if (cachedWrapper.isSuccess()) {
                if (s.isRefresh && isLocalCache) {
                    s.reporter.reportCursor(s.cursor.token, s.searchKeyword, s.searchSource, s.extra, cachedWrapper)
                }
                val currentSize = if (s.isRefresh) {
                    s.poiResults.clear()
                    0
                } else {
                    s.poiResults.size
                }
                val logPids = ArrayList<String>()
                // Each POI's id is its overall position, so a refresh page of 3 gives "0", "1" and
                // "2".
                for (index in 0 until (cachedWrapper.poiSearchResult?.poiList?.size ?: 0)) {
                    logPids.add((currentSize + index).toString())
                }
                if (s.isRefresh) {
                    s.logIdMap[s.cursor.token ?: ""] = cachedWrapper.poiSearchResult?.logId ?: ""
                }
                val token = s.cursor.token ?: ""
                // The logId saved for this token on refresh takes precedence, and this response's
                // logId is used only when none is saved.
                val cachedLogId = if (s.logIdMap[token].isNullOrEmpty()) {
                    cachedWrapper.poiSearchResult?.logId
                } else {
                    s.logIdMap[s.cursor.token ?: ""]
                }
                PromoteStoreLogger.INSTANCE.reportSearchResult(0, s, logPids, cachedLogId, cachedWrapper)
                if (cachedWrapper.poiSearchResult?.poiList.orEmpty().isEmpty()) {
                    SuccessResult3(emptyList<PoiCardItem2>())
                } else {
                    // The search request records when the results arrived and which response it
                    // holds, before the items are built.
                    val searchRequest = s.searchRequest
                    if (searchRequest != null) {
                        searchRequest.startTime = System.currentTimeMillis()
                        searchRequest.searchResult = cachedWrapper
                    }
                    val items = cachedWrapper.poiSearchResult?.poiList?.mapIndexed { index, data ->
                        // 高亮区间只在有 token 时解析，越界的区间丢弃，解析失败时为空列表
                        val highlightList: List<Position>? = if (!s.cursor.token.isNotNullOrEmpty()) {
                            null
                        } else {
                            // Each JSON element is parsed as a Position and kept only when both
                            // begin and end lie in [0, name.length). For example, with a name of
                            // length 5, the range 1..5 is dropped. A null name also ends as an
                            // empty list.
                            runCatching {
                                val gson = GsonProviderHolder.getGson().gson
                                val positions = ArrayList<Position>()
                                val array = JSONArray(data.hightPositions)
                                val name = data.name
                                if (name != null) {
                                    val length = name.length
                                    for (j in 0 until array.length()) {
                                        val position = gson.fromJson(array[j].toString(), Position::class.java)
                                        val begin = position.begin
                                        if (begin in 0 until length && position.end in 0 until length) {
                                            positions.add(position)
                                        }
                                    }
                                    positions
                                } else {
                                    null
                                }
                            }.getOrNull()?.toList() ?: emptyList()
                        }
                        val logId = cachedWrapper.poiSearchResult?.logId
                        // The card stores the cursor position minus one.
                        val cursorPosition = s.cursor.position - 1
                        val cursorToken = s.cursor.token
                        val searchId = s.searchRequest?.session?.id ?: 0L
                        // logPids has one entry per POI, so the id is normally present; the size
                        // check returns null if it were not.
                        val pId = if (logPids.size > index) ListProtector.get(logPids, index) as String else null
                        // The distance flag is 1 only when the request shows distance and this POI
                        // has a non-empty distance.
                        val distance = if (s.showDistance && data.distance.isNotNullOrEmpty()) 1 else 0
                        val poiSearchResult = PoiSearchInfo(cursorPosition, cachedLogId, cursorToken, searchId, pId, distance, s.searchRequest)
                        val isCache = cachedWrapper.poiSearchResult?.isCacheForSearch
                        val isRtl = data.isRTL
                        PoiCardItem2(data, poiSearchResult, isCache, isRtl, logId, highlightList)
                    }.orEmpty()
                    // Items are appended before the cancellation check, so a cancelled page still
                    // leaves its items in poiResults.
                    s.poiResults.addAll(items)
                    // A session hash of 0 is used when there is no session.
                    if (s.canceller.shouldCancel(s.session?.hashCode() ?: 0, s.searchRequest)) {
                        CancelledResult("Cancel by POI Search")
                    } else if (cachedWrapper.hasMore()) {
                        // Unlike the influencer fetcher, the next cursor keeps the current token
                        // while advancing position by 1.
                        Result3.createWithDefaults(null, PageCursor4(s.cursor.position + 1, s.cursor.token), items, 1)
                    } else {
                        SuccessResult3(items)
                    }
                }
            } else {
                PromoteStoreLogger.INSTANCE.reportSearchResult(1, s, null, s.logIdMap[s.cursor.token ?: ""], cachedWrapper)
                ErrorResult3(Exception("something is wrong"))
            }
        } else {
            PromoteStoreLogger.INSTANCE.reportSearchResult(-1, s, null, null, null)
            ErrorResult3(Exception("something is wrong"))
        }
        // The wrapper is passed as the third argument here, whereas InfluencerRecommendFetcher
        // passes it as the second.
        return FetchResult9(fetchResult, null, cachedWrapper)
    }
}
