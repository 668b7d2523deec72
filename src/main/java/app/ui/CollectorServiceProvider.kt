/*
 * Looks up a pluggable consent collector implementation and, if one is found, starts collection
 * for this service's consent type with the default callbacks. It returns that collector, or null
 * when none is available.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PNSDeviceConsentServiceImpl
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.IPNSConsentCollectorService

class CollectorServiceProvider(private val serviceImpl: PNSDeviceConsentServiceImpl) :
    Function0<IPNSConsentCollectorService?> {
    override fun invoke(): IPNSConsentCollectorService? {
        val consentCollectorService = pluggableSpi(IPNSConsentCollectorService::class.java)
        // The safe call skips collection when the lookup finds nothing.
        consentCollectorService?.collect(
            serviceImpl.consentType.key,
            ConsentCollectorCallbacks.DEFAULT
        )
        return consentCollectorService
    }
}
