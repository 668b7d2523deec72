/*
 * Runs the pre-bind check for a payment method in the order_submit scene and, only when it passes,
 * asks the order-submit view model to bind that method.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

internal suspend fun PaymentInfoCell2.bindOrderSubmitPaymentCoroutine(itemView: OrderSubmitPaymentItemView, payment: PaymentMethod?, extraInfo: String, commuteType: CommuteType) {
  val context: Context = itemView.context
  // A null payment passes a null id and a null verify flag to the check.
  val bound = PaymentBindHelper.checkPrebind(
    context,
    payment?.id,
    payment?.bindInfo?.isNeedPrebindVerify,
    orderSubmitViewModel().billInfoData?.paymentMethods?.consultationId,
    orderSubmitViewModel().sessionId,
    "order_submit",
    orderSubmitViewModel().billInfoData?.preRiskParam
  )
  // Bind only after the pre-bind check has passed
  if (bound) {
    // The callback captures the item view, payment, extra info and commute type passed in.
    orderSubmitViewModel().bindPaymentMethod(
      payment,
      PaymentBindCallback(itemView, payment, extraInfo, commuteType, this, 3)
    )
  }
}
