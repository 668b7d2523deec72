/*
 * Decides whether precise GPS can be offered, checking a feature switch, a non-null context, the
 * location service's availability and finally the cert.
 */
package app.ui

import android.content.Context
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

object PreciseLocationHelper {
    /**
     * The switch is read on first use and then cached for the object's lifetime.
     */
    private val instance = lazy {
        TTLiveLandScapeFixHelper.enablePreciseGPS()
    }

    @JvmStatic
    val isEnabled: Boolean by instance

    @JvmStatic
    fun isAvailable(context: Context?): Boolean {
        context ?: return false
        if (!isEnabled) {
            return false
        }

        val locationService = pluggableSpi(ILocationBaseServiceForMT::class.java)

        // A missing service counts as unavailable.
        return locationService?.isPreciseLocationAvailable(context) ?: false
    }

    @JvmStatic
    fun canPromote(context: Context?, cert: TokenCert): Boolean {
        if (!isAvailable(context)) {
            return false
        }

        // Reached only after every availability check passes, so the cert check runs last.
        return PoiRepository.checkCertBlocked(cert)
    }
}
