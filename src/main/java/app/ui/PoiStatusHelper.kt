/*
 * Reports location and video-understanding status as short strings, with fallback values when the
 * services are unavailable.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.videopublish.videounderstand.api.IPoiRecommendService
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

object PoiStatusHelper {

    fun getLocationEnabledFlag(): String {
        // A missing service gives "0", the same as disabled location.
        val w = pluggableSpi(ILocationService::class.java) as LocationService2?
        return if (w?.isLocationEnabled(0, ApplicationProvider.getApplication()) == true) "1" else "0"
    }

    fun getUnderstandingStatus(): String {
        val result = pluggableSpi(IPoiRecommendService::class.java)?.getLatestUnderstanding() ?: (null to null)
        val (frameUri, understanding) = result
        // Without a frame uri the result is "not_returned"; otherwise success picks "normal" or
        // "not_recognized".
        if (frameUri == null) return "not_returned"
        return if (understanding?.isSuccess() == true) "normal" else "not_recognized"
    }
}
