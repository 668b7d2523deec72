/*
 * Each call looks up the ownership business service through pluggableSpi and returns it. It is
 * shaped as a Function0 so it can be passed as a factory.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IUnKnownOwnershipBusinessOuterService

internal class OwnershipServiceProvider : Function0<IUnKnownOwnershipBusinessOuterService> {
    override fun invoke(): IUnKnownOwnershipBusinessOuterService {
        // requireNotNull throws IllegalArgumentException when no implementation is found, so this
        // never returns null.
        return requireNotNull(pluggableSpi(IUnKnownOwnershipBusinessOuterService::class.java))
    }
}
