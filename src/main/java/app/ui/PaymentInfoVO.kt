/*
 * Holds the payment section's display fields as an item in a diffing list.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.StarlingKeyValue
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.TitleTips

data class PaymentInfoVO(
    val title: String?,
    val payment: PaymentInfo?,
    val subText: String?,
    val button: StarlingKeyValue?,
    val code: String?,
    val itemData: Map<String, String>?,
    val titleTips: TitleTips?,
) : DiffItem {
    /**
     * Any two PaymentInfoVO objects count as the same row, so changes show as content updates
     * rather than moves.
     */
    override fun areItemTheSame(item: DiffItem): Boolean {
        return item is PaymentInfoVO
    }

    override fun areContentsTheSame(item: DiffItem): Boolean {
        // Data-class equality compares all seven fields.
        return item == this
    }

    override fun getChangePayload(item: DiffItem): Any? {
        return null
    }
}
