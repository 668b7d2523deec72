/*
 * Issues one request for the confetti Lottie JSON under photo_swap_lottie in the given channel,
 * with reuse plus memory and CDN caching on, wrapped in trace markers.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun fetchPhotoSwapLottie(channel: String, fetcher: ThreeArgCallback<String, RequestParams, (FetchContext) -> Unit, ForestSyncRequest>) {
    TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchPhotoSwapLottie$2")
    val requestParams = RequestParams().apply {
        disableBuiltin = true
        resourceScene = ResourceType5.OTHER
        enableRequestReuse = true
        enableMemoryCache = true
        enableCDNCache = true
        this.channel = channel
        this.bundle = "/photo_swap_lottie/social_basic_confetti.json"
    }
    // The empty lambda discards the outcome, so success or failure stays unseen here.
    fetcher.invoke("", requestParams) { }
    TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchPhotoSwapLottie$2")
}
