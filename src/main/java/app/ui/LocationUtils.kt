/*
 * Static helpers that turn location permission, region choice and the Nearby tab's position among
 * the home tabs into string values. Each reads services or singletons at call time and keeps no
 * state of its own.
 */
package app.ui

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.nearby.settings.NearbyTabConfig
import com.ss.android.ugc.tiktok.location_api.service.ILocationService

object LocationUtils {

    @JvmStatic
    fun getLocationPermissionFlag(): String {
        // The cast is unchecked, so a service that is not a LocationAccessChecker throws
        // ClassCastException.
        val service =
            ServiceManager.get().getService(ILocationService::class.java) as LocationAccessChecker
        return if (service.canShowLocation(
                0,
                AppContextProvider.getApplication()
            )
        ) return "1" else "0"
    }

    @JvmStatic
    fun getManualRegion(): String? {
        return RoamingRegionManager.getRegion()?.manualRegion
    }

    @JvmStatic
    fun getRegionStatus(): String {
        val region = RoamingRegionManager.getRegion()
        // A non-manual region always yields "same"; only a missing or manual region goes on to the
        // comparison.
        if (region == null || region.isManual) {
            val manualRegion = RoamingRegionManager.getRegion()?.manualRegion
            // The right side is the regionCode of contentRegion or currentRegion, chosen by the
            // card check, or null when the arrow can't show, so a null manualRegion then gives
            // "same".
            return if (manualRegion ==
                (if (NearbyTabState.canShowArrow) {
                    if (NearbyLocationChangeCardExpHelper.canInsertLocationChangeCard()) NearbyTabConfig.getConfig().contentRegion else NearbyTabConfig.getConfig().currentRegion
                } else null)?.regionCode
            ) "same" else "different"
        } else {
            return "same"
        }
    }

    @JvmStatic
    fun getPoiTabTag(activity: HostActivity?): String? {
        // Falls back to the current panel holder when activity is null, and returns null if both
        // are missing.
        val host = activity ?: PagerViewHelper.currentPanelHolder ?: return null

        val homeAbility = if (AbilityFlag.canUseNewAbility()) {
            AbilityScopes.findScope(AbilityHosts.findHost(host, null), MainActivityScope::class.java)
                ?.getAbility(
                    HomeTabAbility::class.java
                ) as? HomeTabAbility
        } else {
            AbilityLookup.getAbility(
                AbilityHosts.findHost(host, null), HomeTabAbility::class.java, null
            )
        }
        // Either lookup can give null, which leaves an empty list and a null result.
        val tabs = homeAbility?.getTabs(false) ?: emptyList()
        for ((index, tab) in tabs.withIndex()) {
            if (tab.tag() == "Nearby") {
                val pos = index
                // Counted from the end, and the first "Nearby" tag wins: with 5 tabs and Nearby at
                // index 1 the result is "top_4tab".
                return if (pos >= 0) {
                    "top_" + (tabs.size - pos) + "tab"
                } else {
                    null
                }
            }
        }
        return null
    }
}
