/*
 * Wraps a PaymentBanner as a DiffItem; item and content sameness both rest on equality of that
 * banner, and getChangePayload always returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentBanner

data class CCDCBannerItem(
    val content: PaymentBanner
) : DiffItem {
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

}
