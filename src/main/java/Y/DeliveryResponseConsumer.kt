/*
 * Handles two response callbacks in one class, chosen by kind: 0 finishes an address-list load on
 * an AddressSelectViewModel, and 1 applies a logistics response to a DeliveryPanelViewModel. The
 * fields carry each branch's context: target is the view model, extra is passed to finishLoad or
 * reportSelectDuration, and callback is either a Function1 that receives the data or the
 * product-detail enter parameter. Each branch wraps its work in matching TraceLogger begin and end
 * calls.
 */
package Y

import app.ui.ApiResponse
import app.ui.Consumer2
import app.ui.TraceLogger

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel

import kotlin.jvm.internal.AwS16S0001000_5
import kotlin.jvm.internal.AwS216S0300000_5
import kotlin.jvm.internal.AwS567S0100000_5

/** Delivery response callbacks merged into one class; [kind] selects the one that runs. */
open class DeliveryResponseConsumer(@JvmField var target: Any, @JvmField var extra: Long, @JvmField var callback: Any, @JvmField val kind: Int) : Consumer2<Any?> {
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("AddressSelectViewModel@235c.getAddressList\$1")
                val responseWrapper = value as ApiResponse<*>
                val response = responseWrapper.body as Response<*>
                val data = response.data
                // Success needs both an OK code and non-null data, so an OK code with a null
                // payload still takes the failure branch, which passes the response message to
                // finishLoad.
                if (response.isCodeOK() && data != null) {
                    val viewModel = target as AddressSelectViewModel
                    // finishLoad runs before the callback receives the data, and setStatus comes
                    // last, so the status changes only after the data has been handed on.
                    viewModel.finishLoad(extra, null, true)
                    (callback as Function1<Any, Unit>).invoke(data)
                    viewModel.setStatus(-1)
                } else {
                    val viewModel = target as AddressSelectViewModel
                    viewModel.finishLoad(extra, response.message, false)
                    viewModel.setStatus(3)
                }
                TraceLogger.end("AddressSelectViewModel@235c.getAddressList\$1")
                return
            }
            1 -> {
                TraceLogger.begin("DeliveryPanelViewModel@1cc7.getLogisticForPDP\$dispose\$1")
                val response = value as Response<*>
                val data = response.data as DeliveryData?
                if (response.isCodeOK() && data != null) {
                    val viewModel = target as DeliveryPanelViewModel
                    viewModel.reportSelectDuration(extra, null, true)
                    // deliveryData is assigned before any state update, so the states set below
                    // are applied after the stored data already matches this response.
                    viewModel.deliveryData = data
                    viewModel.setState(AwS567S0100000_5(data, 638))
                    val exceptionUX = data.exceptionUX
                    // The extra state update runs only when the data carries exceptionUX, and it
                    // falls between the two unconditional updates.
                    if (exceptionUX != null) {
                        viewModel.setState(AwS567S0100000_5(data, 639))
                    }
                    viewModel.setState(AwS216S0300000_5(viewModel, data, callback as DeliveryPanelStarter.EnterParamForProductDetailPage, 27))
                } else {
                    val viewModel = target as DeliveryPanelViewModel
                    // On failure the state is set before reportSelectDuration, which is the
                    // reverse of the success order.
                    viewModel.setState(AwS16S0001000_5(3, 26))
                    viewModel.reportSelectDuration(extra, response.message, false)
                }
                TraceLogger.end("DeliveryPanelViewModel@1cc7.getLogisticForPDP\$dispose\$1")
                return
            }
            else -> return
        }
    }
}
