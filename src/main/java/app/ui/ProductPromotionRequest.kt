package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import app.ui.HotRoomPathResolver
import app.ui.LazyServiceHolder
import kotlin.text.a0

/**
 * 请求商品推广及价格信息，返回响应和所用的请求路径
 */
internal suspend fun getProductPromotionAndPrice(
    roomId: String,
    anchorId: String?,
    productId: String?,
    withPrice: Boolean,
    itemIds: List<String>?,
    excludePromotion: Boolean
) = a0.LJJJJL("/", HotRoomPathResolver.resolvePath(roomId, "/aweme/v1/oec/live/product/promotion")).let { promotionPath ->
    LazyServiceHolder.getService().create(ProductListApi::class.java).getProductPromotionAndPriceV2(promotionPath, ProductListApi.GetProductPromotionAndPriceRequest(roomId, anchorId, productId, withPrice, itemIds, 1, 1, excludePromotion)) to promotionPath
}
