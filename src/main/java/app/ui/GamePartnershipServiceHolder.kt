/*
 * Caches the live service's top bar header, looked up once when the object first initializes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

internal object GamePartnershipServiceHolder {

    /**
     * The value stays null if the service or header was unavailable then.
     */
    @JvmField
    val service: TopBarHeaderComponent? = pluggableSpi(ILiveOuterService::class.java)?.topBarHeaderComponent()
}
