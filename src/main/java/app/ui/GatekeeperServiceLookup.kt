/*
 * Function object that resolves the gatekeeper service through pluggableSpi each time it is
 * invoked, returning null when none is found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService

class GatekeeperServiceLookup : () -> IGatekeeperService? {
    override fun invoke(): IGatekeeperService? {
        return pluggableSpi(IGatekeeperService::class.java)
    }
}
