/*
 * Immutable view data for one aggregated order group: titles, shop orders, logistics panels,
 * add-on and reward info, the group bill and counts. As a DiffItem, any two instances count as the
 * same item. Content equality comes from the data-class equals over the constructor fields, so the
 * two mutable cached fields in the body play no part in it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionPanel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonDescInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonPanelInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PurchaseRewardInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopBill
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class AggregationOrderVO(
    val aggregationOrderTitle: String?,
    val aggregationOrderRichTitle: ECRichText?,
    val shopInfoList: List<ShopOrderInfo>,
    val logistics: List<LogisticDTO>?,
    val shippingTitle: String?,
    val itemQuantityDesc: String?,
    val productPanelTitle: String?,
    val logisticsExpressionModule: LogisticPanelModule?,
    val disableLogisticAreaPage: Boolean?,
    val mainOrderAggregateLogistic: LogisticsExpressionPanel?,
    val fulfillTitle: String?,
    val freeShippingAddonPanel: AddonPanelInfo?,
    val addonDescInfo: AddonDescInfo?,
    val purchaseRewardBanner: PurchaseRewardInfo?,
    val daInfo: Map<String, String>?,
    val groupShopBill: ShopBill?,
    val skuNum: Int,
    val shipmentTypeTitle: String?,
    val groupSubTitle: String?,
) : DiffItem {
    /**
     * Starts at -1. Being declared in the body, it is left out of equals, hashCode, copy and
     * toString, so writing it never changes a comparison.
     */
    var cachedPosition = -1

    /**
     * Follows the same rule as cachedPosition: it is -1 until set and ignored by equality.
     */
    var cachedIndex = -1

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        // True for any other AggregationOrderVO whatever its fields, so two groups with different
        // titles still count as the same item and only their contents differ.
        return other is AggregationOrderVO || other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        // No change payload is supplied for any pair of groups.
        return null
    }
}
