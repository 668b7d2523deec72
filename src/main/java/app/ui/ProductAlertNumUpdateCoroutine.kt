/*
 * Fetches the pre-live product count by running ProductBeforeLiveCoroutine on the main dispatcher.
 * On a status_code 0 response it passes the count to updateProductNum; otherwise it logs a
 * warning. Every path records one StepResponseProductNum event, including a thrown Exception, and
 * matching trace section calls bracket the body.
 */
package app.ui

import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun LSProductBeforeLiveWidget.updateProductsAlertNumText(source: String) {
    ExternalLaneHooks.beginSection("LSProductBeforeLiveWidget@c27b.updateProductsAlertNumText$2")
    try {
        val response = withContext(CoroutineDispatchers.mainDispatcher) {
            ProductBeforeLiveCoroutine()
        }
        if (response != null && response.status_code == 0) {
            // A successful response with null data still updates the count, passing 0.
            updateProductNum(response.data?.productNum ?: 0)
        } else {
            StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("updateProductsAlertNumText===")
                    .append("network error").append("==status_code=")
                    .append(response?.status_code).append("=msg=")
                    .append(response?.message)
            ).also { msg -> logger.w("ttls-live", "LSProductBeforeLiveWidget", msg) }
        }
        trackStepEvent(
            "StepResponseProductNum",
            JSONObject().apply {
                put("source", source)
                // This stays 0 for a nonzero status_code too, so by_catch marks only the exception
                // path.
                put("by_catch", 0)
                put("response_status_code", response?.status_code)
                put("response_message", response?.message)
            }
        )
    } catch (e: Exception) {
        trackStepEvent(
            "StepResponseProductNum",
            JSONObject().apply {
                put("source", source)
                put("by_catch", 1)
                put("catch_e_message", e.message)
            }
        )
        logger.e("ttls-live", "updateProductsAlertNumText===network error==", e)
    }
    ExternalLaneHooks.endSection("LSProductBeforeLiveWidget@c27b.updateProductsAlertNumText$2")
}
