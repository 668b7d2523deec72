/*
 * Fetches the photo_swap_lottie directory of the given channel through fetcher and reports success
 * to callback, between begin and end trace markers.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun fetchChannelInner(fetcher: ThreeArgCallback<String, RequestParams, (FetchContext) -> Unit, ForestSyncRequest>, channel: String, callback: (Boolean, String) -> Unit) {
    TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchChannelInner$2")
    val requestParams = RequestParams().apply {
        disableBuiltin = true
        resourceScene = ResourceType5.OTHER
        enableRequestReuse = true
        enableMemoryCache = true
        enableCDNCache = true
        this.channel = channel
        this.bundle = "/photo_swap_lottie/"
        // Set alongside a bundle ending in a slash, which names a directory rather than one file.
        supportDirectory = true
    }
    // The callback gets channel instead of a file path, so a shared callback can tell which
    // channel finished.
    fetcher.invoke("", requestParams) { fetchContext: FetchContext ->
        callback(fetchContext.onSuccess, channel)
    }
    TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchChannelInner$2")
}
