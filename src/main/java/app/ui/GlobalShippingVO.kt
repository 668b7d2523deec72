/*
 * Bundles one SKU's delivery, shipping, pre-order and logistics data as a list item and reports
 * its module type as "logistics". Items match through DiffItemHelper, contents match by data-class
 * equality, and no change payload is offered. The node id setter stores its value, while the group
 * id setter discards its input.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo

data class GlobalShippingVO(
        val deliveryInfo: LogisticDisplayModel?,
        val pdpShipping: PdpShipping?,
        val preOrderInfo: PreOrderInfo?,
        val pdpLogisticModule: PDPLogisticModule?,
        val skuId: String?
) : LogisticTrack, PdpCallbacks, ItemIdentifiable {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and contents compare
     * equal whatever node id is set.
     */
    private var pdpPaymentGodaNodeId: String = "undefined"

    override fun getItemId(): String? {
        return null
    }

    override fun setGodaGroupId(id: String) {}

    override fun getGodaNodeId(): String {
        return pdpPaymentGodaNodeId
    }

    override fun setGodaNodeId(id: String) {
        pdpPaymentGodaNodeId = id
    }

    override fun getModuleType(): String {
        return "logistics"
    }

    override fun areItemTheSame(data: DiffItem): Boolean {
        return DiffItemHelper.areItemTheSame(this, data)
    }

    override fun areContentsTheSame(data: DiffItem): Boolean {
        return this == data
    }

    override fun getChangePayload(data: DiffItem): Any? {
        return null
    }
}
