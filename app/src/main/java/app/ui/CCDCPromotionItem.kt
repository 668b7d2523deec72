package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

data class CCDCPromotionItem(
    val paymentMethod: PaymentMethod,
) : DiffItem2 {
    override fun areContentsTheSame(seu: DiffItem2): Boolean = seu == this

    /**
     * Identity uses full equality, so a changed paymentMethod is treated as a new item.
     */
    override fun areItemTheSame(seu: DiffItem2): Boolean = seu == this

    override fun getChangePayload(seu: DiffItem2): Any? = null
}
