/*
 * Fetches the pinned product for the broadcaster pin card scene, forwarding the optional product
 * id and extra, and returns the response unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.model.PinedProductsResponse

private suspend inline fun PinedProductFetcher(
    controlWindow: AnchorProductPopWidget,
    pid: String?,
    extra: String?
): PinedProductsResponse {
    TraceLogger.begin("LSLiveBroadcasterExplanationCardWidget@325.updatePinedProduct$2\$response$1")
    val api = LocalServiceForLiveApiProvider.createLiveApi()
    // If the room or its author is null, the author argument becomes the string "null", because
    // toString on a null value yields it.
    val response = api.getPinedProducts(
        controlWindow.room?.idStr,
        pid,
        PinCardScene.B_LIVE_PIN_CARD.value,
        controlWindow.room?.author()?.id.toString(),
        extra
    )
    TraceLogger.end("LSLiveBroadcasterExplanationCardWidget@325.updatePinedProduct$2\$response$1")
    return response
}
