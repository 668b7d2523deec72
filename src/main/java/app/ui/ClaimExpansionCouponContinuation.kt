/*
 * Reacts to the outcome of an expansion-voucher claim. A successful upgrade sets the cart reload
 * flag, shows either the next pop-up or a success toast, and then reloads the product page. Any
 * other outcome shows only a failure toast. The whole body sits between TraceLogger begin and end
 * calls that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimExpansionVoucherResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButtonExtraInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * PdpActionMgr.handleClaimExpansionCoupon 中处理领取结果的协程块。
 *
 * - code==0 且 (data==null 或 isSuccessUpgrade!=false)：
 *     1. viewModel.pdpCartViewModel.isCartOpAndPdpReload = true
 *     2. if (nextPopUp != null)：
 *          - host.showPopUp(nextPopUp)
 *          - pageStatus.showPopUpDialog(nextPopUp, null, null)
 *        else pageStatus.showToast(R.raw.icon_tick_circle_fill, R.string.hjx)
 *     3. viewModel.reloadPdp()
 * - 否则：
 *     pageStatus.showToast(R.raw.icon_exclamation_mark_circle_fill, R.string.hjz)
 */
fun handleClaimExpansionCouponResult(
    response: ClaimExpansionVoucherResponse,
    host: PdpActionHost,
    button: PopUpButtonExtraInfo,
) {
    TraceLogger.begin("PdpActionMgr@877f.handleClaimExpansionCoupon\$1\$1")
    // Null data counts as success, and so does a null isSuccessUpgrade; only an explicit false or
    // a code other than 0 leads to the failure branch. Example: code 0 with isSuccessUpgrade false
    // shows the exclamation toast and skips reloadPdp.
    if (response.code == 0 && (response.data?.isSuccessUpgrade != false)) {
        host.viewModel.pdpCartViewModel.isCartOpAndPdpReload = true
        val nextPopUp = button.nextPopUp
        if (nextPopUp != null) {
            host.showPopUp(nextPopUp)
            host.viewModel.pageStatus.showPopUpDialog(button.nextPopUp, null, null)
        } else {
            host.viewModel.pageStatus.showToast(
                drawable = R.raw.icon_tick_circle_fill,
                text = ResourceUtils.getString(R.string.hjx),
            )
        }
        host.viewModel.reloadPdp()
    } else {
        host.viewModel.pageStatus.showToast(
            drawable = R.raw.icon_exclamation_mark_circle_fill,
            text = ResourceUtils.getString(R.string.hjz),
        )
    }
    TraceLogger.end("PdpActionMgr@877f.handleClaimExpansionCoupon\$1\$1")
}
