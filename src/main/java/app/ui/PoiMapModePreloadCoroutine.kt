/*
 * Runs map-mode preloading as a suspend call: it picks a target-place request when params hold a
 * valid target and a city request otherwise, all between matching trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.PoiMapModePreload
import com.ss.android.ugc.aweme.poi.mapmode.api.PoiMapModePoiListApi
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeDataParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeResponse

suspend fun PoiMapModePreload.preloadCoroutine(
    params: PoiMapModeDataParams?,
    apiProvider: (Class<PoiMapModePoiListApi>) -> PoiMapModePoiListApi,
    callbacks: PoiMapCallbacks,
    mobParams: PoiMapModeMobParams?
): PoiMapModeResponse? {
    TraceSection.begin("PoiMapModePreload@1037.preload\$2")
    // Any failure while loading yields a null response
    val response = try {
        // Null params fall through to the city request.
        if (params?.isTargetPoiValid() == true) {
            callYMAL(apiProvider, callbacks, params, mobParams)
        } else {
            callCityInitial(apiProvider, callbacks, params, mobParams)
        }
    } catch (t: Throwable) {
        null
    }
    // Placed after the try so the trace section closes on success and failure alike.
    TraceSection.end("PoiMapModePreload@1037.preload\$2")
    return response
}
