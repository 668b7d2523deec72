/*
 * Wraps a payment method as a diff item; identity and content checks both use data-class equality,
 * and no change payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

data class CCDCPromotionItem(
    val paymentMethod: PaymentMethod,
) : DiffItem2 {
    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun getChangePayload(other: DiffItem2): Any? = null
}
