/*
 * Looks up the cached mix-search page; on a hit it sets cacheHit on the fetcher's view model and
 * returns the cached page merged with the live response, otherwise the response is returned
 * unchanged.
 */
package app.ui

/**
 * @description 混搜BaseRepo的缓存合并逻辑
 */
suspend fun loadBaseMixPageVOData(
    downstreamLoader: MixPageSearchFetcher,
    searchContentConverter: SearchBffParser,
    response: SearchResultState3
): SearchResultState3 {
    var mixPageVOData = response
    var cachePageVOData = MixSearchCacheUtil.loadCachedPage(searchContentConverter)
    if (cachePageVOData != null) {
        downstreamLoader.bizViewModel.cacheHit = true
        mixPageVOData = SearchResultMerger.mergeResults(cachePageVOData, mixPageVOData)
    }
    return mixPageVOData
}
