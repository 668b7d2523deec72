/*
 * Sends one shop showcase subtitle request inside a trace span and reports the outcome through the
 * optional success or failure callback, both of which run in the calling coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.GetItemShopShowcaseInfoResponse
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.GetShopShowcaseInfoRequest

internal class AnchorSubtitleInfoFetcher(
    private val request: GetShopShowcaseInfoRequest,
    private val onSuccess: ((GetItemShopShowcaseInfoResponse) -> Unit)?,
    private val onFailure: (() -> Unit)?
) {
    suspend fun fetch() {
        TraceLogger.begin("EcVideoApiHelper@7793.fetchAnchorSubtitleInfo$1")
        // Any Exception from resolving the operator or from the call becomes null, so a failed
        // request takes the failure path instead of propagating.
        val result = try {
            // The shared operator is resolved before the request is sent.
            ShowcaseOperatorHolder.holder.value.operator
            ShowcaseApiHolder.api.value.fetchAnchorSubtitleInfo(request)
        } catch (e: Exception) {
            null
        }
        val ecResult = result?.takeIf { it.isSuccessful() }?.body
        val data = ecResult?.data
        // The failure callback runs when the call threw, was unsuccessful, or had no body or data.
        data?.let { onSuccess?.invoke(it) } ?: onFailure?.invoke()
        TraceLogger.end("EcVideoApiHelper@7793.fetchAnchorSubtitleInfo$1")
    }
}
