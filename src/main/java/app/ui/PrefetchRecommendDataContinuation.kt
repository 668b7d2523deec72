/*
 * Calls the recommendation endpoint directly through the shared service, without AddOnApi's
 * timeout or null-on-failure handling.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetRecommendDataRequest

private class PrefetchRecommendDataContinuation(
  private val request: GetRecommendDataRequest
) {
  suspend fun invoke(): n? =
    AddOnApi.service.create(AddonPanelRepositories::class.java).prefetchRecommendData(request)
}
