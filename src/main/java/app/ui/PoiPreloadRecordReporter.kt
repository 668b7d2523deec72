/*
 * Reports whether a preload record exists for the fragment's POI, and how the preloaded request
 * compares with the page's own detail request. Both PoiPreloadManager caches are read by the same
 * POI id; any exception goes to the error monitor instead.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment

fun reportPreloadRecord(
    fragment: PoiDetailSlashFragment,
    performance: Map<String, String>?,
) {
    // poiId is read before the try, so only the lookups and reporting are covered by the error
    // monitor.
    val poiId = fragment.getPoiId()
    try {
        val anchorInfo = PoiPreloadManager.anchorInfoCache[poiId]
        val detailRequest = PoiPreloadManager.detailInfoCache[poiId]
        // Both entries are needed because has_diff compares one against the other; if either is
        // missing, a miss event with the performance map is sent.
        if (anchorInfo == null || detailRequest == null) {
            val params = mutableMapOf<String, Any>("error_message" to "miss preload record")
                .apply {
                    putAll(performance ?: emptyMap<String, String>())
                }
            PoiEventReporter.report(
                "poi_detail_page_preload_record",
                params,
                null
            )
            return
        }
        val params = mutableMapOf<String, Any>().apply {
            putAll(performance ?: emptyMap<String, String>())
            put("is_success", anchorInfo.isSuccess.isTrue().toTrackValue())
            if (anchorInfo.isSuccess.isTrue()) {
                // has_diff uses equality of the two request objects and is only added when the
                // preload succeeded, e.g. equal requests report false.
                put("has_diff", (anchorInfo.request != detailRequest).toTrackValue())
                put("preload_param", anchorInfo.request.toString())
                put("business_param", detailRequest.toString())
            }
        }
        PoiEventReporter.report(
            "poi_detail_page_preload_record",
            params,
            null
        )
    } catch (e: Exception) {
        LocalServiceErrorMonitor
            .reportError(
                PoiErrorCode.POI_DETAIL_PRELOAD_ERR,
                e
            )
    }
}
