/*
 * Sends one claim-incentive request: it puts btm, then copies each entry of info.requestInfoObj
 * whose key and value are both non-null, and passes the request to the lazily created API.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.common.api.ClaimIncentiveRequest
import com.ss.android.ugc.aweme.ecommerce.model.ClaimIncentiveInfo

class ClaimIncentiveCoroutine(
    private val btm: String,
    private val info: ClaimIncentiveInfo,
) {
    suspend fun run() {
        // Any Exception thrown while building or sending is caught and dropped, so callers of run
        // never see one.
        try {
            val request = ClaimIncentiveRequest()
            request.put("btm", btm)
            info.requestInfoObj?.entrySet()?.forEach {
                val key = it.key
                val value = it.value
                if (key != null && value != null) {
                    request.put(key, value)
                }
            }
            // The operator is looked up, but the request goes straight to the API.
            ClaimOperatorHolder.instance.value.operator
            EcVideoAnchorClaimIncentiveApiHolder.api.value.claimIncentive(request)
        } catch (e: Exception) {
        }
    }
}
