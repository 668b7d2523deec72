/*
 * Issues one request for the game challenge emoji Lottie JSON in the given channel, with request
 * reuse plus memory and CDN caching on, wrapped in trace markers.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun fetchGameChallengeResultLottie(channel: String, fetcher: ThreeArgCallback<String, RequestParams, (FetchContext) -> Unit, ForestSyncRequest>) {
    TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchGameChallengeResultLottie$2")
    val requestParams = RequestParams().apply {
        disableBuiltin = true
        resourceScene = ResourceType5.OTHER
        enableRequestReuse = true
        enableMemoryCache = true
        enableCDNCache = true
        this.channel = channel
        this.bundle = "/game_challenge/emoji_lottie.json"
    }
    // The result is dropped by the empty lambda, and no outcome reaches the caller.
    fetcher.invoke("", requestParams) { }
    TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchGameChallengeResultLottie$2")
}
