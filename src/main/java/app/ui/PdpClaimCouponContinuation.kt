/*
 * Claims the voucher named in pop-up extra info for the product detail page. It checks the voucher
 * info and type id, builds a claim request, and suspends on the API call. It reports the outcome
 * through the view model's event tracker when there is one, then launches a coroutine on the main
 * dispatcher with the response.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

/**
 * Claims the voucher described by the extra info, reports the result and hands it to the main thread.
 */
suspend fun handleClaimCoupon(extraInfo: PopUpButtonExtraInfo?, host: PdpActionHost) {
    val voucherInfo = extraInfo?.voucherInfo
    // A missing extra info and a missing voucher info share one error code, while a missing type
    // id has its own; both paths return before any request.
    if (extraInfo == null || voucherInfo == null) {
        ErrorReporter12.report(ErrorCode12.ERR10007, null, null)
        return
    }
    val voucherTypeId = voucherInfo.voucherTypeId
    if (voucherTypeId == null) {
        ErrorReporter12.report(ErrorCode12.ERR10008, null, null)
        return
    }
    // The request carries the voucher's instance key as its last argument.
    val request = ClaimVoucherRequest(
        voucherTypeId,
        1,
        IPdpStarter.resolveEnterFrom(host.viewModel.enterParam),
        null,
        null,
        null,
        extraInfo.transparentFields,
        voucherInfo.instanceKey,
    )
    // An exception thrown here propagates to the caller and skips both reporting and the
    // main-thread hand-off.
    val response = VoucherApi2.claimVoucher(request)
    val eventTracker = host.viewModel.eventTracker
    if (eventTracker != null) {
        PdpTracker2.reportCouponClaim(
            eventTracker,
            voucher = response.data?.voucher,
            status = if (response.code == 0) 1 else 0,
            reason = response.code.toString(),
            product = extraInfo.daInfo?.let { JsonMapUtils6.parseMap(it)?.get("coupon_zone") } as? String,
            pageFrom = "get_directly",
            recUgParams = extraInfo.daInfo?.let { JsonMapUtils6.parseMap(it)?.get("rec_ug_params") } as? String,
            extraInfo = extraInfo,
        )
    }
    // This runs even without a tracker and for failure codes, so the main-thread coroutine handles
    // every response.
    CoroutineLauncher6.runWith(CoroutineDispatchers.mainDispatcher, PdpClaimCouponCoroutine(response, extraInfo, host, null))
}
