/*
 * Re-fetches the pinned product for a product card widget in the background, after an optional
 * delay, without changing the visibility flag. The result is logged as a "StepResponseData" event
 * marked silenceUpdate 1. It is handed to the callback only while the flag is true. On failure the
 * event carries by_catch 1 and the error is also logged.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.widget.LSLiveProductCardWidget
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun LSLiveProductCardWidget.silenceUpdatePinedProduct(delayTime: Long) {
    try {
        // A delay of zero or less skips the wait.
        if (delayTime > 0) {
            ttls.base.help.DelayHelper.delay(delayTime)
        }
        val ls = withContext(CoroutineDispatchers.ioDispatcher) {
            SilentProductCardPinedProductFetcher(this@silenceUpdatePinedProduct, this).invoke()
        }
        val eventParams = JSONObject().apply {
            put("by_catch", 0)
            put("source", "silenceUpdate")
            put("pinTime", "")
            put("lastPinedTime", lastPinedTime)
            put("product_id", "")
            put("extra", "")
            put("delayTime", delayTime)
            put("has_pined_product", ls.pinedProduct != null)
            put("response_status_code", ls.status_code)
            put("response_message", ls.message)
            put("silenceUpdate", 1)
            // Records the negation of the flag: a true flag gives false, and a false or missing
            // flag gives true.
            put("isVisible", !(viewModel?.liveData?.value?.first ?: false))
            put("biz_status_msg", ls.bizStatusMsg ?: "")
        }
        sendStepEvent("StepResponseData", eventParams)
        // A false or missing flag skips the callback; when the callback does run, a null product
        // is passed on as well.
        if (viewModel?.liveData?.value?.first?.let { it } == true) {
            productCardCallback?.onPinedProduct(ls.pinedProduct, null)
        }

    } catch (e: Exception) {
        val eventParams = JSONObject().apply {
            put("by_catch", 1)
            put("source", "silenceUpdate")
            put("pinTime", "")
            put("lastPinedTime", lastPinedTime)
            put("product_id", "")
            put("extra", "")
            put("delayTime", delayTime)
            put("has_pined_product", false)
            put("catch_e_message", e.message)
            put("silenceUpdate", 1)
            put("isVisible", !(viewModel?.liveData?.value?.first ?: false))
        }
        sendStepEvent("StepResponseData", eventParams)
        LiveLogger.error("ttls-live", e, "LSLiveProductCardWidget", "silenceUpdatePinedProduct error")
    }
}
