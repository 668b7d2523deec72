/*
 * Wraps one fetchCartBenefits call on the receiving CartBenefitBubble in a begin/end trace section
 * and returns its result unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryRequest

internal suspend fun CartBenefitBubble.requestCartBenefitOnce(request: GetCartEntryRequest): Any?{
TraceSection.begin("CartBenefitManager@e516.requestCartBenefit$1")
val result = this.fetchCartBenefits(request)
TraceSection.end("CartBenefitManager@e516.requestCartBenefit$1")
return result
}
