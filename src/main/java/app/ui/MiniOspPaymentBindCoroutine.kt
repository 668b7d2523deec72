/*
 * Binds a payment method chosen in the mini order-submit cell, in one suspending step. It gathers
 * the method id and pre-bind flag, plus the bill's consultation id, region and risk parameter from
 * the cell's view model. It asks PaymentBindHelper.verifyPrebind to approve them. Only if it does,
 * it calls submitBind with the page, entry and routing data given to the constructor.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

// Binds a payment method from MiniOspPaymentInfoCell2.showOtherSection once the pre-bind check passes
class MiniOspPaymentBindCoroutine(
    private val paymentView: OspPaymentMethodView, private val paymentMethod: PaymentMethod?, private val cell: MiniOspPaymentInfoCell2, private val fromPage: String,
                private val enterFrom: String, private val uriBuilder: Uri.Builder, private val commuteType: CommuteType
) {
    suspend fun run() {
        // This begin tag must match the end tag below. There is no early return, so end runs
        // whenever neither helper call throws.
        TraceLogger.begin("MiniOspPaymentInfoCell2@4188.showOtherSection\$1\$orderSubmitPaymentItemView\$1\$6\$1")
        val context = paymentView.context
        val id = paymentMethod?.id
        val isNeedPrebindVerify = paymentMethod?.bindInfo?.isNeedPrebindVerify
        val billInfo = cell.miniOspVM2.billInfoData
        val consultationId = billInfo?.paymentMethods?.consultationId
        val region = cell.miniOspVM2.region
        val preRiskParam = cell.miniOspVM2.billInfoData?.preRiskParam
        val verified = PaymentBindHelper.verifyPrebind(
            context, id, isNeedPrebindVerify, consultationId, region, "order_submit", preRiskParam
        )
        if (verified) {
            val saleRegion = cell.miniOspVM2.billInfoData?.paymentMethods?.saleRegion
            // The uri builder is turned into a string at this point, so the bind sees the
            // builder's contents as they are now.
            PaymentBindHelper.submitBind(
                context, fromPage, enterFrom, uriBuilder.toString(), commuteType, "ordersubmit",
                paymentMethod!!.id, saleRegion, paymentMethodName = paymentMethod.displayName
            )
        }
        TraceLogger.end("MiniOspPaymentInfoCell2@4188.showOtherSection\$1\$orderSubmitPaymentItemView\$1\$6\$1")
    }
}
