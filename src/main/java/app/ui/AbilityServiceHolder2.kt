/*
 * Holds an IAbilityService that is fetched from ServiceManager only on first access, then reused.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.external.ability.IAbilityService

class AbilityServiceHolder {
    val abilityServiceLazy: Lazy<IAbilityService> = lazy { ServiceManager.get().getService(IAbilityService::class.java) }
}
