/*
 * Pairs a room id and a request time with a deferred pop-product response.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlinx.coroutines.Deferred

public data class PinPrefetchBundle(
    public val roomId: Long,
    public val requestTime: Long,
    public val request: Deferred<BaseResponse<PopProductResp>>
)
