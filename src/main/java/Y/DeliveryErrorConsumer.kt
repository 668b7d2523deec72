/*
 * Handles errors for two view models, picked by type: each handler reports the error with id, sets
 * a failure state of 3 and logs the throwable with its own error code, inside a TraceLogger pair.
 */
package Y

import app.ui.Consumer2
import app.ui.ErrorCode12
import app.ui.ErrorReporter12
import app.ui.TraceLogger

import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel

import kotlin.jvm.internal.AwS16S0001000_5

open class DeliveryErrorConsumer(val context: Any?, val id: Long, val type: Int) :
    Consumer2<Any?> {

    final override fun accept(r: Any?) {
        // Any other type is ignored.
        when (type) {
            0 -> onAddressListError(r)
            1 -> onLogisticError(r)
        }
    }

    private fun onAddressListError(th: Any?) {
        TraceLogger.begin("AddressSelectViewModel@235c.getAddressList\$2")
        // The input must be a Throwable, or the cast throws.
        th as Throwable
        (context as AddressSelectViewModel).run {
            reportAddressError(id, th.message, false)
            // Load status 3 is set after the report, so failure reporting happens before the state
            // change.
            setLoadStatus(3)
        }
        ErrorReporter12.report(ErrorCode12.ERR67, th, null)
        TraceLogger.end("AddressSelectViewModel@235c.getAddressList\$2")
    }

    private fun onLogisticError(th: Any?) {
        TraceLogger.begin("DeliveryPanelViewModel@1cc7.getLogisticForPDP\$dispose\$2")
        th as Throwable
        (context as DeliveryPanelViewModel).run {
            reportSelectDuration(id, th.message, false)
            // Sets new DeliveryPanelViewModel state after the duration is reported.
            setState(AwS16S0001000_5(3, 26))
        }
        ErrorReporter12.report(ErrorCode12.ERR66, th, null)
        TraceLogger.end("DeliveryPanelViewModel@1cc7.getLogisticForPDP\$dispose\$2")
    }
}
