/*
 * Refreshes the pinned product shown by a broadcaster explanation card widget and reports the
 * outcome. The card's visibility flag is cleared first, a fetcher then runs on the IO dispatcher,
 * and only a non-null product is stored on the callback before the flag is set back to true. Both
 * the normal path and the failure path send one "StepResponseData" event, told apart by by_catch 0
 * or 1.
 */
package app.ui

import android.util.Pair
import com.ss.android.ugc.aweme.localservice.live.influencer.widget.LSLiveBroadcasterExplanationCardWidget
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LSLiveBroadcasterExplanationCardWidget.updatePinedProduct(
    productId: String?,
    extra: String?,
    source: String,
    pinTime: Long
) {
    try {

        // Hides the card before the fetch, so it stays hidden when no product comes back or the
        // fetch throws.
        viewModel?.liveData?.value = Pair(false, "local_service")
        val result = withContext(CoroutineDispatchers.ioDispatcher) {
            PinedProductFetcher(
                this@updatePinedProduct,
                this,
                productId,
                extra
            ).invoke()
        }
        val pinedProduct = result.pinedProduct
        if (pinedProduct != null) {
            // Product and duration are written to the callback before the flag turns true, so they
            // are already set when the card is shown.
            productCardCallback?.let {
                it.pinedProduct = pinedProduct
                it.pinSecondDuration = result.pinSecondDuration
            }
            viewModel?.liveData?.value = Pair(true, "local_service")
        }
        val eventParams = JSONObject().apply {
            put("by_catch", 0)
            put("source", source)
            put("pinTime", pinTime)
            put("lastPinedTime", lastPinedTime)
            put("product_id", productId ?: "")
            put("extra", extra ?: "")
            put("has_pined_product", result.pinedProduct != null)
            put("response_status_code", result.status_code)
            put("response_message", result.message)
            put("biz_status_msg", result.bizStatusMsg ?: "")
        }
        sendStepEvent("StepResponseData", eventParams)
    } catch (e: Exception) {
        viewModel?.liveData?.value = Pair(false, "local_service")
        val eventParams = JSONObject().apply {
            put("by_catch", 1)
            put("source", source)
            put("pinTime", pinTime)
            put("lastPinedTime", lastPinedTime)
            put("product_id", productId ?: "")
            put("extra", extra ?: "")
            put("has_pined_product", false)
            put("catch_e_message", e.message)
        }
        sendStepEvent("StepResponseData", eventParams)
    }
}
