/*
 * Wraps one recommendation request; invoking it runs AddOnApi.prefetchRecommendData, with its
 * 6-second timeout and null on failure.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetRecommendDataRequest
import com.google.gson.n

internal class PrefetchRecDataContinuation(
  private val request: GetRecommendDataRequest,
) {
  suspend operator fun invoke(): n? =
    AddOnApi.prefetchRecommendData(request)
}
