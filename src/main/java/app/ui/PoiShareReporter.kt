/*
 * Logs a share_poi event for POI share packages and ignores every other package type. The event is
 * sent on each share event, whatever isSuccess says. Parameters are written in a fixed order:
 * entries from poi_common_params, then the named extras, then every poi_extras entry, then
 * collect_info, then location parameters. The two release and item-change hooks do nothing.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.PoiSharePackage
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

class PoiShareReporter : ShareEventListener {
    override fun onShareEvent(panelItem: PanelItem, isSuccess: Boolean, bsp: BaseSharePackage?, context: Context?) {
        if (bsp !is PoiSharePackage) return

        val map: ParamMap4<String, String> = ParamMap4<String, String>()
        // Copy the non-empty entries of poi_common_params into the event params.
        try {
            val bundle: Bundle? = bsp.extras.getBundle("poi_common_params")
            bundle?.let { b ->
                b.keySet()?.forEach { key ->
                    val value: String? = b.getString(key)
                    // Null or empty values are left out.
                    if (StringParser.isNotEmpty(value) && value != null) {
                        map.put(key, value)
                    }
                }
            }
        } catch (polishResult: Throwable) {
        }
        // enter_from has no default and may be put as null, while enter_method falls back to ""
        // when absent.
        map.put("enter_from", bsp.extras.getString("enter_from"))
        map.put("enter_method", bsp.extras.getString("enter_method") ?: "")
        map.put("platform", panelItem.key())
        map.put("poi_id", bsp.extras.getString("poi_id", ""))
        map.put("poi_city", bsp.extras.getString("poi_city", ""))
        map.put("poi_region_code", bsp.extras.getString("poi_region_code", ""))
        map.put("poi_info_source", bsp.extras.getString("poi_info_source", ""))
        map.put("enable_location", bsp.extras.getString("enable_location", ""))
        map.put("previous_page", bsp.extras.getString("previous_page", ""))
        map.put("poi_detail_enter_from", bsp.extras.getString("poi_detail_enter_from", ""))
        map.put("poi_detail_enter_method", bsp.extras.getString("poi_detail_enter_method", ""))

        // Each optional key here is added only when its value is non-empty.
        // initial_poi_enter_method, by contrast, is always put.
        val initialPoiEnterFrom: String? = bsp.extras.getString("initial_poi_enter_from", "")
        initialPoiEnterFrom?.let { if (StringParser.isNotEmpty(initialPoiEnterFrom)) {map.put("initial_poi_enter_from", initialPoiEnterFrom) } }
        val initialPoiFromGroupId: String? =
            bsp.extras.getString("initial_poi_from_group_id", "")
        initialPoiFromGroupId?.let { if (StringParser.isNotEmpty(initialPoiFromGroupId)) {map.put("initial_poi_from_group_id", initialPoiFromGroupId) } }
        map.put("initial_poi_enter_method", bsp.extras.getString("initial_poi_enter_method", ""))
        val groupId: String? = bsp.extras.getString("group_id", "")
        groupId?.let { if (StringParser.isNotEmpty(groupId)) {map.put("group_id", groupId) } }

        val fromGroupId: String? = bsp.extras.getString("from_group_id", "")
        fromGroupId?.let { if (StringParser.isNotEmpty(fromGroupId)) {map.put("from_group_id", fromGroupId) } }

        val poiSessionId: String? = bsp.extras.getString("poi_session_id", "")
        poiSessionId?.let { if (StringParser.isNotEmpty(poiSessionId)) {map.put("poi_session_id", poiSessionId) } }

        val currentPage: String? = bsp.extras.getString("current_page", "")
        currentPage?.let { if (StringParser.isNotEmpty(currentPage)) {map.put("current_page", currentPage) } }

        val ttlsPanelSource: String? = bsp.extras.getString("ttls_panel_source", "")
        ttlsPanelSource?.let { if (StringParser.isNotEmpty(ttlsPanelSource)) {map.put("ttls_panel_source", ttlsPanelSource) } }

        // Every poi_extras entry is stringified. If reading a value throws, value stays null and
        // the key is stored with the string "null".
        val bundle: Bundle? = bsp.extras.getParcelable<Bundle>("poi_extras")
        bundle?.let { b ->
            val keySet = b.keySet()
            keySet?.forEach { key ->
                var value: Any? = null
                try {
                    value = b[key]
                } catch (exception: Exception) {
                } catch (exception: OutOfMemoryError) {
                }
                map.put(
                    key,
                    value.toString()
                )
            }
        }

        // Receives the raw collect_info string together with the map being built.
        putCollectInfo(bsp.extras.getString("collect_info"), map)
        val locationService: ILocationService? =
            pluggableSpi<ILocationService>(ILocationService::class.java)
        // Location parameters are added only when the service is available.
        locationService?.getLocationEventParams()?.let { map.putAll(it) }

        EventTracker43.trackEventAll("share_poi", map)
    }

    override fun onItemsChanged(bsp: BaseSharePackage, list: List<PanelItem>) {
    }

    override fun onRelease() {
    }
}
