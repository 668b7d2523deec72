/*
 * Prefetches an author's shop bag, requesting 20 items with full data, and caches a non-empty
 * response under the "anchor_shop_bag" key for that author uid.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.creator.api.InfluencerBagAssembleApi

suspend fun preloadShopBagData(authorUid: String, authorSecUid: String) {

    // Failures while prefetching are ignored
    runCatching {
        val shopBagParams = MapUtils.hashMapOf("page_size" to 20, "full_data" to 1)
        val filteredParams = ShopBagLauncher.filterShopBagParams(shopBagParams)
        val apiResponse = InfluencerBagAssembleApi.experiment(1, authorUid, authorSecUid, filteredParams)
        // A null or empty response is never cached.
        if (apiResponse?.isNotEmpty() == true) {
            CartPreviewCache.setPreloadedShopBagData("anchor_shop_bag", authorUid, apiResponse)
        }
    }
}
