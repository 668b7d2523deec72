/*
 * Holds logistics, image, skeleton-loading, quantity-limit and SKU-card values as an immutable
 * diff-list item, without promotion fields or a SKU callback. It can be built through the full
 * primary constructor or through a 12-argument one that leaves the last two fields null. After
 * construction, values change only by building a new item, as copyWithUseSkeleton does for the
 * isUseSkeleton flag. equals and hashCode cover all 14 fields, so such a copy compares unequal to
 * its source whenever the flag differs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticPanelModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MultiLogisticsPanelInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.QuantityControlInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardExtendInfo
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

class HalfMainOrderInfo(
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
    val quantityControlInfo: QuantityControlInfo?,
    val skuCardExtInfo: SkuCardExtendInfo?,
) : BaseDiffItem() {

    /**
     * Serves callers with no quantity or SKU-card data. It forwards the first twelve values in
     * order and fixes quantityControlInfo and skuCardExtInfo to null. Such items equal
     * full-constructor items only when those two fields are also null there.
     */
    constructor(
        productImg: Image?,
        logistics: List<LogisticDTO>?,
        selectedLogistic: LogisticDTO?,
        multiLogisticsPanelInfo: MultiLogisticsPanelInfo?,
        logisticsExpressionModule: LogisticPanelModule?,
        logisticsPanelModule: LogisticPanelModule?,
        selectedLogisticsServiceId: String?,
        isUseSkeleton: Boolean?,
        shippingTitle: String?,
        hasAddress: Boolean,
        available: Boolean,
        expressEdtPlaceHolder: String?
    ) : this(
        productImg,
        logistics,
        selectedLogistic,
        multiLogisticsPanelInfo,
        logisticsExpressionModule,
        logisticsPanelModule,
        selectedLogisticsServiceId,
        isUseSkeleton,
        shippingTitle,
        hasAddress,
        available,
        expressEdtPlaceHolder,
        quantityControlInfo = null,
        skuCardExtInfo = null,
    )

    /**
     * Matches any HalfMainOrderInfo regardless of content, leaving content changes to equals.
     */
    override fun areItemTheSame(item: DiffItem<*>): Boolean {
        return item is HalfMainOrderInfo
    }

    /**
     * Checks the 14 fields in declaration order and stops at the first one whose == comparison
     * fails; null equals only null.
     */
    override fun equals(others: Any?): Boolean {
        if (this === others) return true
        if (others !is HalfMainOrderInfo) return false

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
        if (quantityControlInfo != others.quantityControlInfo) return false
        if (skuCardExtInfo != others.skuCardExtInfo) return false

        return true
    }

    /**
     * Uses exactly the fields that equals checks, so equal items keep equal hashes. A nullable
     * field adds 0 when null, and a Boolean adds 1231 for true and 1237 for false. Example: with
     * the first nine fields null, hasAddress = false and available = true, the value after
     * available is 31 * 1237 + 1231 = 39578.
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
        result = 31 * result + (quantityControlInfo?.hashCode() ?: 0)
        result = 31 * result + (skuCardExtInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HalfMainOrderInfoVO(productImg=$productImg, logistics=$logistics, selectedLogistic=$selectedLogistic, multiLogisticsPanelInfo=$multiLogisticsPanelInfo, logisticsExpressionModule=$logisticsExpressionModule, logisticsPanelModule=$logisticsPanelModule, selectedLogisticsServiceId=$selectedLogisticsServiceId, isUseSkeleton=$isUseSkeleton, shippingTitle=$shippingTitle, hasAddress=$hasAddress, available=$available, expressEdtPlaceHolder=$expressEdtPlaceHolder, quantityControlInfo=$quantityControlInfo, skuCardExtInfo=$skuCardExtInfo)"
    }


    companion object {
        @JvmStatic
        fun copyWithUseSkeleton(
            model: HalfMainOrderInfo,
            isUseSkeleton: Boolean?,
        ): HalfMainOrderInfo {
            // Passes every other field from model by reference, so lists and nested objects are
            // shared with the original, not duplicated. Only the isUseSkeleton argument replaces
            // the model's flag, and null is accepted. A field added to the primary constructor
            // must also be passed here.
            return HalfMainOrderInfo(
                model.productImg,
                model.logistics,
                model.selectedLogistic,
                model.multiLogisticsPanelInfo,
                model.logisticsExpressionModule,
                model.logisticsPanelModule,
                model.selectedLogisticsServiceId,
                isUseSkeleton,
                model.shippingTitle,
                model.hasAddress,
                model.available,
                model.expressEdtPlaceHolder,
                model.quantityControlInfo,
                model.skuCardExtInfo,
            )
        }
    }
}
