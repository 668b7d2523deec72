/*
 * Claims an expansion voucher for the product page and records tracking events for it. After
 * checking the voucher info, it picks LOTTERY when no basic voucher id exists and UPGRADE
 * otherwise, then sends the request. If the page tracker exists, it reports a coupon-get event.
 * For upgrades it also posts a VoucherUpgradeEvent built from the returned voucher or a
 * placeholder. Only after all tracking is the response handed to onExpansionCouponClaimed on the
 * main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimExpansionVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PdpActionMgr.pdpClaimExpansionCouponCoroutine(extraInfo: PopUpButtonExtraInfo?) {
    val voucherInfo = extraInfo?.voucherInfo
    // Testing extraInfo for null here lets Kotlin smart-cast it, so later code can read
    // extraInfo.daInfo without safe calls.
    if (extraInfo == null || voucherInfo == null) {
        reportErrorWithStack(ErrorCode.ERR10007, null, null)
        return
    }
    val vouId = voucherInfo.voucherTypeId
    // For example, a null or empty basicVoucherId gives LOTTERY, and any non-empty id gives
    // UPGRADE.
    val voucherKind =
        if (voucherInfo.basicVoucherId.isNullOrEmpty()) VoucherKind.LOTTERY else VoucherKind.UPGRADE
    val requestParams = ClaimExpansionVoucherRequest(
        "pdp_surprise_voucher",
        vouId,
        voucherKind.value,
        voucherInfo.basicVoucherTypeId,
        voucherInfo.basicVoucherId
    )
    val response = VoucherApiProvider.api.recordExpansionVoucher(requestParams)
    // The success flag is 1 only when response.code is 0. The zone comes from the "coupon_zone"
    // string in the parsed daInfo and falls back to "algo_voucher" when that value is missing or
    // not a string. daInfo is parsed once for each value read.
    viewModel.pdpTracker?.let { eventModel ->
        PdpTracker.reportCouponGet(
            eventModel,
            response.data?.getVoucher(),
            if (response.code == 0) 1 else 0,
            response.code.toString(),
            extraInfo.daInfo?.let { GlobalJsonParser.parse(it) }?.get("coupon_zone") as? String
                ?: "algo_voucher",
            "upgrade",
            extraInfo.daInfo?.let { GlobalJsonParser.parse(it) }
                ?.get("rec_ug_params") as? String,
            extraInfo,
        )
    }
    // This is the same test that selected UPGRADE, so only upgrade claims post the extra event.
    if (voucherInfo.basicVoucherId.isNotNullOrEmpty()) {
        // Placeholder voucher when the response carries none
        val oldVoucher = response.data?.getVoucher() ?: Voucher(
            "-1", extraInfo.voucherInfo?.voucherTypeId ?: "-1", null, 0, 0, 0, 0, 0, 0,
            null, null, null, null, null, null, null, null,
            "", "", "", "",
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
        )
        viewModel.pdpTracker?.let { eventModel ->
            val upgradeResult =
                if (response.code == 0 && response.data?.isSuccessUpgrade() == true) 1 else 0
            val recUgParams = extraInfo.daInfo?.let { GlobalJsonParser.parse(it) }
                ?.get("rec_ug_params") as? String
            val failCode = response.code.toString()
            val event = VoucherUpgradeEvent()
            // Voucher params and the tracker's common params are filled in first, then the upgrade
            // fields are set, and post() sends the event last.
            VoucherEventHelper.fillEvent(
                VoucherEventHelper.buildVoucherParams(oldVoucher, false),
                event,
                eventModel.commonParams
            )
            event.setAppAlias("algo_voucher")
            event.setUpgradeResult(upgradeResult)
            // rec_ug_params is added only when daInfo holds a string under that key.
            if (recUgParams != null) {
                event.params["rec_ug_params"] = recUgParams
            }
            event.setFailCode(failCode)
            event.post()
        }
    }
    withContext(Dispatchers.Main) {
        onExpansionCouponClaimed(response, extraInfo)
    }
}
