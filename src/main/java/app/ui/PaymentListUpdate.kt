package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.FinancingDetails
import kotlinx.coroutines.CoroutineScope

// Reloads the payment list with the given financing details and forwards the returned payment methods.
class PaymentListUpdate(
    private val request: PaymentListRequest,
    private val details: FinancingDetails,
    private val viewModel: PaymentViewModel,
    private val callback: (PaymentMethod?) -> Unit,
    private val isInstallment: Boolean,
    private val method: PaymentMethod
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("PaymentViewModel@e450.requestToUpdateBnplInstallmentInfo\$4\$1")
        val result = PayHelper.fetchPaymentMethods(
            request.copy(financingDetails = details), kotlin.jvm.internal.AFwS247S0000000_18.`get$arr$`(244)
        )
        viewModel.setState(kotlin.jvm.internal.AFwS247S0000000_18.`get$arr$`(143))
        if (result != null) {
            val data = result.data
            if (data != null) {
                PaymentViewModel.dispatchStoredMethod(isInstallment, callback, method, data)
            }
        } else {
            callback.invoke(null)
        }
        MethodTrace.end("PaymentViewModel@e450.requestToUpdateBnplInstallmentInfo\$4\$1")
    }
}
