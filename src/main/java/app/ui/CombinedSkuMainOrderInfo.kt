/*
 * Holds an immutable set of product-image, logistics, skeleton-loading, promotion, quantity-limit
 * and SKU-card values as one diff-list item. Identity and content are checked separately.
 * areItemTheSame matches by class alone. equals and hashCode compare every constructor field, and
 * toString prints them all.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MultiLogisticsPanelInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionSellingPoint
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.QuantityControlInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardExtendInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * Every field is a read-only val, so changed data needs a new instance. Most fields are nullable,
 * and null counts as a distinct value in equals and hashCode.
 */
class CombinedSkuMainOrderInfo(
    val productImg: Image?, //商品图
    val logistics: List<LogisticDTO>?, //运输方式
    val selectedLogistic: LogisticDTO?,
    val multiLogisticsPanelInfo: MultiLogisticsPanelInfo?,
    val logisticsExpressionModule: LogisticPanelModule?,
    val logisticsPanelModule: LogisticPanelModule?,
    val selectedLogisticsServiceId: String?,
    val isUseSkeleton: Boolean?,//是否需要骨架屏Loading
    val shippingTitle: String?,
    val hasAddress: Boolean,
    val available: Boolean,
    val expressEdtPlaceHolder: String?,
    val skuInfo: ClickCallback?,
    val promotionSellingPoints: List<PromotionSellingPoint>?,
    val promotionLogos: List<PromotionLogo>?,
    val skuCardLayoutType: Int?,
    val quantityControlInfo: QuantityControlInfo?,
    val skuCardExtInfo: SkuCardExtendInfo?,
) : BaseDiffItem() {
    /**
     * Returns true for every other CombinedSkuMainOrderInfo regardless of field values, so this
     * check never tells two instances apart. Whether their contents differ is left to equals.
     */
    override fun areItemTheSame(item: DiffItem<*>): Boolean {
        return item is CombinedSkuMainOrderInfo
    }

    /**
     * Compares fields in declaration order with ==, which is null-safe and defers to each type's
     * own equals; the first mismatch returns false. Lists are equal only with equal elements in
     * the same order, so reordering logistics makes two items unequal.
     */
    override fun equals(others: Any?): Boolean {
        if (this === others) return true
        if (others !is CombinedSkuMainOrderInfo) return false

        if (productImg != others.productImg) return false
        if (logistics != others.logistics) return false
        if (selectedLogistic != others.selectedLogistic) return false
        if (multiLogisticsPanelInfo != others.multiLogisticsPanelInfo) return false
        if (logisticsExpressionModule != others.logisticsExpressionModule) return false
        if (logisticsPanelModule != others.logisticsPanelModule) return false
        if (selectedLogisticsServiceId != others.selectedLogisticsServiceId) return false
        if (isUseSkeleton != others.isUseSkeleton) return false
        if (shippingTitle != others.shippingTitle) return false
        if (hasAddress != others.hasAddress) return false
        if (available != others.available) return false
        if (expressEdtPlaceHolder != others.expressEdtPlaceHolder) return false
        if (skuInfo != others.skuInfo) return false
        if (promotionSellingPoints != others.promotionSellingPoints) return false
        if (promotionLogos != others.promotionLogos) return false
        if (skuCardLayoutType != others.skuCardLayoutType) return false
        if (quantityControlInfo != others.quantityControlInfo) return false
        if (skuCardExtInfo != others.skuCardExtInfo) return false

        return true
    }

    /**
     * Mixes the same 18 fields as equals, so equal items give equal hashes, and a field added to
     * one must be added to the other. Each step multiplies by 31 and adds the next field's hash,
     * null adding 0, and Int overflow wraps silently. Example: with the first nine fields null,
     * result stays 0 until hasAddress = true adds 1231, then available = false gives 31 * 1231 +
     * 1237 = 39398.
     */
    override fun hashCode(): Int {
        var result = productImg?.hashCode() ?: 0
        result = 31 * result + (logistics?.hashCode() ?: 0)
        result = 31 * result + (selectedLogistic?.hashCode() ?: 0)
        result = 31 * result + (multiLogisticsPanelInfo?.hashCode() ?: 0)
        result = 31 * result + (logisticsExpressionModule?.hashCode() ?: 0)
        result = 31 * result + (logisticsPanelModule?.hashCode() ?: 0)
        result = 31 * result + (selectedLogisticsServiceId?.hashCode() ?: 0)
        result = 31 * result + (isUseSkeleton?.hashCode() ?: 0)
        result = 31 * result + (shippingTitle?.hashCode() ?: 0)
        result = 31 * result + hasAddress.hashCode()
        result = 31 * result + available.hashCode()
        result = 31 * result + (expressEdtPlaceHolder?.hashCode() ?: 0)
        result = 31 * result + (skuInfo?.hashCode() ?: 0)
        result = 31 * result + (promotionSellingPoints?.hashCode() ?: 0)
        result = 31 * result + (promotionLogos?.hashCode() ?: 0)
        result = 31 * result + (skuCardLayoutType?.hashCode() ?: 0)
        result = 31 * result + (quantityControlInfo?.hashCode() ?: 0)
        result = 31 * result + (skuCardExtInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * The text is built from every field at call time, so nested objects print through their own
     * toString and long lists make long output.
     */
    override fun toString(): String {
        return "CombinedSkuMainOrderInfoVO(productImg=$productImg, logistics=$logistics, selectedLogistic=$selectedLogistic, multiLogisticsPanelInfo=$multiLogisticsPanelInfo, logisticsExpressionModule=$logisticsExpressionModule, logisticsPanelModule=$logisticsPanelModule, selectedLogisticsServiceId=$selectedLogisticsServiceId, isUseSkeleton=$isUseSkeleton, shippingTitle=$shippingTitle, hasAddress=$hasAddress, available=$available, expressEdtPlaceHolder=$expressEdtPlaceHolder, skuInfo=$skuInfo, promotionSellingPoints=$promotionSellingPoints, promotionLogos=$promotionLogos, skuCardLayoutType=$skuCardLayoutType, quantityControlInfo=$quantityControlInfo, skuCardExtInfo=$skuCardExtInfo)"
    }


}
