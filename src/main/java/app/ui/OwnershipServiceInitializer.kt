/*
 * Sets the type of a given AssemConfigBase from the ownership type reported by a service looked up
 * through pluggableSpi.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService

class OwnershipServiceInitializer : Function1<AssemConfigBase, Unit> {
    override fun invoke(assemConfig: AssemConfigBase) {
        // requireNotNull throws when the lookup returns null, so invoke fails rather than leaving
        // type unchanged.
        val ownershipBusinessService = requireNotNull(
            pluggableSpi(
                IUnKnownOwnershipBusinessOuterService::class.java
            )
        )
        assemConfig.type = (ownershipBusinessService.getOwnershipType())
    }
}
