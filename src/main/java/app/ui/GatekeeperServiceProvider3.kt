/*
 * Lazily resolves the gatekeeper service through the pluggable service loader on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService

internal val gatekeeperLazy = LazyFactory2.create {
        pluggableSpi(IGatekeeperService::class.java)
    }
