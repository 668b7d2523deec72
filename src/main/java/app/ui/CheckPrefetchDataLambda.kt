/*
 * Loads a room's pop product through PopProductRepo and updates the explanation card with it. With
 * no response it only updates the card state. Otherwise it records timing, binds any product,
 * routes on the response source and reports to CardReporter. Both paths close the trace section
 * opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData

internal suspend fun AbsECLiveExplanationCardWidget.checkPrefetchDataV2(
    roomId: Long,
    initData: OecInitData,
    start: Long
) {
    TraceLogger.begin("AbsECLiveExplanationCardWidget@7dc4.checkPrefetchDataV2\$1")

    // Prefers the pop product id, then the voucher type id.
    val docId = initData.popProductId ?: initData.popVoucher?.voucherTypeId ?: ""

    val resp = PopProductRepo.fetchPopProduct(roomId, docId)
    val resolvedResp = resp?.response
    // A missing wrapper or a missing response both mean no data, so the card state is updated and
    // nothing is reported.
    if (resp == null || resolvedResp == null) {
        updateCardState(true, null, true, initData.cardType)
        TraceLogger.end("AbsECLiveExplanationCardWidget@7dc4.checkPrefetchDataV2\$1")
    } else {
        val end = System.currentTimeMillis()
        reporter.recordTime(end, "api_end_time")
        reporter.putParam("isFirst", "0", false)
        val popProduct = resolvedResp.data
        if (popProduct != null) {
            bindPopProduct(popProduct, true, true, null, false, false)
            isPopCardShow = true
        }
        // A feed product result loads the feed product, and any other source drops this room's
        // cached init data.
        if (resp.source == "feed_product") {
            loadFeedProduct(roomId)
        } else {
            OecInitDataCache.initDataMap.remove(roomId)
        }
        val sessionId = sessionId()

        // firstCallTime is end minus start, so a start of 1000 and an end of 1250 report 250.
        CardReporter.report(
            cardId = AbsECLiveExplanationCardWidget.cardId(),
            roomId = room?.let { it.id.toString() },
            isProductCardExists = popProduct != null && PopCardHelper.getPopCardTargetFromResp(popProduct) != null,
            firstCallTime = end - start,
            statusCode = resolvedResp.code,
            statusMsg = resolvedResp.message,
            isCardExists = false,
            sessionId = sessionId,
            apiSuccess = true,
            initDataEmpty = false,
            source = resp.source,
            enableSingleAsyncCall = true,
            enterFrom = enterFrom,
            cardType = initData.cardType
        )
        TraceLogger.end("AbsECLiveExplanationCardWidget@7dc4.checkPrefetchDataV2\$1")
    }
}
