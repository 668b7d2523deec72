/*
 * Issues one request for the fortune cookie popup icon in the given channel, with request reuse
 * plus memory and CDN caching enabled, between begin and end trace markers.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun fetchFortuneCookie(channel: String, fetcher: ThreeArgCallback<String, RequestParams, (FetchContext) -> Unit, ForestSyncRequest>) {
    TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchFortuneCookie$2")
    val requestParams = RequestParams().apply {
        disableBuiltin = true
        resourceScene = ResourceType5.OTHER
        enableRequestReuse = true
        enableMemoryCache = true
        enableCDNCache = true
        this.channel = channel
        this.bundle = "/fortune_cookie/icon_popup.png"
    }
    // The completion lambda is empty, so the caller learns neither success nor file path.
    fetcher.invoke("", requestParams) { }
    TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchFortuneCookie$2")
}
