package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.EcClickRecommendProductsResponse
import org.json.JSONObject

/**
 * EcClickRecommendDataExecutor.sendRequest: requests click-recommend products with a 10s
 * timeout and tracks the result.
 *
 * 1. Nil info present → report it; call [onRetry] if the request took under 500ms
 * 2. No schema in the response → report INVALID_FE_SCHEMA; call [onRetry] if under 500ms
 * 3. Success → run [EcClickRecommendResultBlock] with the response on [IoDispatcher.dispatcher]
 * 4. Exception → report NETWORK_FAIL
 */
internal suspend fun sendRequest(
    searchId: String,
    onRetry: () -> Unit,
    searchSessionId: String,
    pageType: Int,
    requestId: String,
    tag: String,
    pageCount: Int,
    onResult: (ClickSearchState) -> Unit,
) {
    TraceLogger.begin("EcClickRecommendDataExecutor@c268.sendRequest\$1")
    // Taken before the send event, so api_duration includes that tracking call. The same start
    // time also drives the 500ms retry gate in both failure branches.
    val requestStartTime = System.currentTimeMillis()
    try {
        // Track: request send event
        val sendEventData = JSONObject()
        sendEventData.put("request_type", 0)
        sendEventData.put("api_path", "/aweme/v1/search/related_product/ecom/")
        EventTracker28.trackEvent("rd_ec_request_send", sendEventData)

        // Request with a 10s timeout
        val requestBlock = EcClickRecommendRequestBlock(
            pageType = pageType,
            pageCount = pageCount,
            searchId = searchId,
            searchSessionId = searchSessionId,
            itemId = requestId,
            strategy = tag
        )
        // A timeout or an unexpected result type throws here and lands in the catch below. That
        // path reports NETWORK_FAIL and never calls onRetry.
        val response = TimeoutHelper.runWithTimeout(10000L, requestBlock) as EcClickRecommendProductsResponse

        val nilInfo = response.searchNilInfo
        val nilItem = nilInfo?.nilItem
        // Nil info is checked before the schema, so a response carrying both nil info and a schema
        // still counts as a failure.
        if (nilItem != null) {
            // --- Error: nil info present ---
            SearchServiceLocator.getService()
                .reportResult("fail", nilItem, searchId)

            // Comparisons against specific error codes have no effect
            nilItem.let { item ->
                if (item == EcClickRecommendErrorCode.HIT_COUNT_THRESHOLD_IN_SINGLE_SEARCH.message) {
                    // No-op
                } else if (item == EcClickRecommendErrorCode.ID_TOGGLE.message) {
                    // No-op
                }
            }

            // Track: request result (failure)
            val failEventData = JSONObject()
            failEventData.put("request_type", 0)
            failEventData.put("api_duration", System.currentTimeMillis() - requestStartTime)
            failEventData.put("is_success", false)
            failEventData.put("api_path", "/aweme/v1/search/related_product/ecom/")
            EventTracker28.trackEvent("rd_ec_request_result", failEventData)

            // Only when the request finished in under 500ms
            if (System.currentTimeMillis() - requestStartTime < 500L) {
                // Retry happens only on fast failures. A failure reported at 320ms retries; one at
                // 800ms does not. Elapsed time is measured again after tracking, so it can be
                // slightly above the logged api_duration.
                onRetry()
            }
        } else if (response.dynamicPatch?.schema == null) {
            // --- Error: no schema in response ---
            SearchServiceLocator.getService().reportResult(
                "fail",
                EcClickRecommendErrorCode.INVALID_FE_SCHEMA.message,
                searchId
            )

            val failEventData = JSONObject()
            failEventData.put("request_type", 0)
            failEventData.put("api_duration", System.currentTimeMillis() - requestStartTime)
            failEventData.put("is_success", false)
            failEventData.put("api_path", "/aweme/v1/search/related_product/ecom/")
            EventTracker28.trackEvent("rd_ec_request_result", failEventData)

            if (System.currentTimeMillis() - requestStartTime < 500L) {
                onRetry()
            }
        } else {
            // --- Success: switch context to handle the result ---
            val successEventData = JSONObject()
            successEventData.put("request_type", 0)
            successEventData.put("api_duration", System.currentTimeMillis() - requestStartTime)
            successEventData.put("is_success", true)
            successEventData.put("api_path", "/aweme/v1/search/related_product/ecom/")
            EventTracker28.trackEvent("rd_ec_request_result", successEventData)

            // The success event is tracked before the result is handed off, so its api_duration
            // excludes result handling. onResult is reached only through this block.
            CoroutineLauncher6.runIn(
                IoDispatcher.dispatcher,
                EcClickRecommendResultBlock(
                    itemId = requestId,
                    searchId = searchId,
                    pageType = pageType,
                    response = response,
                    onResult = onResult
                )
            )
        }
    } catch (e: Throwable) {
        // --- Exception path ---
        val errorEventData = JSONObject()
        errorEventData.put("request_type", 0)
        errorEventData.put("api_duration", System.currentTimeMillis() - requestStartTime)
        errorEventData.put("is_success", false)
        errorEventData.put("api_path", "/aweme/v1/search/related_product/ecom/")
        EventTracker28.trackEvent("rd_ec_request_result", errorEventData)

        SearchServiceLocator.getService()
            .reportResult("fail", EcClickRecommendErrorCode.NETWORK_FAIL.message, searchId)
    }
    // The catch takes any Throwable, so this end call is reached after every failure in the try
    // block.
    TraceLogger.end("EcClickRecommendDataExecutor@c268.sendRequest\$1")
}
