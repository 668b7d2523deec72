/*
 * Carries the outcome of a product operation: a response, a product id or a throwable, each
 * optional.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.network.BaseResponse

public data class OperateProductResult(public val response: BaseResponse<String>? = null, public val productId: String? = null, public val throwable: Throwable? = null)
