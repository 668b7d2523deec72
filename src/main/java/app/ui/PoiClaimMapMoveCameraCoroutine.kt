/*
 * Waits for the claim map's controller, then centres the camera on the given point at zoom 15
 * without animation options. The work sits inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimMapAssem

internal suspend fun PoiClaimMapMoveCameraCoroutine(poiData: PoiData?, assem: PoiClaimMapAssem) {
    TraceLogger.begin("PoiClaimMapAssem@161b.initObserver$2$1")
    // The trace section is closed on this early return too, so begin and end stay paired.
    if (poiData == null) {
        TraceLogger.end("PoiClaimMapAssem@161b.initObserver$2$1")
        return
    }
    val googleMap = assem.coroutineHelper.await() as MapController?
    if (googleMap != null) {
        googleMap.moveCamera(
            LatLng2(latitude = poiData.latitude, longitude = poiData.longitude),
            15f,
            null
        )
    } else {
        // Without a controller the camera is left alone; only a diagnostic message is built and
        // released.
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("googleMap=").append(googleMap).append(", so moveCamera failed")
        )
    }
    TraceLogger.end("PoiClaimMapAssem@161b.initObserver$2$1")
}
