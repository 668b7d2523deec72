/*
 * Carries one sale property with its checked ids, SKU list, SKC info, size guide, status and click
 * listener, and answers the diff questions of the MediaSelectionListener interface it implements.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

data class OspSkuItemVO(
    val key: Int,
    val saleProp: SaleProp,
    val checkIds: List<String>?,
    val skuItems: List<SkuItem>?,
    val skcInfo: SkcInfo?,
    val bizType: Int?,
    val sizeGuide: SizeGuide?,
    val status: Boolean?,
    val listener: SpecClickListener2?,
    val singleRow: Boolean?
) : MediaSelectionListener {
    override fun areItemTheSame(other: DiffItem2): Boolean {
        // DiffUtilHelper.isSameItemClass alone decides whether the two objects are the same item.
        // Content changes are decided separately below.
        return DiffUtilHelper.isSameItemClass(this, other)
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        // Data-class equality compares every constructor field, the listener included, so a
        // listener that is not equal to the old one also marks the content as changed.
        return this == other
    }

    /**
     * No partial-update payload is produced for any pair.
     */
    override fun getChangePayload(other: DiffItem2): Any? {
        return null
    }
}
