/*
 * Reports whether the checkout ad service is available. It first asks ServiceManager for a
 * registered IAmazonCheckoutAdService. If none is registered, it creates a default implementation
 * once, caches it in a shared ServiceManager field, and delegates isAvailable to it.
 */
package app.ui

import com.ss.android.ugc.aweme.amazon.service.AmazonCheckoutAdServiceImpl
import com.ss.android.ugc.aweme.amazon.service.IAmazonCheckoutAdService
import com.ss.android.ugc.aweme.setting.api.AuthListApi

class AmazonCheckoutAdChecker : BaseRepository() {
    var authApi: AuthListApi? = null
    val authListRequester = AuthListRequester()
    val authAppDeleteFetcher = AuthAppDeleteFetcher()

    suspend fun isAmazonCheckoutAdAvailable(): Boolean {
        val registered = ServiceManager.getService(IAmazonCheckoutAdService::class.java, false)
        if (registered != null) {
            return (registered as IAmazonCheckoutAdService).isAvailable()
        } else if (ServiceManager.amazonCheckoutAdService == null) {
            // Locking on the interface's class object means concurrent first calls create only one
            // instance. The second null check inside the lock stops a thread that was waiting from
            // replacing an instance that another thread just stored.
            synchronized(IAmazonCheckoutAdService::class.java) {
                if (ServiceManager.amazonCheckoutAdService == null) {
                    ServiceManager.amazonCheckoutAdService = AmazonCheckoutAdServiceImpl()
                }
            }
        }
        // The field is read once into a local so that the null check and the call use the same
        // reference.
        val amazonCheckoutAdService = ServiceManager.amazonCheckoutAdService
        if (amazonCheckoutAdService == null) {
            return false
        }
        return amazonCheckoutAdService.isAvailable()
    }
}
