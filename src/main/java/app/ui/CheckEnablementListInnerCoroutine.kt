/*
 * Asks the coupon API for the enablement list using the request's fields, between matching trace
 * markers; ttoclid is not passed here.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.request.payment.IMinisCouponApi

suspend fun checkEnablementListInner(params: RequestParams): Any? {
    TraceLogger.begin("MinisCouponViewModel@376a.checkEnablementListInner\$2")
    var api: IMinisCouponApi? = null
    with(IMinisCouponApi.Companion) {
        api = MinisCouponApiProvider.createCouponApi()
    }
    // If the provider yields no API, the request is skipped and the function returns null.
    val result = api?.checkEnablementList(
        params.clientKey,
        params.reqId,
        params.creativeId,
        params.discountRate,
        params.isDebugMode
    )
    TraceLogger.end("MinisCouponViewModel@376a.checkEnablementListInner\$2")
    return result
}
