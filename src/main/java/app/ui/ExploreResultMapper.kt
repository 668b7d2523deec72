/*
 * Copies each returned item's cover into an image preload manager and returns the list unchanged.
 * It acts only when WhiteScreenConfigHolder.isDisabled() is true and preloadTarget is set. Under
 * the chunk experiment with noCache, chunk weight and request id decide whether the preload list
 * is replaced, appended to or put aside until the full data arrives. Otherwise the list is
 * replaced for a new loadMore request with a pending change and appended in every other case.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList

/**
 * 结果mapper，把返回的条目同步到图片预加载列表
 */
class ExploreResultMapper<T, R>(
    val loadMore: Boolean,
    filter: Int,
    val preloadTarget: ImagePreloadManager?,
    val noCache: Boolean,
    val scopeHolder: CoroutineScopeHolder?,
) : ResultMapper<ExploreAwemeList, ExploreAwemeList> {

    override fun apply(options: ExploreAwemeList): ExploreAwemeList {
        if (WhiteScreenConfigHolder.isDisabled()) {
            // Items without a cover are dropped, and isPreload follows loadMore.
            options.items?.mapNotNull { item ->
                item.aweme?.video?.cover?.let { cover ->
                    ImagePreloadData(
                        item.aweme?.aid,
                        cover.toImageUrlModel(),
                        aweme = item.aweme,
                        isPreload = loadMore
                    )
                }
            }?.let { items ->
                val manager = preloadTarget ?: return options
                if (ExploreChunkExperiment.isEnabled() && noCache) {
                    // The comparison uses the requestId stored at the end of the previous mapping.
                    val isNewRequest = ExploreFeedRepository.lastRequestId != options.requestId
                    val isLightWeight = options.chunkWeight == ChunkWeight.FIRST_LIGHT_WEIGHT
                    val isFullData = options.chunkWeight == ChunkWeight.SECOND_FULL_DATA
                    if (loadMore) {
                        // Example: a light-weight chunk with a pending change and a new requestId
                        // replaces the list and resets the position to 0. The full-data chunk of
                        // that request is then appended, along with the set-aside items when reuse
                        // is on. Any other chunk is only set aside.
                        if (options.hasPendingChange && isNewRequest && isLightWeight) {
                            if (ExploreImagePreloadHolder.getConfig().enable) {
                                manager.scopeHolder = scopeHolder
                            }
                            manager.setPreloadItems(items)
                            manager.onPositionChanged(0)
                        } else if (isFullData) {
                            manager.addPreloadItems(items, true)
                            if (ChunkPreloadSettings.reuseCachedItems.value) {
                                ExploreFeedRepository.pendingPreloadItems?.let { cached ->
                                    manager.addPreloadItems(cached, false)
                                }
                            }
                        } else {
                            // Kept until the full data chunk arrives
                            ExploreFeedRepository.pendingPreloadItems = items
                        }
                    } else {
                        // Outside loadMore, items are always appended, whatever the chunk weight.
                        manager.addPreloadItems(items, true)
                    }
                } else if (loadMore && options.hasPendingChange &&
                    ExploreFeedRepository.lastRequestId != options.requestId
                ) {
                    if (ExploreImagePreloadHolder.getConfig().enable) {
                        manager.scopeHolder = scopeHolder
                    }
                    manager.setPreloadItems(items)
                    manager.onPositionChanged(0)
                } else {
                    manager.addPreloadItems(items, true)
                }
                // Recorded after mapping, so later chunks of the same request no longer count as
                // new. It is not recorded when preloadTarget is null or the config check fails.
                ExploreFeedRepository.lastRequestId = options.requestId
            }
        }
        return options
    }
}
