/*
 * Answers the inherited experiment check by looking up a pluggable IEarphonePlayerControlService
 * and asking whether it is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.earphone.IEarphonePlayerControlService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class EarphonePlayerExperiment : BaseExperimentGate() {
    override fun experiment(): Boolean {
        // Remaining lookup options use their defaults
        val iEarphonePlayerControlService: IEarphonePlayerControlService? = pluggableSpi<IEarphonePlayerControlService>(
            IEarphonePlayerControlService::class.java
        )
        // The null check short-circuits, so a lookup that finds no service returns false without
        // calling isEnabled.
        return iEarphonePlayerControlService != null && iEarphonePlayerControlService.isEnabled()
    }
}
