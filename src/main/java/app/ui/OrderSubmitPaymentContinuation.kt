package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

suspend fun OrderSubmitPaymentContinuation(
    callbacks: OspPaymentMethodView,
    method: PaymentMethod?,
    cell: MiniOspPaymentInfoCell2,
    s: String?,
    type: CommuteType
) {
    TraceLogger.begin("MiniOspPaymentInfoCell2@4188.showOtherSection\$1\$orderSubmitPaymentItemView\$1\$6\$2")
    val helper = PaymentBindHelper
    val context = callbacks.context
    val id = method?.id
    val isNeedPrebindVerify = method?.bindInfo?.isNeedPrebindVerify
    val consultationId = cell.getMiniOspVM2().billInfoData?.paymentMethods?.consultationId
    val s1 = cell.getMiniOspVM2().defaultFormat
    val data = cell.getMiniOspVM2().billInfoData
    val n = data?.preRiskParam
    val ok = helper.verifyBeforeBind(context, id, isNeedPrebindVerify, consultationId, s1, "order_submit", n)
    if (ok) {
        val viewModel = cell.getMiniOspVM2()
        val listener = OrderBindListener(callbacks, method, s, type, cell, 0)
        if (method != null) {
            val item: BindInfoItem? = viewModel.bindInfoMap[method.id]
            val bindUrl = item?.paymentMethodBindUrl
            // Use the cached bind url when present, otherwise fetch the bind info first
            if (bindUrl != null && bindUrl.length != 0) {
                listener.invoke(bindUrl)
            } else {
                viewModel.setState(MiniOspStateReducers.`get$arr$`(247))
                viewModel.fetchBindInfo(method, false, listener)
            }
        }
    }
    TraceLogger.end("MiniOspPaymentInfoCell2@4188.showOtherSection\$1\$orderSubmitPaymentItemView\$1\$6\$2")
}
