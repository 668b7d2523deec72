/*
 * Builds one shared network service when the object is first used. Its two suspend calls reach the
 * add-on panel endpoints, each with a timeout, and return null instead of throwing.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelResponse
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetRecommendDataRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.api.interceptor.GecNetInterceptor
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.withTimeout

object AddOnApi {

  val service: ServiceFactory2

  init {
        val serviceRef = ServiceManager.get().getService(IECRetrofitFactory::class.java)
        // GecNetInterceptor is attached before build, so every interface created from this service
        // shares the same builder setup.
        service = serviceRef.createBuilder("https://commerce-api.example/").apply {
      withCallback(GecNetInterceptor())
    }.build()
  }

  suspend fun getAddonPanel(request: GetAddonPanelLayoutRequest): GetAddonPanelResponse? {
    return try {
      // A timeout throws a cancellation exception, which the catch below also takes, so a slow
      // reply yields null after 5 seconds.
      withTimeout(5000L) {
        service.create(AddonPanelRepositories::class.java).getAddonPanel(request)
      }
    } catch (e: Exception) {
      null
    }
  }

  suspend fun prefetchRecommendData(request: GetRecommendDataRequest): n? {
    return try {
            withTimeout(6000L) {
                service.create(AddonPanelRepositories::class.java).prefetchRecommendData(request)
            }
        } catch (e: Exception) {
            null
        }
    }
}
