/*
 * Runs requestPoiData for the page view model on an app background task, wrapped in a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM

fun PoiMapDetailPageVM.asyncLoadPoiListData(
    nextPageExtra: MapDetailCardFeedApiRequest,
    enableBlockLoad: Boolean,
    search: Boolean,
    previousSuccessCount: Long,
) {
    AsyncTaskUtils.asyncAppTask {
        TraceUtils.beginSection("PoiMapDetailPageVM@b8ac.asyncLoadPoiListData\$1")
        // Any Exception from the request is printed and swallowed, so the task ends normally and
        // the trace section is still closed.
        try {
            requestPoiData(nextPageExtra, enableBlockLoad, search, previousSuccessCount)
        } catch (e: Exception) {
            { e.printStackTrace() }.invoke()
        }
        TraceUtils.endSection("PoiMapDetailPageVM@b8ac.asyncLoadPoiListData\$1")
    }
}
