/*
 * Suspends until the bubble's pending responseDeferred completes, then passes the response data's
 * cartBenefits to showBenefits, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.GetCartEntryResponseData

internal suspend fun CartBenefitBubble.updateViewStep(): Unit{
TraceSection.begin("CartBenefitManager@e516.updateView$1")
// A null responseDeferred gives a null response here, so the UI update below is skipped.
val response: Response<*>? = this.responseDeferred?.await()

// 现在我们有了响应，在这里处理UI更新逻辑。
if (this.responseDeferred != null && response != null) {
 val data = (response.data as GetCartEntryResponseData?)
 val bubbleText = data?.cartBenefits
 this.showBenefits(bubbleText)
}
TraceSection.end("CartBenefitManager@e516.updateView$1")
}
