/*
 * Runs a prebind for a payment method and, once it succeeds, hands a bind URL to the caller's
 * callback. The URL comes from the view model's bindInfoHolder cache when one is present.
 * Otherwise the view model's loading flag is raised and a bind-info request is launched in the
 * app-wide scope on the IO dispatcher, with that same loading callback passed along.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoReqInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickToBindAction(
    private val context: Context,
    private val method: PaymentMethod?,
    private val viewModel: SubPaymentListViewModel,
    private val function: (String) -> Unit
) {
    suspend operator fun invoke() {
        // Suspends until the prebind finishes. A null method still reaches the helper, with a null
        // id and a null verify flag, and nothing below runs unless the helper returns true.
        val bindSuccess = PaymentBindHelper.bindWithPrebind(
            context,
            method?.id,
            method?.bindInfo?.isNeedPrebindVerify,
            viewModel.enterParams?.billInfo?.paymentMethods?.consultationId,
            null,
            "order_submit",
            viewModel.enterParams?.extra
        )
        val bindHolder = viewModel.bindInfoHolder
        val saleRegion = viewModel.enterParams?.paymentData?.saleRegion
        if (bindSuccess) {
            val safeBindCallback: (String) -> Unit = { function(it) }
            val loadingCallback: (Boolean) -> Unit = { viewModel.loading.postValue(it) }
            // A null method stops here even after a successful prebind, so the callback is never
            // called.
            if (method == null) return
            val bindInfoItem = bindHolder.bindInfoMap[method.id]
            val bindUrl = bindInfoItem?.paymentMethodBindUrl
            if (bindUrl.isNullOrEmpty()) {
                loadingCallback.invoke(true)
                val bindInfo = method.getBindCommuteInfo(false)
                val reqInfos = arrayListOf(
                    BindInfoReqInfo(
                        method.id,
                        method.token,
                        method.generateRequestUuid(),
                        bindInfo?.commuteType,
                        "snssdk1180://ec/app_bind_result"
                    )
                )
                // The request outlives this call: invoke returns right after launching, and the
                // URL arrives later through safeBindCallback.
                AppCoroutineScopes.appScope.launch(Dispatchers.IO) {
                    bindHolder.requestBindInfo(
                        reqInfos,
                        saleRegion,
                        loadingCallback,
                        false,
                        method,
                        safeBindCallback
                    )
                }
            } else {
                safeBindCallback.invoke(bindUrl)
            }
        }
    }
}
