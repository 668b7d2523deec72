/*
 * Binds a payment method chosen in the order-submit payment cell, in one suspending step. It reads
 * the method id and pre-bind flag, then the consultation id, region and risk parameter from the
 * cell's view model. It passes these to PaymentBindHelper.verifyPrebind. Only when that returns
 * true does it call submitBind with the constructor's page, entry, uri and commute data.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

// Binds a payment method from PaymentInfoCell2.onBindItemView once the pre-bind check passes
class PaymentInfoCellBindCoroutine(
    private val paymentView: OspPaymentMethodView,
    private val paymentMethod: PaymentMethod?,
    private val cell: PaymentInfoCell2,
    private val fromPage: String,
    private val enterFrom: String,
    private val uriBuilder: Uri.Builder,
    private val commuteType: CommuteType
) {
    suspend fun run() {
        // The whole run sits between begin and end calls with the same tag. The end call is
        // reached whenever neither helper call throws.
        TraceLogger.begin("PaymentInfoCell2@839a.onBindItemView\$8\$orderSubmitPaymentItemView\$1\$6\$1")
        val context = paymentView.context
        val id = paymentMethod?.id
        val isNeedPrebindVerify = paymentMethod?.bindInfo?.isNeedPrebindVerify
        val viewModel = cell.viewModel
        val billInfo = viewModel.billInfoData
        val consultationId = billInfo?.paymentMethods?.consultationId
        val region = viewModel.region
        val preRiskParam = viewModel.billInfoData?.preRiskParam
        val verified = PaymentBindHelper.verifyPrebind(
            context, id, isNeedPrebindVerify, consultationId, region, "order_submit", preRiskParam
        )
        if (verified) {
            // billInfoData is read again here instead of reusing the earlier value. The sale
            // region therefore comes from the bill the view model holds once verification has
            // returned.
            val methods = viewModel.billInfoData
            val saleRegion = methods?.paymentMethods?.saleRegion
            PaymentBindHelper.submitBind(
                context, fromPage, enterFrom, uriBuilder.toString(), commuteType, "ordersubmit",
                paymentMethod!!.id, saleRegion, paymentMethodName = paymentMethod.displayName
            )
        }
        TraceLogger.end("PaymentInfoCell2@839a.onBindItemView\$8\$orderSubmitPaymentItemView\$1\$6\$1")
    }
}
