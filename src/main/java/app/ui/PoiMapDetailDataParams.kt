/*
 * Bundles optional startup inputs for a map detail page (initial center, target place, preloaded
 * response, bounds, tab and sheet state) into one serializable object with a fixed source id.
 */
package app.ui

import com.ss.android.ugc.aweme.placediscovery.param.MapBounds
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiMapDetailResponse
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeTargetData
import java.io.Serializable

data class PoiMapDetailDataParams(
    val accInitData: PoiMapDetailACCInitData? = null,
    val targetPoiData: PoiMapModeTargetData? = null,
    val preLoadPoiDiscoveryResponse: PoiMapDetailResponse? = null,
    val pagePoiId: String? = null,
    val regionName: String? = null,
    val selectedTabCode: String? = null,
    val initialMapBounds: MapBounds? = null,
    //页面默认底sheet状态 对应 PoiMapSheetState
    val initialSheetState: PoiMapSheetState? = null
) : Serializable, ExtraParamMarker {
    @PropertyTag
    override val sourceId: String
        get() = "PoiMapModeDataParams"

    internal fun isTargetPoiValid(): Boolean {
        // True only when the target id passes isNotEmpty and both lat and lng are non-null, so a
        // missing target always yields false.
        return isNotEmpty(targetPoiData?.targetPoiId) &&
                targetPoiData?.targetPoiLocation?.lat != null &&
                targetPoiData?.targetPoiLocation?.lng != null
    }
}
