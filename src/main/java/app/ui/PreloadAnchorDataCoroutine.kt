/*
 * Warms the image cache for the prefix images of an anchor's products. It gets the product models
 * from the anchor service and collects every primary and secondary prefix image URL that is not
 * yet cached. It then issues a single load request for them. Each return path ends the trace
 * section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ecommerce.service.ShoppingAdsServiceImpl
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

suspend fun preloadAnchorData(struct: AnchorCommonStruct, impl: ShoppingAdsServiceImpl) {
    TraceLogger.begin("ShoppingAdsServiceImpl@f3fb.preloadAnchorDataIfNeeded\$1")
    // If the anchor service is unavailable, the trace is closed and nothing is preloaded.
    val model = pluggableSpi(IECommerceAnchorService::class.java)?.getAnchorProductModels(struct) ?: run {
        TraceLogger.end("ShoppingAdsServiceImpl@f3fb.preloadAnchorDataIfNeeded\$1")
        return
    }
    if (model.isEmpty()) {
        TraceLogger.end("ShoppingAdsServiceImpl@f3fb.preloadAnchorDataIfNeeded\$1")
        return
    }
    val urls: MutableList<String> = mutableListOf()
    // Set once non-empty models exist and before any cache check, so it is true even when no image
    // ends up being loaded.
    impl.preloadStarted = true
    // 收集未缓存的前缀图片
    model.forEach { product ->
        product.extraData.adAnchorsExtras
            ?.prefix
            ?.primaryPrefixImageUrls
            ?.forEach { url ->
                runCatching {
                    if (!ImageLoader14.isCached(url)) {
                        urls.add(url)
                    }
                }
            }
        // 次级前缀图片
        product.extraData.adAnchorsExtras
            ?.prefix
            ?.secondaryPrefixImageUrls
            ?.forEach { url ->
                if (!ImageLoader14.isCached(url)) {
                    urls.add(url)
                }
            }
    }
    val value = ListUtils17.toList(urls)
    if (value.isEmpty()) {
        TraceLogger.end("ShoppingAdsServiceImpl@f3fb.preloadAnchorDataIfNeeded\$1")
        // 没有需要预加载的图片，直接跳过
        return
    }
    runCatching {
        // Load failures are swallowed, so the trace end below still runs.
        ImageRequestFactory4.create(ImageUrlModel2(value)).load()
    }
    TraceLogger.end("ShoppingAdsServiceImpl@f3fb.preloadAnchorDataIfNeeded\$1")
}
