/*
 * Builds a string map of image-load metrics from a JSON payload, values held in ImageReportStore,
 * and page context, then reports it or keeps it by request type. Runs as a suspend function and
 * reads and removes entries from the store's preloaded and handler-opt URI maps, so each URI is
 * flagged once per entry. When the params are kept, a later report of the same request type that
 * finds them in pendingReports merges its own params over them and reports the combined map.
 * Exceptions thrown while the map is built or reported are swallowed.
 */
package app.ui

import org.json.JSONObject

/**
 * Reports the load metrics of an image. Reports whose "from" is 0 or -1 are merged into a
 * pending report of the same request type, or stored under that request type when none is pending.
 */
class ImageSensibleReportJob(
    val pageTag: String,
    val sceneTag: String?,
    val sensibleJson: JSONObject?,
    val totalDuration: Long,
    val extraParams: LsImageExtraParams?,
    val pageState: String,
    val requestType: Int,
    val cacheTag: String?,
    val callback: ((Map<String, String>) -> Unit)?
) : suspend (Any?) -> Unit {
    /**
     * The scope argument is unused; the tracer end sits after the catch, so the span also closes
     * when building or reporting fails.
     */
    override suspend fun invoke(scope: Any?) {
        MethodTracer.begin("LsImageReporter@96fe.handleImageSensible$1")
        try {
            val params = LinkedHashMap<String, String>()
            params["page_tag"] = pageTag
            if (TextUtil.isNotEmpty(sceneTag)) {
                sceneTag?.let { params["scene_tag"] = it }
            }
            // A missing or non-Boolean isSuccess leaves is_success out instead of defaulting it.
            val isSuccess = sensibleJson?.opt("isSuccess") as? Boolean
            if (isSuccess != null) {
                params["is_success"] = if (isSuccess) "1" else "0"
            }
            val duration = sensibleJson?.opt("duration") as? Number
            if (duration != null) {
                params["overall_duration"] = duration.toString()
            }
            params["total_duration"] = totalDuration.toString()
            // A missing or non-numeric from becomes -1, which sends the report down the pending
            // branch below.
            val from: Number = sensibleJson?.opt("from") as? Number ?: -1
            params["from"] = from.toString()
            (sensibleJson?.opt("image_type") as? String)?.let { params["codeType"] = it }
            val uri = sensibleJson?.opt("uri") as? String

            val preloadedUris = ImageReportStore.preloadedUris
            val preloadKey = uri ?: ""
            // A hit removes the entry, so the same URI reports is_preload as "1" only once until
            // it is added again.
            params["is_preload"] = if (preloadedUris.get(preloadKey) != null) {
                preloadedUris.remove(preloadKey)
                "1"
            } else {
                "0"
            }
            val handlerOptKey = uri ?: ""
            val handlerOptUris = ImageReportStore.handlerOptUris
            // Same consume-on-read rule as is_preload.
            params["handler_opt"] = if (handlerOptUris.get(handlerOptKey) != null) {
                handlerOptUris.remove(handlerOptKey)
                "1"
            } else {
                "0"
            }
            // Runs before the extra and page_state puts, so those overwrite any same-named keys it
            // adds.
            ImageReportStore.appendUriParams(uri, params)
            params["dpr"] = ImageReportStore.dpr.toString()
            extraParams?.let { extra ->
                extra.poiId?.let { params["poi_id"] = it }
                extra.imageSource?.let { params["image_source"] = it }
                extra.instanceId?.let { params["instance_id"] = it }
                extra.subScene?.let { params["sub_scene"] = it }
            }
            params["page_state"] = pageState
            // Equality is checked on the boxed Number, so only an Int 0 or -1 takes the else
            // branch; org.json yields Int for small integer literals.
            if (from != 0 && from != -1) {
                ImageReportStore.report(cacheTag, params)
                callback?.invoke(params)
            } else {
                // Removing the entry means it merges into one later report only; putAll lets the
                // newer params replace same-named keys.
                val pending = ImageReportStore.pendingReports.remove(requestType)
                if (pending != null) {
                    pending.putAll(params)
                    ImageReportStore.report(cacheTag, pending)
                    callback?.invoke(pending)
                } else {
                    // Stored in waitingReports, a map separate from the pendingReports map read
                    // above.
                    ImageReportStore.waitingReports.put(requestType, params)
                }
            }
        } catch (e: Throwable) {
            // Reporting failures are ignored.
        }
        MethodTracer.end("LsImageReporter@96fe.handleImageSensible$1")
    }
}
