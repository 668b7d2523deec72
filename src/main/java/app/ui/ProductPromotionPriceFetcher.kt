/*
 * Fetches promotion and price data for a product in a live room and returns the response together
 * with the URL used. The path first goes through the room's hot-room mapping and is normalized to
 * a single leading slash.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.api.UsProductListApi

suspend fun UsProductListApi.Companion.getProductPromotionAndPrice(
    liveRoomId: String,
    productType: String,
    spu: String,
    getPromotion: Boolean,
    skuIds: List<String>,
    idScene: Boolean
): Pair<UsProductListApi.GetProductPromotionAndPriceResponse?, String> {
    val url = "/" + DispersionInfoFactory.resolvePath(
        liveRoomId,
        "/aweme/v1/oec/live/product/promotion"
    ).removePrefix("/")
    // v2_ratio and transparent are always sent as 1. Pairing the response with the URL lets
    // callers see which path was requested.
    return RetrofitFactory.getService().create(UsProductListApi::class.java)
        .getProductPromotionAndPriceV2(
            url,
            UsProductListApi.GetProductPromotionAndPriceRequest(
                liveRoomId,
                productType,
                spu,
                getPromotion,
                skuIds,
                idScene = idScene,
                v2_ratio = 1,
                transparent = 1
            )
        ) to url
}
