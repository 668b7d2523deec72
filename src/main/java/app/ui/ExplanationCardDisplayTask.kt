/*
 * Hands a popped product response to the widget's showProduct, waiting 400 ms first when asked,
 * with the call wrapped in a named trace section.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlinx.coroutines.delay

suspend fun ExplanationCardDisplayTask(
    needDelay: Boolean,
    widget: ExplanationCardWidget,
    product: PopProductResp,
    isRefresh: Boolean,
    message: ECommerceMessage,
    showSilent: Boolean,
    reset: Boolean,
) {
    TraceSection.begin("AbsECLiveExplanationCardWidget@7dc4.getIntroduceProductResponseV2\$2\$onResponse\$2\$2")
    if (needDelay) {
        delay(400L)
    }
    // The third flag is always false here; every other argument passes through unchanged.
    widget.showProduct(product, isRefresh, false, message, showSilent, reset)
    TraceSection.end("AbsECLiveExplanationCardWidget@7dc4.getIntroduceProductResponseV2\$2\$onResponse\$2\$2")
}
