package Y

import X.BindResultReporter
import X.Consumer2
import X.TraceLogger

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel

import kotlin.jvm.internal.AFwS247S0000000_18

open class PaymentBindConsumer(
    var viewModel: PaymentViewModel,
    var bindType: String?,
    var platform: String?,
    var account: String?,
    var accountId: String?,
    val switchId: Int
) : Consumer2 {

    final override fun accept(o: Any?) {
        when (switchId) {
            0 -> {
                // removeBindMethod response
                TraceLogger.begin("PaymentViewModel@e450.removeBindMethod\$1\$2")
                val response = o as Response<Any?>
                if (response.isCodeOK()) {
                    PaymentViewModel.refreshPaymentData(viewModel)
                    BindResultReporter(true, bindType, platform, null, account, accountId).report()
                } else {
                    BindResultReporter(false, bindType, platform, response.message, account, accountId).report()
                    viewModel.setState(AFwS247S0000000_18.`get$arr$`(174))
                }
                TraceLogger.end("PaymentViewModel@e450.removeBindMethod\$1\$2")
            }
            1 -> {
                // removeBindMethod error
                TraceLogger.begin("PaymentViewModel@e450.removeBindMethod\$1\$3")
                val throwable = o as Throwable
                BindResultReporter(false, bindType, platform, throwable.message, account, accountId).report()
                viewModel.setState(AFwS247S0000000_18.`get$arr$`(208))
                TraceLogger.end("PaymentViewModel@e450.removeBindMethod\$1\$3")
            }
        }
    }
}
