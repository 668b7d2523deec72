/*
 * Listens for order-submit view callbacks and acts only when the view is closed; every other
 * lifecycle and data callback is an empty no-op. Closes by the user or from the retention dialog
 * pass through an extra config flag check before the view model closes the view. A close from the
 * native dialog skips that flag. Every path first asks the view model whether closing should be
 * handled at all.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import org.json.JSONObject

class OrderSubmitAssemListener(
    private val viewModel: OrderSubmitAssemViewModel,
) : OspViewCallback {

    /**
     * Reasons other than these three fall through the when without any action.
     */
    override fun onViewStateChanged(finishInfo: FinishOspInfo) {
        when (finishInfo.reason) {
            // A user close and a retention-dialog quit share the same flag-gated path.
            CloseReason.CLOSE_BY_USER -> {
                handleDialogDismiss(finishInfo.view)
            }
            CloseReason.QUIT_RETENTION_DIALOG -> {
                handleDialogDismiss(finishInfo.view)
            }
            // Unlike the two cases above, this case is not gated by CheckoutOspFlags, only by
            // shouldHandleClose.
            CloseReason.QUIT_NATIVE_DIALOG -> {
                if (viewModel.shouldHandleClose()) {
                    viewModel.handleClose(finishInfo.view)
                }
            }
        }
    }

    /**
     * Required by OspViewCallback but deliberately left empty, so this listener has no effect on
     * those events.
     */
    override fun onCreate() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}
    override fun onRefreshRequested() {}
    override fun onCreateOrder(request: CreateOrderRequest) {}
    override fun onChangeInfoRequired(info: ChangeInfo, request: BillInfoRequest?) {}
    override fun onJsonMessage(message: JSONObject) {}
    override fun onBillInfoLoaded(data: BillInfoData) {}
    override fun onPaymentInfoUpdated(info: PaymentInfo, data: BillInfoData, fullRefresh: Boolean) {}
    override fun onBillInfoWithPayment(data: BillInfoData, paymentInfo: PaymentInfo) {}

    /**
     * Closes only when both checks pass; if either fails, the dismissal is ignored.
     */
    fun handleDialogDismiss(view: View) {
        if (viewModel.shouldHandleClose()) {
            // The comparison with true treats a null flag result the same as false, so the view
            // stays open.
            if (CheckoutOspFlags.getOspFlag(viewModel.closeConfig) == true) {
                viewModel.handleClose(view)
            }
        }
    }
}
