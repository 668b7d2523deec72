/*
 * Claims one voucher from a suspend function, then shows the result and fills a tracking event.
 * claim builds a ClaimVoucherRequest whose extra tracking fields depend on ExperimentGate23, sends
 * it through VoucherApi2, and turns the reply into a status: 3 for an OK reply with a non-empty
 * voucher ID, 4 for a null voucher or a reply with canRetry false, and 1 otherwise. On success the
 * claimed voucher is pushed into the view model's voucher controller. Afterwards a login check or
 * a toast runs, and the event builder is filled from whatever voucher data remains.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherRequest
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

class ClaimVoucherCoroutine (
    private val voucher: Voucher?,
    private val view: View,
    private val controller: PdpVoucherController,
    private val eventSource: String,
    private val eventIndex: Int?
    ) {
        suspend fun claim() {
            TraceLogger.begin("PdpPromotionMgr@d436.claimCouponWithCoroutines\$1")
            // Status starts at 1 and stays there unless a later step picks 3 or 4, so an exception
            // or an OK reply without a voucher ID ends as 1.
            var claimedStatus = 1
            var failureMessage = ""
            // Starts as the passed voucher, so an exception thrown before the reply is read still
            // leaves data for the event at the end; once a reply is read it is replaced by the
            // reply's voucher, which may be null.
            var claimedVoucherData = voucher

            // A null voucher skips the network call entirely and is reported with status 4.
            if (voucher == null) {
                claimedStatus = 4
            } else {
                try {
                    val pdpId = IPdpStarter.getPdpId(controller.viewModel.enterParam)
                    // With the gate on, the request also carries the btm param from the event
                    // logger, the number 3 and the voucher's bcm track; with it off those three
                    // slots are null. Both forms send the type ID, or an empty string when it is
                    // null, and the transparent fields.
                    val claimVoucherRequest = if (ExperimentGate23.isEnabled) {
                        ClaimVoucherRequest(
                            voucher.voucherTypeID ?: "",
                            1,
                            pdpId,
                            controller.viewModel.eventLogger.getParams("c5815.d0")["btm"]?.toString(),
                            3,
                            voucher.bcmStandardTrack,
                            voucher.transparentFields,
                            null
                        )
                    } else {
                        ClaimVoucherRequest(
                            voucher.voucherTypeID ?: "",
                            1,
                            pdpId,
                            null,
                            null,
                            null,
                            voucher.transparentFields,
                            null
                        )
                    }

                    val claimVoucherReq = VoucherApi2.claimVoucherSuspend(claimVoucherRequest)

                    claimedVoucherData = claimVoucherReq.data?.voucher
                    // Success needs an OK code, a voucher in the reply and a non-empty voucher ID;
                    // an OK reply whose voucher ID is empty falls through to the canRetry check.
                    if (claimVoucherReq.isCodeOK && claimedVoucherData != null &&
                        claimedVoucherData.voucherID?.let { StringUtils12.isNotEmpty(it) } == true
                    ) {
                        claimedStatus = 3
                        controller.viewModel.voucherController.updateCouponVoucher(
                            claimedVoucherData
                        )
                        controller.viewModel.voucherController.updatePlatformVoucher(
                            claimedVoucherData
                        )
                        controller.viewModel.voucherController.trackClaimSuccess(voucher = claimedVoucherData)
                    } else if (claimVoucherReq.data?.canRetry == false) {
                        // Only an explicit false from canRetry gives 4; a null canRetry leaves the
                        // status at 1.
                        claimedStatus = 4
                    }

                    // The failure message is the reply code as text and is set for any non-OK
                    // reply, including one that already chose status 4.
                    if (!claimVoucherReq.isCodeOK) {
                        failureMessage = claimVoucherReq.code.toString()
                    }
                } catch (e: Throwable) {
                    // a failed claim keeps the status and message gathered so far
                }
            }

            // For exactly this code a login check runs instead of the claim toast, so no toast is
            // shown in that case.
            if (failureMessage == "18001401") {
                // Falls back to the view itself when no fragment is found for it.
                val fragment = ViewTagHelper.findFragment(view) ?: view
                LoginChecker.checkLogin({ }, ContextProvider2.activityOf(fragment), "product_detail")
            } else {
                controller.showClaimToast(claimedStatus, view)
            }

            val eventTracker = controller.viewModel.eventTracker
            if (eventTracker != null) {
                val claimSuccessStatus = claimedStatus == 3
                // The event is filled only when voucher data remains: an exception keeps the
                // original voucher, while a reply without a voucher leaves null and skips the
                // event.
                if (claimedVoucherData != null) {
                    val eventBuilder = CouponEventBuilder()
                    CouponEventHelper.fill(
                        CouponEventHelper.buildEventParams(claimedVoucherData, false),
                        eventBuilder,
                        eventTracker.pageSource
                    )
                    eventBuilder.apply {
                        source = eventSource
                        index = eventIndex
                        if (claimSuccessStatus) {
                            success = true
                            message = failureMessage
                        } else {
                            success = false
                            message = failureMessage
                        }
                    }.build()
                }
            }
            // Uses the same label passed to begin at the top, so the two must be kept in step.
            TraceLogger.end("PdpPromotionMgr@d436.claimCouponWithCoroutines\$1")
    }
}
