/*
 * Sets the payment view model's refresh state to SUCCEEDED and leaves the other state fields
 * unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel

class RefreshStateJobB(
    val viewModel: PaymentViewModel,
) {
    fun run(): Unit {
        viewModel.setState { copy(refreshState = PaymentRefreshState.SUCCEEDED) }
    }

}
