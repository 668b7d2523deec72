/*
 * Handles a payment-module click. After a short pause it submits a default payment change through
 * the view model's event sink. When the response carries bill info, it pushes that bill info back
 * through the sink, tagged with the root view's id. Both sink calls are skipped when the sink is
 * null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import kotlinx.coroutines.delay

object PaymentModuleClickHandler {
    suspend fun onPaymentModuleClick(receiver: PaymentInteractionHost, view: View) {
        TraceSection.begin("ISkuPaymentMethodCommon@95bd.paymentInteractionCallback\$1\$onPaymentModuleClick\$1")
        // Waits 100 ms before the change is submitted.
        delay(100L)
        receiver.viewModel.eventSink?.let { interactionBus ->
            interactionBus.submitPaymentChange(
                receiver.viewModel,
                view,
                null,
                null,
                ChangeInfo(ChangeType.DEFAULT.value, null, null, null),
                false,
            )?.let { response ->
                (response.data as BillInfoData?)?.let { billInfoData ->
                    receiver.let { listener: PdpCardListenerBase ->
                        val uniqueId =
                            listener.rootView?.getViewId() ?: "unknown"
                        // The sink is read again here, so a sink that became null after the submit
                        // skips the bill update; a missing root view still sends the update, with
                        // the id "unknown".
                        listener.viewModel.eventSink?.updateBillInfo(
                            listener.viewModel, billInfoData, uniqueId,
                        )
                    }
                }
            }
        }
        TraceSection.end("ISkuPaymentMethodCommon@95bd.paymentInteractionCallback\$1\$onPaymentModuleClick\$1")
    }
}
