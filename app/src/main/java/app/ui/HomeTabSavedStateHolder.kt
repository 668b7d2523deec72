/*
 * Looks up IHomeTabSavedStateService from ServiceManager on first access and caches it, and
 * service reads that cached instance.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.spi.IHomeTabSavedStateService

object HomeTabSavedStateHolder {
    val serviceLazy: Lazy<IHomeTabSavedStateService> = lazy {
        ServiceManager.get().getService(IHomeTabSavedStateService::class.java)
    }

    val service: IHomeTabSavedStateService
        get() = serviceLazy.value
}
