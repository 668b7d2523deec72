/*
 * Makes the same traced fetchCartBenefits call as the $1 variant, but under the $2 trace label, so
 * the two call sites show apart in traces.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryRequest

internal suspend fun CartBenefitBubble.requestCartBenefitRetry(request: GetCartEntryRequest): Any?{
TraceSection.begin("CartBenefitManager@e516.requestCartBenefit$2")
val result = this.fetchCartBenefits(request)
TraceSection.end("CartBenefitManager@e516.requestCartBenefit$2")
return result
}
