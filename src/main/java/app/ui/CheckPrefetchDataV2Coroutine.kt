/*
 * Fetches a pop product by prefetch id through UsPopProductRepo and either applies it to the
 * widget or falls back to a new card request. If the fetch result or its response is null,
 * PopCardWidget.requestPopCard is called with the init data's card type. Otherwise api_end_time is
 * stamped, matching data is handled and the card refreshed. The prefetch entry is then released in
 * a way that depends on the fetch source, and the request is reported to LiveTrackerHelper.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData

class CheckPrefetchDataV2Coroutine(
    val prefetchId: Long,
    val initData: OecInitData,
    val widget: PopCardWidget,
    val requestStartTime: Long
) {

    suspend fun run() {
        TraceSection.begin("AbsUsECLiveExplanationCardWidget@dce0.checkPrefetchDataV2\$1")
        // The key prefers popProductId, then the voucher's type id, and is an empty string when
        // both are null.
        val voucherId = initData.popProductId ?: initData.popVoucher?.voucherTypeId ?: ""
        val fetchResult = UsPopProductRepo.fetchUsPopProduct(prefetchId, voucherId)
        if (fetchResult == null) {
            PopCardWidget.requestPopCard(
                widget,
                true,
                null,
                true,
                initData.cardType,
                2
            )
            TraceSection.end("AbsUsECLiveExplanationCardWidget@dce0.checkPrefetchDataV2\$1")
        } else {
            val fetchResponse = fetchResult.response
            if (fetchResponse == null) {
                PopCardWidget.requestPopCard(
                    widget,
                    true,
                    null,
                    true,
                    initData.cardType,
                    2
                )
                TraceSection.end("AbsUsECLiveExplanationCardWidget@dce0.checkPrefetchDataV2\$1")
            } else {
                val now = System.currentTimeMillis()
                widget.trackingParams.putLong(now, "api_end_time")
                widget.trackingParams.putString("isFirst", "0", false)
                val data = fetchResponse.data
                if (data != null) {
                    // A card type or id mismatch here is neither reported nor requested again; the
                    // card is still refreshed.
                    if (initData.cardType == data.cardType && initData.popCardId == data.popCardId) {
                        widget.handleResponse(data, true, true, null, true)
                    }
                    widget.refreshPopCard(true)
                }
                // A "feed_product" result is passed to handleFeedProductPrefetch, while any other
                // source has its entry dropped from PopProductPrefetchCache.
                if (fetchResult.source == "feed_product") {
                    widget.handleFeedProductPrefetch(prefetchId)
                } else {
                    PopProductPrefetchCache.prefetchCache.remove(prefetchId)
                }
                val currentUserId = PopCardWidget.getCurrentUserId()
                val room = widget.room
                val roomIdStr = room?.id?.toString()
                val targetStr = fetchResponse.data
                val hasWindow = targetStr?.let { PopCardHelper.getPopCardTargetFromResp(it) } != null
                // Cost runs from requestStartTime to the same now stored as api_end_time.
                val cost = now - requestStartTime
                val code = fetchResponse.code
                val message = fetchResponse.message
                val liveRole = widget.getLiveRole()
                // The fetch source is reported as the pin source, so it varies with where the
                // product came from, while the card type still comes from the init data.
                val first = fetchResult.source
                val second = initData.cardType
                LiveTrackerHelper.trackPopCardRequest(
                    currentUserId,
                    roomIdStr,
                    hasWindow,
                    cost,
                    code,
                    message,
                    false,
                    liveRole,
                    true,
                    false,
                    first,
                    true,
                    widget.extraParams,
                    second
                )
                TraceSection.end("AbsUsECLiveExplanationCardWidget@dce0.checkPrefetchDataV2\$1")
            }
        }
    }
}
