/*
 * Carries a bill summary for a diffed list: bill rows plus optional totals, discounts and display
 * settings, where only billItems has no default. The diff methods treat every two summaries as one
 * item and compare contents by data-class equality over all eighteen constructor properties.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfoForBillSummary
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CheckoutBottomBarInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderSummarySetting
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PriceSubText

data class OrderSummary(
    val billItems: List<SummaryBillItem>,
    val total: Price? = null,
    val totalDiscount: Price? = null,
    val daInfo: Map<String, Any>? = null,
    val isUseSkeleton: Boolean? = null,
    val isPreHandle: Boolean? = null,
    val productTaxDesc: String? = null,
    val totalBillItem: SummaryBillItem? = null,
    val checkoutBottomBarInfo: CheckoutBottomBarInfo? = null,
    val totalIconInfo: String? = null,
    val orderSummarySetting: OrderSummarySetting? = null,
    val totalPriceSubText: PriceSubText? = null,
    val style: Int? = null,
    val descType: Int? = null,
    val summaryDaInfo: String? = null,
    val totalDiscountBenefitText: String? = null,
    val simpleMode: Boolean = false,
    val bonusInfoForBillSummary: BonusInfoForBillSummary? = null
) : DiffItem2 {

    /**
     * No payload is produced, whatever differs between the two summaries.
     */
    override fun getChangePayload(item: DiffItem2): Any? {
        return null
    }

    override fun areItemTheSame(item: DiffItem2): Boolean {
        // Matches on runtime class only, so every two OrderSummary values are the same item
        // regardless of their fields.
        return OrderSummary::class == item::class
    }

    override fun areContentsTheSame(item: DiffItem2): Boolean {
        // Compares all eighteen properties; e.g. OrderSummary(emptyList()) and the same call with
        // simpleMode = true are the same item but differ in content.
        return item == this
    }

    /**
     * Lists every constructor property in declaration order.
     */
    override fun toString(): String {
        return "SummaryVO(billItems=$billItems, total=$total, totalDiscount=$totalDiscount, daInfo=$daInfo" +
            ", isUseSkeleton=$isUseSkeleton, isPreHandle=$isPreHandle, productTaxDesc=$productTaxDesc" +
            ", totalBillItem=$totalBillItem, checkoutBottomBarInfo=$checkoutBottomBarInfo" +
            ", totalIconInfo=$totalIconInfo, orderSummarySetting=$orderSummarySetting" +
            ", totalPriceSubText=$totalPriceSubText, style=$style, descType=$descType" +
            ", summaryDaInfo=$summaryDaInfo, totalDiscountBenefitText=$totalDiscountBenefitText" +
            ", simpleMode=$simpleMode, bonusInfoForBillSummary=$bonusInfoForBillSummary)"
    }

}
