/*
 * Bundles an optional combo id and order id with a required PaymentInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

data class OneClickPayPlaceOrderContext(
    val comboId: String?,
    val orderId: String?,
    val paymentInfo: PaymentInfo,
)
