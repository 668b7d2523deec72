/*
 * Groups a product's brand and seller info with a business type and a btmParams map. Each field
 * may be null, but none has a default, so every one must be passed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrandInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo

public data class ProductSellerInfoData(
    val brandInfo: BrandInfo?,
    val sellerInfo: SellerInfo?,
    val bizType: Int?,
    val btmParams: Map<String, Any?>?
)
