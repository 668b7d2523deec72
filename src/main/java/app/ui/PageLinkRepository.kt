/*
 * Fetches a page-link chain key through a Retrofit API that is built lazily, and turns any thrown
 * Exception into a response value, so callers check the result instead of catching.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyResponse

object PageLinkRepository {
  /**
   * The service is created on first use and then reused for every later call on this object.
   */
  private val api by lazy { PageLinkApi::class.java.createRetrofitBuilder().create() }

  suspend fun getPageLinkChainKey(
    @Body request: GenPageLinkChainKeyRequest
  ): GenPageLinkChainKeyResponse {
    return try {
      api.getPageLinkChainKey(request)
    } catch (e: Exception) {
      // The failure response is built from -1, the exception's string form and null.
      GenPageLinkChainKeyResponse(-1, e.toString(), null)
    }
  }
}
