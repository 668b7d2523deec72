/*
 * Receives the reply of a reactive voucher claim for the product page and applies it. onNext casts
 * the item to a claim reply, derives a status (3 for an OK reply with a non-empty voucher ID, 4
 * when canRetry is false, otherwise 1) and, for non-OK replies, uses the code as failure text;
 * onComplete and onError report status 1 with no voucher. Each path calls finishClaim and then
 * dispose. finishClaim shows the toast, swaps the claimed voucher into the product's coupon list,
 * refreshes state, reports exposure and tracks success.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponseData
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher

class ClaimVoucherObserver(
    private val controller: PdpVoucherController,
    private val view: View,
    private val voucher: Voucher?,
    private val claimPosition: Int
) : BaseClaimObserver() {

    override fun onComplete() {
        finishClaim(1, null, "")
        dispose()
    }

    override fun onError(e: Throwable) {
        finishClaim(1, null, "")
        dispose()
    }

    override fun onNext(t: Any) {
        // The item arrives untyped; anything that is not a Response makes this cast throw.
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
        val t = t as Response<ClaimVoucherResponseData>
        var claimedStatus = 1
        var failureMessage = ""

        if (t.isCodeOK) {
            val voucherId = t.data?.voucher?.voucherID
            val claimSuccess = voucherId?.let { StringUtils12.isNotEmpty(it) } == true
            if (claimSuccess) {
                claimedStatus = 3
            } else {
                val isCanRetry = t.data?.canRetry
                claimedStatus = 1
                if (isCanRetry == false) {
                    claimedStatus = 4
                }
            }
        } else {
            val isCanRetry = t.data?.canRetry
            claimedStatus = 1
            // Only non-OK replies carry a failure code; an OK reply without a voucher ID is
            // reported with an empty one.
            failureMessage = t.code.toString()
            if (isCanRetry == false) {
                claimedStatus = 4
            }
        }

        finishClaim(claimedStatus, t.data?.voucher, failureMessage)
        dispose()
    }

    fun finishClaim(
        claimStatus: Int,
        claimedVoucher: Voucher?,
        failureCode: String
    ) {
        controller.showClaimToast(claimStatus, view)

        if (claimedVoucher != null) {
            // swap the claimed voucher into the product's coupon list
            controller.viewModel.productPack?.promotionDiscounts?.forEach { data ->
                when (data.scene) {
                    // Only groups of scene 1 are searched.
                    1 -> {
                        data.discounts?.apply {
                            val curList = this.toMutableList()
                            for (index in curList.indices) {
                                // Matches on voucher type ID alone and replaces the first match
                                // only; with no match the copy is still written back unchanged.
                                if (curList[index].voucherTypeID == claimedVoucher.voucherTypeID) {
                                    curList[index] = claimedVoucher
                                    break
                                }
                            }
                            data.discounts = curList
                        }
                    }
                }
            }
        }

        controller.viewModel.eventTracker?.reportProductPack(controller.viewModel.productPack)
        controller.run {
            // The refresh reads the voucher data from the state passed into setState.
            viewModel.setState { state: PdpGeneralContainerState -> refreshVoucher(voucher = state.voucherData?.data) }
        }

        // Falls back to the voucher this observer was built with when the reply gave none, so
        // status 1 from onComplete or onError is still reported against it.
        controller.viewModel.eventTracker?.reportCouponExpose(
            claimedVoucher ?: voucher,
            (claimStatus == 3),
            failureCode,
            claimPosition,
            false
        )

        if (claimStatus == 3 && claimedVoucher != null) {
            controller.trackClaimSuccess(voucher = claimedVoucher)
        }
    }
}
