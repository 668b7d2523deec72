/*
 * Requests a page-link chain key for the PDP scene inside a named trace section. The repository
 * returns a response instead of throwing an Exception, so end is also reached after a failed
 * request.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PageLinkInfo

suspend fun pdpKeyChainJob(info: PageLinkInfo): GenPageLinkChainKeyResponse {
  ECTrace.begin("PdpViewModel@209a.openShareDialog\$1\$keyChainJob\$1")
  val response = PageLinkRepository.getPageLinkChainKey(
    GenPageLinkChainKeyRequest(sceneType = SceneType.PDP.scene, pageLinkInfo = info)
  )
  ECTrace.end("PdpViewModel@209a.openShareDialog\$1\$keyChainJob\$1")
  return response
}
