/*
 * Checks installment support by handing the callback, omnipay flag and payment item to
 * InstallmentStatusInvoker on Dispatchers.IO, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInstallmentSupportCoroutine(
    private val callback: (Boolean, PaymentInfo?) -> Unit,
    private val isOmnipay: Boolean,
    private val paymentItem: PaymentInfo?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("CCDCAddCardViewModel@23a2.checkInstallmentSupportStatus\$1\$1\$2${"$"}1")

        run {
            // withContext suspends until the invoker finishes on the IO dispatcher. The thread the
            // callback runs on depends on InstallmentStatusInvoker.
            withContext(Dispatchers.IO, InstallmentStatusInvoker(callback, isOmnipay, paymentItem))
        }

        TraceSection.end("CCDCAddCardViewModel@23a2.checkInstallmentSupportStatus\$1\$1\$2${"$"}1")
    }
}
