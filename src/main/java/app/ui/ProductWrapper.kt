package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.BFFData
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.data.FeedProduct
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product

/**
 * 产品数据类封装工具
 */
data class ProductWrapper(

    /**
     * 商品
     */
    val feedProduct: FeedProduct? = null,

    /**
     * 商品
     */
    val product: Product? = null,

    /**
     * 竞拍数据
     */
    private val _auctionData: AuctionData? = null,

    /**
     * BFF 数据
     */
    val bffData: BFFData? = null,

    /**
     * 房间ID
     */
    val roomId: String? = null,

    /**
     * 初始化数据
     */
    val initData: String? = null
) {

    /**
     * Auction data
     */
    val auctionData: AuctionData?
        get() = _auctionData ?: feedProduct?.auctionData ?: product?.auctionData

    /**
     * Original price text
     */
    val originPriceText: String?
        get() = feedProduct?.priceInfo?.originPrice
            ?: product?.promotionInfo?.productPrice?.minPrice?.originPriceFormat

    /**
     * Platform
     */
    val platform: Int?
        get() = feedProduct?.platform
            ?: if (product != null) product.platform else _auctionData?.regularAuctionData?.platform

    /**
     * Product id
     */
    val productId: String?
        get() = feedProduct?.productId
            ?: if (product != null) product.productId else _auctionData?.auctionDaInfo?.get("product_id")?.toString()

    /**
     * Display price
     */
    val displayPrice: String?
        get() = feedProduct?.priceInfo?.availablePrice
            ?: product?.promotionInfo?.productPrice?.minPrice?.salePriceFormat
}
