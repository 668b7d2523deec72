/*
 * Handles a verification result for the CVV fill screen. It tracks the result code with the
 * screen's bind request parameters, then either starts the bind-and-set-primary call or clears the
 * loading flag.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCFillCVVAssem
import kotlinx.coroutines.launch

class CvvResultListener(
    val assem: CCDCFillCVVAssem
) : VerifyContextCallback {

    override fun onComplete(result: VerifyResult) {
        val bindRequestParams = assem.stateHolder.value.enterParams?.bindRequestParams
        
        PaymentTracker3.trackVerifyResult(
            bindRequestParams,
            result.resultCode,
            null
        )
        
        when (result.resultCode) {
            "PASS" -> {
                val viewModel = assem.sm()
                // On "PASS", loading is set before the coroutine launches so that it covers the
                // whole request; viewModelScope cancels the request if the view model is cleared.
                viewModel.setState { copy(isLoading = true) }
                viewModel.viewModelScope.launch {
                    viewModel.cdcFillCVVBindAndSetPrimary()
                }
            }
            else -> {
                assem.sm().setState { copy(isLoading = false) }
            }
        }
    }
}
