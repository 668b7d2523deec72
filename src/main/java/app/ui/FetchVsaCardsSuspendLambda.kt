/*
 * Sends one VSA product-card request built from the given info list and source page through
 * VsaApiHolder.api and returns its raw response unchanged, with TraceLogger begin and end around
 * the call under a fixed tag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsRequest
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse

internal suspend fun fetchVsaCards(
    sourcePage: String,
    vsaInfoList: List<VSACardsRequest.VSAInfoInfo>
): Response<VSACardsResponse?> {
    val tag = "EcUgVSAManager@aafd.preloadProductData\$1\$1\$response\$1"

    TraceLogger.begin(tag)
    val operator = VsaCardManager.repository.value.operator
    val response = VsaApiHolder.api.fetchVSAProductCards(
        VSACardsRequest(
            vsaInfoList,
            sourcePage
        )
    )
    TraceLogger.end(tag)
    return response
}
