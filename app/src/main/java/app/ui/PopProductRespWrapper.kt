/*
 * Pairs a pop product response with a label naming where it came from.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp

data class PopProductRespWrapper(
    @JvmField
    val source: String? = null,

    @JvmField
    val response: BaseResponse<PopProductResp>? = null
)
