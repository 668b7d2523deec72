/*
 * View data for an aggregated order group, with mutable check and selection flags and a cached
 * position kept beside the constructor fields. As a DiffItem, any two instances count as the same
 * item, and contents compare through the data-class equals over the constructor fields.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonDescInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonPanelInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopBill

data class MXAggregationOrderVO(
    val aggregationOrderTitle: String?,
    val shopInfoList: List<ShopOrderInfo>,
    val logistics: List<LogisticDTO>?,
    val shippingTitle: String?,
    val itemQuantityDesc: String?,
    val productPanelTitle: String?,
    val logisticsExpressionModule: LogisticPanelModule?,
    val freeShippingAddonPanel: AddonPanelInfo?,
    val addonDescInfo: AddonDescInfo?,
    val daInfo: Map<String, String>?,
    val groupShopBill: ShopBill?,
    val skuNum: Int,
    val shipmentTypeTitle: String?,
    val fulfillTitle: String?
) : DiffItem {
    /**
     * Body flags default to false and are left out of equals and copy, so toggling one does not
     * make areContentsTheSame return false.
     */
    var flagChecked: Boolean = false
    var flagSelected: Boolean = false
    /**
     * Is -1 until set; like the flags, it does not affect equality.
     */
    var cachedPosition = -1

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        // True for every MXAggregationOrderVO, regardless of its field values.
        return other is MXAggregationOrderVO || other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
