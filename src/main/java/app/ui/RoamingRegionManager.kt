/*
 * Keeps the current roaming region in observable LiveData and persists manually chosen regions per
 * user, so a later process can show one before any new value is set. Readers use region, which
 * prefers the live value and falls back to the stored one.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import com.ss.android.ugc.nearby.roaming.RoamingLocationInfo
import com.ss.android.ugc.tiktok.location_api.service.LocationRegion

object RoamingRegionManager {
    var pageLoadTracker: PageLoadTracker? = null
    val regionData = MutableLiveData<RoamingLocationInfo>()

    val region: RoamingLocationInfo?
        get() = regionData.value ?: deferredRegion
    /**
     * Evaluated once on first read and cached, a null result included, so storage writes made
     * later in this process do not change it.
     */
    private val deferredRegion: RoamingLocationInfo? by lazy {
        if (NearbyRoamingType.isRoaming() && PoiRoamingMapDefaultLocationOpt.canFetchLocationFast()) {
            NearbyKevaStore.getJsonWithDefaultUserScope(
                "last_roaming_region_v2",
                RoamingLocationInfo::class.java
            )
        } else {
            null
        }
    }

    fun setRegion(newRegion: RoamingLocationInfo, loadTracker: PageLoadTracker?) {
        pageLoadTracker = loadTracker
        regionData.setLiveValue(newRegion)
        if (newRegion.isManual) {
            try {
                NearbyKevaStore.kevaStore.storeString(
                    NearbyKevaStore.buildUserKey("last_roaming_region_v2"),
                    JsonParseUtils.toJson(newRegion)
                )
            } catch (e: Exception) {
            }
        } else {
            // Non-manual regions clear the stored copy so only a manual choice is restored on a
            // later load.
            NearbyKevaStore.kevaStore.erase(NearbyKevaStore.buildUserKey("last_roaming_region_v2"))
        }
    }

    fun updateManualRegionIfChanged(newManualRegion: LocationRegion?) {
        newManualRegion?.let { region ->
            val shownRegion = this.region
            val cityCode = shownRegion?.cityCode
            // Refreshes the name only for the region already shown: e.g. shown cityCode "110" and
            // incoming id 110 with a different name triggers a manual setRegion; with no shown
            // region nothing happens.
            if (cityCode == region.id.toString() && region.name != shownRegion?.manualRegionName) {
                setRegion(
                    RoamingLocationInfo(
                        region.regionCode,
                        region.name,
                        true
                    ),
                    null
                )
            }
        }
    }
}
