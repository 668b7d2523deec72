/*
 * Decides whether a POI detail response gets a dynamic map, and only allows it when the registered
 * map service first reports map support.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mapapi.IPoiMapService
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

object DynamicMapChecker {
    @JvmStatic
    fun isDynamicMapEnabled(poi: PoiListApi.PoiDetailResponse?): Boolean {
        if (ServiceManager.get().getService(IPoiMapService::class.java).isMapSupported()) {
            // A null response, null params or null flag all count as enabled; only an explicit
            // false turns the map off.
            return poi?.dynamicMapParams?.enableDynamicMap != false
        }
        return false
    }
}
