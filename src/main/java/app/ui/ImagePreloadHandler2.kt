/*
 * Handles an image response callback according to the text of the response object. Operation
 * resources compute a cache type, preloads send a report, and other loads either cache and store a
 * successful response or report a failure. After that it always clears the request's resultCache
 * entry, queues preprocessing for whitelisted hosts, and notifies net-timing listeners. It always
 * returns false with an empty map.
 */
package app.ui

import android.util.Pair
import org.json.JSONObject

object ImagePreloadHandler2 : JsonPairParser {
    override fun parse(
        imageRequest: ImageRequest4?,
        responseObj: Any?,
        json: JSONObject?,
        hostAllowed: Boolean,
        networkMonitorDisabled: Boolean
    ): Pair<Boolean, Map<String, Any>> {
        val responseTag = responseObj?.toString().orEmpty()
        // A null responseObj becomes an empty tag and falls into the else branch.
        when {
            responseTag.contains("ecom_operation_resource") -> {
                val cacheKey = imageRequest?.sourceUri.toString()
                ResourceCallbackHolder.callback?.calculateImageCacheType(cacheKey, json)
            }
            responseTag.contains("preload") ->
                if (imageRequest != null && ImageMonitorUtils.isWhitelistedHost(imageRequest.sourceUri.host))
                    // Mask 8184 nulls duration through height and cacheHit, forces fromCache to
                    // false and status to 0, and keeps isPreload true.
                    ImageMonitorUtils.dispatchReport(hostAllowed, imageRequest, json, null, null, null, null, null, null, null, 0, null, true, networkMonitorDisabled, 8184)
            else -> {
                val source = ImageMonitorUtils.createdSource
                if (imageRequest != null) {
                    if (hostAllowed) {
                        if (ImageMonitorUtils.isWhitelistedHost(imageRequest.sourceUri.host)
                            || ImageMonitorUtils.isEcomBizUri(imageRequest.sourceUri)) {
                            EcomTaskScheduler.post { cacheImageRequest(imageRequest, json) }
                            ImageMonitorUtils.responseStore.put(imageRequest.hashCode(), json)
                        }
                    } else if (ImageMonitorUtils.isWhitelistedHost(imageRequest.sourceUri.host)
                        && (ImageDowngradeConfig.value.getEnable() != 1 || !ImageUriParams.isPrefetched(imageRequest.sourceUri.toString())))
                        ImageMonitorUtils.dispatchReport(false, imageRequest, json, null, null, null, null, null, null, null, 0, null, false, networkMonitorDisabled, 16376)
                }
            }
        }
        // A null request removes key 0.
        ImageMonitorUtils.resultCache.remove(imageRequest?.hashCode() ?: 0)
        if (ImageMonitorUtils.isWhitelistedHost(imageRequest?.sourceUri?.host))
            Task6.callInBackground { enqueuePreprocessorTask(imageRequest) }
        val observers = ImageMonitorUtils.monitorCollector
        // Listeners are only notified when the collector list is non-empty and json contains
        // net_timing_detail.
        if (!(observers.value as List<*>).isEmpty() && json!!.opt("net_timing_detail") != null) {
            for (listener in observers.value as List<NetTimingListener>) {
                listener.onNetTiming()
            }
        }
        return Pair(false, LinkedHashMap())
    }
}
