/*
 * Passes when the downgrade service exists and LIZIZ() is false, or whenever ColdStartChecker
 * reports the downgrade bypassed, even without the service.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.coldbootdowngrade.service.IEcUgColdBootDowngradeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class EcUgColdBootFallbackExperiment : BaseNegatableGate() {
    override fun experiment(): Boolean {
        return pluggableSpi(IEcUgColdBootDowngradeService::class.java)?.LIZIZ() == false || ColdStartChecker.isDowngradeBypassed()
    }

}
