/*
 * Requests a resource for the given channel and bundle through the forest held by
 * StreakForestHolder, with caching, request reuse and waiting for Gecko updates turned on. The
 * response goes to the resource's onResult callback and is not awaited here.
 */
package app.ui

import com.bytedance.forest.model.RequestParams

suspend fun loadGeckoResource(resourceInfo: StreakGeckoResource) {
    // Failures while requesting the resource are swallowed
    runCatching {
        val forest = StreakForestHolder.forest
        // When no forest is held yet, nothing is requested and onResult is never called.
        if (forest != null) {
            val params =
                RequestParams().apply {
                    disableBuiltin = true
                    resourceScene = ResourceScene.OTHER
                    enableRequestReuse = true
                    enableCDNCache = true
                    enableMemoryCache = true
                    waitGeckoUpdate = true
                    channel = resourceInfo.channel
                    bundle = resourceInfo.bundle
                }
            forest.fetchResourceAsync(url = "", params = params) { response ->
                resourceInfo.onResult(response)
            }
        }
    }
}
