/*
 * Builds the promotion state from a popup card. It keeps the visible labels, sets aside the live
 * flash-sale label and copies placement, timing and flash-sale atmosphere data. When the filtered
 * list differs from the last one, the cache-refresh flag is raised.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PlacementLabel
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo

class FlashSalePromotionState : ComponentData3<PopupCardState>() {
    var promotionLabels: List<PromotionLabel>? = null
    var placementLabels: List<PlacementLabel>? = null
    var createTime: Long = 0
    var serverTime: Long = 0
    var showAtmosphereBeginMilliSecond: Long = 0
    var flashSaleActivityPromotion: PromotionLabel? = null
    var flashSaleAtmosphereInfo: FlashSaleAtmosphereInfo? = null
    var productId: String? = null
    var maxNum: Int = -1
    var needRefreshShowParamsCache = true //当点卡内容在刷新时，这个需要为true
    override fun init(type: Int, data: PopupCardState) {
        val promotions = mutableListOf<PromotionLabel>()
        // Each label passes two filters in turn: the flash-sale check, then the hidden-label
        // check. A null promotion info leaves the list empty.
        data.popupCard.promotionInfo?.promotionLabels?.forEach {
                if(PromotionLabelUtil.isLiveFlashSale(it)){
                    // If several labels match, the last one stays in the field. When none match,
                    // the field keeps any earlier value.
                    flashSaleActivityPromotion = it
                    // For any type other than 8, the flash-sale label is only recorded and
                    // skipped. With type 8 it can also enter the list.
                    if(type != 8){
                        return@forEach
                    }
                }
                if (!PromotionTextUtil.isHiddenLabel(it)) {
                    promotions.add(it)
                }
            }
        // List equality compares contents, and a first init against null always sets the flag.
        // This code only ever sets the flag to true; it never clears it.
        if (promotions != promotionLabels) {
            needRefreshShowParamsCache = true
        }
        promotionLabels = promotions
        placementLabels = data.popupCard.promotionInfo?.placementLabels
        createTime = data.popupCard.createTime
        serverTime = data.popupCard.serverTime
        showAtmosphereBeginMilliSecond = data.popupCard.showAtmosphereBeginMilliSecond
        flashSaleAtmosphereInfo = data.popupCard.flashSaleAtmosphereInfo
        productId = data.popupCard.productId.toString()
    }

    /**
     * The state is empty only when both the promotion and placement lists are null or empty.
     */
    override fun isEmpty(): Boolean {
        return promotionLabels.isNullOrEmpty() && placementLabels.isNullOrEmpty()
    }
}
