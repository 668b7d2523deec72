/*
 * Runs the checkQCPX request with all six request fields, ttoclid included, between matching trace
 * markers, and returns its raw result.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.request.payment.IMinisCouponApi

suspend fun checkQcpxResult(params: RequestParams): Any? {
    TraceLogger.begin("MinisCouponViewModel@376a.checkQCPX\$result\$1")
    with(IMinisCouponApi.Companion) {
        val api = MinisCouponApiProvider.createCouponApi()
        // This is null when the provider gives no API; the end marker is still logged before
        // returning.
        val result = api?.checkQCPX(
            params.clientKey,
            params.ttoclid,
            params.reqId,
            params.creativeId,
            params.discountRate,
            params.isDebugMode
        )
        TraceLogger.end("MinisCouponViewModel@376a.checkQCPX\$result\$1")
        return result
    }
}
