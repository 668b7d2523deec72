/*
 * Chooses a TokenCert for location access: a precise-GPS token when precise location permission is
 * held, and a coarse one otherwise. The feed method gets the location service from ServiceManager
 * directly. The roaming method uses pluggableSpi instead.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object LocationTokenCerts {
    @JvmStatic
    fun getFeedLocationTokenCert(): TokenCert {
        if (ServiceManager.get().getService(ILocationBaseServiceForMT::class.java).hasPreciseLocationPermission()) {
            return TokenCert.with("bpea-nearby_feed_double_column_precise_gps")
        }
        return TokenCert.with("bpea-nearby_feed_double_column_coarse_gps")
    }

    @JvmStatic
    fun getRoamingRegionTokenCert(): TokenCert {
        val iLocationBaseServiceForMT: ILocationBaseServiceForMT? = pluggableSpi(ILocationBaseServiceForMT::class.java)
        // A null service from pluggableSpi falls through to the coarse token rather than failing.
        if (iLocationBaseServiceForMT != null && iLocationBaseServiceForMT.hasPreciseLocationPermission()) {
            return TokenCert.with("bpea-nearby_roaming_current_region_fetch_permission_for_precise")
        }
        return TokenCert.with("bpea-nearby_roaming_current_region_fetch_permission_for_coarse")
    }
}
