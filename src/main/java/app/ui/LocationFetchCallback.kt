/*
 * Bridges a location request back to PoiQuizLocationController: each outcome is posted through
 * ViewUtils5 to the MainThreadExecutor11 executor before the controller or callbacks are touched.
 */
package app.ui

import com.bytedance.i18n.location.api.LocationData

/**
 * Implementation of [LocationListener] for fetching quiz location.
 */
class LocationFetchCallback(
    val done: () -> Unit,
    val controller: PoiQuizLocationController,
    val onResult: (LocationData) -> Unit,
) : LocationListener {

    override fun onLocation(location: LocationData) {
        ViewUtils5.postRunnable(MainThreadExecutor11.get()) {
            // Stored before done and onResult run, so both callbacks can already read
            // controller.location.
            controller.location = location
            done()
            onResult(location)
        }
    }

    override fun onError(code: Int, msg: String?) {
        PoiQuizMonitor.logger.logEvent(
            "poi_quiz_fetch_location_result",
            { mapOf("code" to code, "msg" to msg) }
        )
        ViewUtils5.postRunnable(MainThreadExecutor11.get()) {
            // On error only done runs; onResult is skipped and controller.location keeps its
            // previous value.
            done()
        }
    }
}
