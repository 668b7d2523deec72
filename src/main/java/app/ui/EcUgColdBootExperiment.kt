/*
 * Passes only when the downgrade service exists and LIZLLL() returns false. A missing service
 * makes the comparison fail.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.coldbootdowngrade.service.IEcUgColdBootDowngradeService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class EcUgColdBootExperiment : BaseNegatableGate() {
    override fun experiment(): Boolean {
        return pluggableSpi(IEcUgColdBootDowngradeService::class.java)?.LIZLLL() == false
    }

}
