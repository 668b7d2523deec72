/*
 * Handles the result of a voucher claim. On a success code it passes a state updater to the
 * controller's view model. On any other code it shows the response message in a toast and, when
 * dialog data exists, binds a coupon result tracking event to it. Each of the three callbacks ends
 * with dispose().
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecallBox

class ClaimVoucherObserver2(
    private val controller: PdpVoucherController,
    private val view: View,
    private val recallBox: RecallBox?,
    private val dialogData: DialogData2?,
    private val position: Int,
    private val source: String,
    private val params: Map<String, Any?>?,
    private val extra: String,
) : BaseClaimObserver() {

    override fun onNext(response: Any) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // ClaimVoucherResponse.
        val voucherResponse = response as ClaimVoucherResponse
        if (voucherResponse.isCodeOK) {
            // The updater receives everything except recallBox, which is read only on the failure
            // path.
            controller.viewModel.updateState(
                false, true, null, false,
                ClaimVoucherStateUpdater(controller, voucherResponse, dialogData, view, position, source, params, extra),
                28
            )
        } else {
            ToastBuilder7(view).also { it.setMessage(voucherResponse.message) }.show()
            // daInfo is parsed before the dialog check, and a null recallBox passes null to the
            // parser.
            val daInfoMap = JsonMapUtils6.parseMap(recallBox?.daInfo)
            dialogData?.let {
                ViewEventBinder3.bind(it, CouponResultTrack()) { ad ->
                    ad.pos = 2
                    ad.type = 3
                    ad.couponScene = 5
                    // When the failed response has no voucher, the event still goes out, with
                    // empty ids and status 0.
                    ad.voucherId = voucherResponse.data?.voucher?.voucherId ?: ""
                    ad.voucherTypeId = voucherResponse.data?.voucher?.voucherTypeId ?: ""
                    ad.couponStatus = voucherResponse.data?.voucher?.status ?: 0
                    ad.daInfo = daInfoMap
                }
            }
        }
        // Placed after the if/else, so disposal follows both the success and the failure branch.
        dispose()
    }

    override fun onError(e: Throwable) {
        // Errors show no toast and send no tracking event; the observer is only disposed.
        dispose()
    }

    override fun onComplete() {
        dispose()
    }
}
