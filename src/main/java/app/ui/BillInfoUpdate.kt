package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import kotlinx.coroutines.CoroutineScope

// Reloads the bill info and forwards the refreshed payment methods of the BNPL installment.
class BillInfoUpdate(
    private val viewModel: PaymentViewModel,
    private val request: BillInfoRequest,
    private val callback: (PaymentMethod?) -> Unit,
    private val method: PaymentMethod,
    private val paymentInfo: ElementRef<PaymentInfo?>,
    private val isStored: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MethodTrace.begin("PaymentViewModel@e450.requestToUpdateBnplInstallmentInfo\$3")
        val terminal = viewModel.lazyStateFlow.value as PaymentLifecycleTerminal
        val result = terminal.loadBillInfo(
            request, false,
            viewModel.trackParams ?: HashMap(),
            false, null, null
        )
        viewModel.setState(kotlin.jvm.internal.AFwS247S0000000_18.`get$arr$`(141))
        if (result != null && result.isValid()) {
            val paymentMethodsData = result.data?.paymentMethods
            if (paymentMethodsData != null) {
                EventBus2.post(
                    EcUpdatePmDataEvent(
                        paymentMethodsData, method.id ?: "",
                        paymentInfo.element?.isInstallmentEnabled() == true
                    )
                )
                PaymentViewModel.dispatchStoredMethod(isStored, callback, method, paymentMethodsData)
            }
        } else {
            callback.invoke(null)
        }
        MethodTrace.end("PaymentViewModel@e450.requestToUpdateBnplInstallmentInfo\$3")
    }
}
