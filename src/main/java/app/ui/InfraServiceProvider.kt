package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.infra.IMInfraService

object InfraServiceProvider {
    /**
     * Looked up once on first access; later reads reuse that instance.
     */
    val infraService: IMInfraService by lazy {
        ServiceManager.get().getService(IMInfraService::class.java)
    }
}
