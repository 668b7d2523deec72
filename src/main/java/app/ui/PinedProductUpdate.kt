/*
 * Refreshes the pinned product of a product card widget and hides the card while it works. After
 * an optional delay a fetcher runs on the IO dispatcher. A non-null product is stored with its
 * duration on the callback, and the card is shown only after any pending animation deferred
 * completes. One "StepResponseData" event reports each run, with silenceUpdate set to the string
 * "0" and by_catch telling success from failure.
 */
package app.ui

import android.util.Pair
import com.ss.android.ugc.aweme.localservice.live.widget.LSLiveProductCardWidget
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LSLiveProductCardWidget.updatePinedProduct(
    delayTime: Long,
    productId: String?,
    extra: String?,
    source: String,
    pinTime: Long
) {
    try {
        // The flag is cleared before the delay, so the card stays hidden for the whole wait and
        // also after a null result.
        viewModel?.liveData?.value = Pair(false, "local_service")
        if (delayTime > 0) {
            ttls.base.help.DelayHelper.delay(delayTime)
        }
        val result = withContext(CoroutineDispatchers.ioDispatcher) {
            ProductCardPinedProductFetcher(this@updatePinedProduct, this, productId, extra).invoke()
        }
        // A null product leaves the callback untouched and the card hidden.
        val pinedProduct = result.pinedProduct
        if (pinedProduct != null) {
            productCardCallback?.let {
                it.pinedProduct = pinedProduct
                it.pinSecondDuration = result.pinSecondDuration
            }
            // Waits for the pending deferred, if there is one, before showing the card
            ShopBagAnimController.animDeferred?.await()
            viewModel?.liveData?.value = Pair(true, "local_service")
        }
        val eventParams = JSONObject().apply {
            put("by_catch", 0)
            put("source", source)
            put("pinTime", pinTime)
            put("lastPinedTime", lastPinedTime)
            put("product_id", productId ?: "")
            put("extra", extra ?: "")
            put("delayTime", delayTime)
            put("has_pined_product", result.pinedProduct != null)
            put("response_status_code", result.status_code)
            put("response_message", result.message)
            put("silenceUpdate", "0")
            put("biz_status_msg", result.bizStatusMsg ?: "")
        }
        sendStepEvent("StepResponseData", eventParams)
    } catch (e: Exception) {
        viewModel?.liveData?.value = Pair(false, "local_service")
        // Any exception from the delay, the fetch or the await lands here and hides the card; the
        // error is logged before the event is sent.
        LiveLogger.error("ttls-live", e, "LSLiveProductCardWidget", "updatePinedProduct error")
        val eventParams = JSONObject().apply {
            put("by_catch", 1)
            put("source", source)
            put("pinTime", pinTime)
            put("lastPinedTime", lastPinedTime)
            put("product_id", productId ?: "")
            put("extra", extra ?: "")
            put("delayTime", delayTime)
            put("has_pined_product", false)
            put("catch_e_message", e.message)
            put("silenceUpdate", "0")
        }
        sendStepEvent("StepResponseData", eventParams)
    }
}
