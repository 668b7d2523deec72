/*
 * Supplies environment switches and a network interceptor provider built from looked-up services.
 * The interceptor provider wraps the offline service that pluggableSpi returns, and both
 * environment flags are delegated to the local test API.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.service.IPipoOfflineService

public class PipoServiceProvider : VerifyEnvConfig {

    override fun getNetworkInterceptorProvider(): NetworkInterceptorProvider {
        val service = pluggableSpi(IPipoOfflineService::class.java)
        return PipoOfflineInterceptorProvider(service)
    }

    override fun enableBoe(): Boolean {
        // This flag is looked up through ServiceManager, while enablePpe uses pluggableSpi with a
        // false fallback.
        return ServiceManager.get().getService(LocalTestApi::class.java).enableBoe()
    }

    override fun enablePpe(): Boolean {
        val api = pluggableSpi(LocalTestApi::class.java)
        // Returns false when pluggableSpi yields no API.
        return api?.enablePpe() ?: false
    }
}
