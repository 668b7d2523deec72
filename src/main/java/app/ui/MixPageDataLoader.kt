/*
 * Same cache-merge step as the fetcher version, but for a MixSearchLoader: on a hit it sets
 * bizVm.cacheHit and passes the cached page as the first argument to mergeResults.
 */
package app.ui

/**
 * 读取混搜缓存，命中时与当前响应合并
 */
suspend fun loadMixPageVOData(
    downstreamLoader: MixSearchLoader,
    searchContentConverter: SearchBffParser,
    response: SearchResultState3
): SearchResultState3 {
    var mixPageVOData = response
    var cachePageVOData = MixSearchCacheUtil.loadCachedPage(searchContentConverter)
    if (cachePageVOData != null) {
        downstreamLoader.bizVm.cacheHit = true
        mixPageVOData = SearchResultMerger.mergeResults(cachePageVOData, mixPageVOData)
    }
    return mixPageVOData
}
