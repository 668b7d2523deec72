/*
 * Holds product, seller, cover and price data that cacheOrderSubmitPreview turns into a one-item
 * cart preview.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem

data class LiveToOSPCacheParam(
    val skuId: String?,
    val productId: String?,
    val title: String?,
    val sellerId: String?,
    val coverUrl: String?,
    val price: SinglePriceItem?,
)
