/*
 * Runs the same order_submit prebind as the bind action, with the view model's consultation id and
 * extras, and on success passes the builder's URI string to the callback.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListViewModel

class ClickToBindCheck(
    private val context: Context,
    private val method: PaymentMethod?,
    private val viewModel: SubPaymentListViewModel,
    private val function: (String) -> Unit,
    private val builder: Uri.Builder
) {
    suspend operator fun invoke() {
        val bindSuccess = PaymentBindHelper.bindWithPrebind(
            context,
            method?.id,
            method?.bindInfo?.isNeedPrebindVerify,
            viewModel.enterParams?.billInfo?.paymentMethods?.consultationId,
            null,
            "order_submit",
            viewModel.enterParams?.extra
        )
        // A failed prebind calls nothing, and the builder is only read here, never changed.
        if (bindSuccess) function(builder.toString())
    }
}
