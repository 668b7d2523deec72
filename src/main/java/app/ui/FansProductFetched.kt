/*
 * Holds one fetch outcome: the raw API response plus optional regular and one-time store product
 * maps.
 */
package app.ui

import com.bytedance.android.livesdk.iap.IapProductDetail

data class FansProductFetched<API_RESPONSE_TYPE : Any>(
    val productResponse: API_RESPONSE_TYPE?, // 接口下发的结果
    val commonGpProductMap: Map<String, SkuProductDetail>?, // 常规类型的商品
    val oneTimeGpProductMap: Map<String, IapProductDetail>? // 一次性类型的商品
)
