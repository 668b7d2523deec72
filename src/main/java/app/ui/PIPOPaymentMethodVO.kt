/*
 * Pairs a payment method with its payment data, checked state and rank.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod

data class PIPOPaymentMethodVO(
    val data: PaymentData,
    val paymentMethod: PIPOPaymentMethod,
    val isChecked: Boolean,
    val rank: Int
)
