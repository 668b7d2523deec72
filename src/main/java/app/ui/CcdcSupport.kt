/*
 * Holds a shared cashier state and checks country support through a pluggable IPipoCcdcService,
 * returning false when no service is available.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService

class CcdcSupport private constructor() {
    companion object {
        var cashierState = CashierState.NOT_SUPPORT

        fun isSupported(country: String): Boolean {
            val ccdcService = pluggableSpi(IPipoCcdcService::class.java)
            // An empty key falls back to "ttls".
            return ccdcService?.isSupported(country.ifEmpty { "ttls" }) ?: false
        }
    }
}
