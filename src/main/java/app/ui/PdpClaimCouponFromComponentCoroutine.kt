/*
 * Claims a product-page component voucher. If the button info has no voucher info or no voucher
 * type id, it reports an error code and stops. Otherwise it builds a claim request, awaits the
 * suspend API call and passes the response to onComponentCouponClaimed on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PdpActionMgr.pdpClaimCouponFromComponentCoroutine(extraInfo: PopUpButtonExtraInfo?) {
    val voucherInfo = extraInfo?.voucherInfo
    if (voucherInfo == null) {
        reportErrorWithStack(ErrorCode.ERR10007, null, null)
        return
    }
    val voucherId = voucherInfo.voucherTypeId
    if (voucherId == null) {
        reportErrorWithStack(ErrorCode.ERR10008, null, null)
        return
    }
    val request = ClaimVoucherRequest(
        voucherId,
        1,
        IPdpStarter.getPdpPageTypeCode(viewModel.enterParam),
        null,
        null,
        null,
        null,
        voucherInfo.instanceKey,
    )
    val response = VoucherApiProvider.api.claimVoucherSuspend(request)
    // Only the result callback is forced onto Dispatchers.Main, whatever dispatcher started this
    // coroutine.
    withContext(Dispatchers.Main) {
        onComponentCouponClaimed(response, extraInfo)
    }
}
