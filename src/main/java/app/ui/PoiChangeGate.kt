/*
 * Allows a POI change when the info is null or changes aren't disabled; otherwise a lazily read
 * boolean decides.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.poi.PoiPublishInfoModel

object PoiChangeGate {

    val flagValue = lazy { isOn("poi_anchor_back_to_homepage_allow") }

    fun canChangePoi(poiInfo: PoiPublishInfoModel?): Boolean {
        if (poiInfo == null) {
            return true
        }
        // Comparing with == true treats a null flag as not disabled.
        val disableChange = poiInfo.disableChangePoi == true
        return !disableChange || flagValue.value
    }
}
