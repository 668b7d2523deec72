/*
 * Immutable snapshot of product data for a panel: seller, prices and discount as strings, title
 * and image, sale properties with their SKUs, logistics options, and the IDs and schema used by
 * buy-now and flash-sale flows.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.PromotionView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * Only isPlatform is a required non-null value; flashStatus, snsInfo, defaultAddressId and
 * isMixProduct default to null, while the other nullable fields must still be passed explicitly.
 */
data class ProductInfoPack(
    val status: Int?,
    val sellerInfo: SellerInfo?,
    val activityInfoLogExtra: String?,
    val originPrice: String?,
    val realPrice: String?,
    val discount: String?,
    val productTitle: String?,
    val productImage: Image?,
    val promotionView: PromotionView?,
    val flashStatus: String? = null,
    val saleProps: List<SaleProp>?,
    val skus: List<SkuItem>?,
    val logistics: List<LogisticDTO>?,
    val productId: String?,
    val sellerId: String?,
    val buyNowSchema: String?,
    val flashSaleActivityId: String?,
    val isPlatform: Boolean,
    val snsInfo: SnsInfo? = null,
    val billInfoParams: String?,
    val defaultAddressId: String? = null,
    val isMixProduct: String? = null
)
