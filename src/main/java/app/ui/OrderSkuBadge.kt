/*
 * Holds product image, title, spec, quantity, prices, logos and gift settings for one SKU, plus a
 * string-keyed map of callbacks, as a plain value object. equals and hashCode compare all 11
 * fields, and toString lists them. It extends no diff base class.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * masterSkus is the only non-null field and is a mutable HashMap. Adding or removing entries after
 * the badge is stored changes its equals and hashCode results.
 */
class OrderSkuBadge(
    val productImg: Image?,//商品图
    val productTitle: String?,//商品标题
    val promotionLogos: List<PromotionLogo>?,
    val productSpec: String?,//SKU信息
    val lightText: String?,
    val quantity: Int?,// 数量
    val primaryPrice: String?,//主售价
    val originalPrice: String?,//原价
    val giftStyle: Int?,
    val masterSkus: HashMap<String, ClickCallback>,
    val giftFrom: String?,
) {
    /**
     * Null values match only null. masterSkus matches when both maps hold the same keys mapped to
     * equal callbacks, because map equality ignores iteration order.
     */
    override fun equals(others: Any?): Boolean {
        if (this === others) return true
        if (others !is OrderSkuBadge) return false

        if (productImg != (others as OrderSkuBadge).productImg) return false
        if (productTitle != others.productTitle) return false
        if (promotionLogos != others.promotionLogos) return false
        if (productSpec != others.productSpec) return false
        if (lightText != others.lightText) return false
        if (quantity != others.quantity) return false
        if (primaryPrice != others.primaryPrice) return false
        if (originalPrice != others.originalPrice) return false
        if (giftStyle != others.giftStyle) return false
        if (masterSkus != others.masterSkus) return false
        if (giftFrom != others.giftFrom) return false

        return true
    }

    /**
     * Follows the same field order as equals, with 31 as the multiplier. masterSkus is hashed
     * without a null check because it cannot be null, and an empty map hashes to 0.
     */
    override fun hashCode(): Int {
        var result = productImg?.hashCode() ?: 0
        result = 31 * result + (productTitle?.hashCode() ?: 0)
        result = 31 * result + (promotionLogos?.hashCode() ?: 0)
        result = 31 * result + (productSpec?.hashCode() ?: 0)
        result = 31 * result + (lightText?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (primaryPrice?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (giftStyle?.hashCode() ?: 0)
        result = 31 * result + masterSkus.hashCode()
        result = 31 * result + (giftFrom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GiftSkuInfoVO(productImg=$productImg, productTitle=$productTitle, promotionLogos=$promotionLogos, productSpec=$productSpec, lightText=$lightText, quantity=$quantity, primaryPrice=$primaryPrice, originalPrice=$originalPrice, giftStyle=$giftStyle, masterSkus=$masterSkus, giftFrom=$giftFrom)"
    }
}
