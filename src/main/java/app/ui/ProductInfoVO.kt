/*
 * Groups a product's title, price strings, badges, payment modules and display flags into one
 * immutable record. It has no behaviour beyond what a Kotlin data class generates: equals,
 * hashCode, copy and componentN over every constructor property.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrandInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CombinedSalesVolume
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FlashSale
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PickTag
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductLogo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseNotice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SEACCIPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightTag
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * Prices and discount are plain strings, so any formatting happens before construction. Nullable
 * properties mark parts that may be absent, and isLoading and isFavorite are nullable Booleans,
 * which gives a third, unknown state beside true and false. Equality covers all properties, so
 * changing any one field, even a display flag such as needDivider, yields an unequal value; use
 * copy to derive a changed instance.
 */
public data class ProductInfoVO(
    val title: String,
    val realPrice: String,
    val originPrice: String,
    val purchaseLimit: String?,
    val combinedSalesVolume: CombinedSalesVolume?,
    val discount: String,
    val needIcon: Boolean,
    val review: ProductDetailReview?,
    val freeShipping: Boolean,
    val flashSale: FlashSale?,
    val activityInfo: PickTag?,
    val promotionLogos: List<PromotionLogo>?,
    val productLogos: List<ProductLogo>?,
    val purchaseNotice: PurchaseNotice?,
    val isLoading: Boolean?,
    val template: Int,
    val showPrice: Boolean,
    val showHotZone: Boolean,
    val isFavorite: Boolean?,
    val fromFull: Boolean,
    val needDivider: Boolean,
    val freeReturn: UserRightTag?,
    val removePrice: Boolean,
    val skuItem: SkuItem?,
    val globalShippingTag: LinkRichText?,
    val globalShippingTagECRichText: ECRichText?,
    val pricePanelSchema: String?,
    val brandInfo: BrandInfo?,
    val pdpPaymentModule: PdpPaymentModule?,
    val cciPaymentModule: SEACCIPaymentModule?,
    val pdpDealsModule: PromotionLabelVO?,
    val pricePrefix: String?,
    val hidePriceTip: String?,
)
