/*
 * Resolves the IApplicationDependencyService implementation by one of two paths, chosen by
 * MonsterPluginSwitch. Both paths first call ensureInitialized on ServiceRegistry.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

/**
 * Looks up the application dependency service, through the monster plugin when it is enabled.
 */
internal object ApplicationDependencyServiceLoader {

    fun resolve(): IApplicationDependencyService {
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.INSTANCE.ensureInitialized()
            // The time taken before creation goes to ServiceLoadMonitor, along with the interface
            // name, the created class name (null if none) and whether a service was created.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.onServiceCreated(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceRegistry.INSTANCE.ensureInitialized()
            service = ServiceRegistry.provider.getService(IApplicationDependencyService::class.java)
        }
        // The cast throws if the resolved service is null, so callers get either a usable service
        // or an exception.
        return service as IApplicationDependencyService
    }
}
