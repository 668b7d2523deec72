/*
 * Lazily fetches the IAbilityService from ServiceManager on the first read of the value.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.external.ability.IAbilityService

internal class AbilityServiceHolder {
    internal val abilityService = lazy {
        ServiceManager.get().getService(IAbilityService::class.java)
    }
}
