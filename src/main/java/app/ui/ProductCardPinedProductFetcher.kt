/*
 * Fetches the pinned product for the audience pin card scene from the widget's live room,
 * forwarding the optional product id and extra, and returns the response unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.model.PinedProductsResponse

private suspend inline fun ProductCardPinedProductFetcher(
    controlWindow: AudienceProductPopWidget,
    pid: String?,
    extra: String?
): PinedProductsResponse {
    TraceLogger.begin("LSLiveProductCardWidget@bae5.updatePinedProduct$2\$response$1")
    val api = LocalServiceForLiveApiProvider.createLiveApi()
    // A null live room gives a null room id and the author string "null".
    val response = api.getPinedProducts(
        controlWindow.liveRoom?.idStr,
        pid,
        PinCardScene.C_LIVE_PIN_CARD.value,
        controlWindow.liveRoom?.author()?.id.toString(),
        extra
    )
    TraceLogger.end("LSLiveProductCardWidget@bae5.updatePinedProduct$2\$response$1")
    return response
}
