/*
 * Holds purchase method info with the selected method, price map and selected period text.
 * Equality is written by hand over those four fields. areContentsTheSame relies on that equality,
 * so a change in any field marks the item as changed. Item identity is delegated to
 * DiffItemHelper, while getItemId returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.price.PriceType

class PdpPurchaseMethodVO(
    val purchaseMethodInfo: PurchaseMethodInfo,
    val selectedMethod: Int,
    val priceMap: Map<Int, PriceType>?,
    val selectedPeriodText: String?
) : ItemIdentifiable, GodaNodeBinder {
    /**
     * Starts as "undefined" until something assigns it; setGodaGroupId ignores its argument.
     */
    override var godaNodeId: String = "undefined"
    override fun getItemId(): String? = null
    override fun setGodaGroupId(groupId: String?) {}
    override fun areItemTheSame(diffItem: DiffItem2) = DiffItemHelper.isSameItem(this, diffItem)
    override fun areContentsTheSame(diffItem: DiffItem2) = this == diffItem
    override fun getChangePayload(diffItem: DiffItem2): Any? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdpPurchaseMethodVO) return false

        if (purchaseMethodInfo != other.purchaseMethodInfo) return false
        if (selectedMethod != other.selectedMethod) return false
        if (priceMap != other.priceMap) return false
        if (selectedPeriodText != other.selectedPeriodText) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects hash alike; a null
     * priceMap or a null text hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = purchaseMethodInfo.hashCode()
        result = 31 * result + selectedMethod
        result = 31 * result + priceMap.hashCode()
        result = 31 * result + selectedPeriodText.hashCode()
        return result
    }

    override fun toString() = buildString {
        append("PdpPurchaseMethodVO(")
        append("purchaseMethodInfo=$purchaseMethodInfo, ")
        append("selectedMethod=$selectedMethod, ")
        append("priceMap=$priceMap, ")
        append("selectedPeriodText=$selectedPeriodText")
        append(")")
    }
}
