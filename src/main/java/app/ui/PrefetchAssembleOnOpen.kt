/*
 * Prefetches the assembled shop bag for a live session. Parameters are filtered before the
 * assemble call. A non-empty JSON result is cached for liveId under both bag keys and then handed
 * on as pending bag data.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.creator.api.InfluencerBagAssembleApi

suspend fun prefetchAssembleOnOpen(liveId: String, anchorId: String, extraParams: Map<String, Any>) {
    TraceLogger.begin("InfluencerShopBagPrefetch@e99c.prefetchAssembleOnOpen\$1")
    try {
        val filteredParams = ShopBagLauncher.filterParams(extraParams)

        val bagAssemble = InfluencerBagAssembleApi.Companion
        val json = bagAssemble.assembleBag(0, liveId, anchorId, filteredParams)

        if (!json.isNullOrEmpty()) {
            EcomCacheManager.cacheValue("anchor_live_bag_assemble", liveId, json)
            EcomCacheManager.cacheValue("anchor_shop_bag", liveId, json)
            // Flushing runs after both cache writes, so the cache already holds this JSON when
            // pending data is passed on.
            AnchorShopBagManager.flushPendingBagData(json)
        }
    } catch (t: Throwable) {
        // Prefetch failures are ignored
    }
    TraceLogger.end("InfluencerShopBagPrefetch@e99c.prefetchAssembleOnOpen\$1")
}
