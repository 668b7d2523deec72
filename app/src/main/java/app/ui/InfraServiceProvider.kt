/*
 * Exposes the host's IMInfraService, fetched from ServiceManager once on first access and then
 * reused.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.saas.host.api.infra.IMInfraService

object InfraServiceProvider {
    @JvmStatic
    val infraService: IMInfraService by lazy {
        ServiceManager.get().getService(IMInfraService::class.java)
    }
}
