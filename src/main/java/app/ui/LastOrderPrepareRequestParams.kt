/*
 * Request parameters made of SKU items and an optional coupon panel map, with the list empty by
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem

data class LastOrderPrepareRequestParams(
    val skuList: List<BuySkuItem> = arrayListOf(),
    val couponPanelParams: Map<String, Any?>? = null,
)
