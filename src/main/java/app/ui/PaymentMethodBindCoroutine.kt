/*
 * Checks prebind verification for a payment method and, only if it passes, starts binding it
 * through PaymentBindHelper. Both calls draw their data from the cell's view model and its data
 * channel. Binding runs in the view model's scope and reports back through a
 * UsPaymentInfoCellListener wrapping the cell.
 */
package app.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

@Suppress("deprecation")
internal suspend fun PaymentMethodBindCoroutine(
   context: PaymentMethodView,
                       paymentMethod: PaymentMethod,
                       cell: USPaymentInfoCell,
                       bindSource: String,
                       uriBuilder: Uri.Builder,
                       commuteType: CommuteType
) {
    TraceSection.begin("USPaymentInfoCell\$PaymentAdapter@a112.bindPaymentViewHolder\$1\$4\$1");
    // A null data channel sends null for consultationId and preRiskParam. A false result ends the
    // call with nothing done beyond tracing.
    if (PaymentBindHelper.verifyPrebind(context.context, paymentMethod.id, paymentMethod.bindInfo.isNeedPrebindVerify, cell.viewModel().dataChannel?.paymentMethods?.consultationId,
            cell.viewModel().onRefreshListeners, "order_submit", cell.viewModel().dataChannel?.preRiskParam)) {
        // The URI builder is passed as its rendered string. viewModelScope ties the binding work
        // to the view model's lifetime. The sale region and payment-method list come from the same
        // data channel.
        PaymentBindHelper.bindPaymentMethod(context.context, paymentMethod?.requestUuid, bindSource, uriBuilder.toString(), commuteType, "ordersubmit", paymentMethod.id, cell.viewModel().dataChannel?.paymentMethods?.saleRegion,
            paymentMethod, cell.viewModel().viewModelScope, cell.viewModel().dataChannel?.paymentMethods, onBindCallback = UsPaymentInfoCellListener(cell), displayName = paymentMethod.displayName)
    }
    TraceSection.end("USPaymentInfoCell\$PaymentAdapter@a112.bindPaymentViewHolder\$1\$4\$1");
}
