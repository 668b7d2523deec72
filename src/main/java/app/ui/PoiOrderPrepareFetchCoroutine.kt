/*
 * Builds the initial prepare-order request from a bundle and a preload helper, then calls the
 * order-submit API through the supplied proxy. Any exception escaping the block, including from
 * the API call, makes the result null.
 */
package app.ui

import android.os.Bundle

import com.google.gson.s
import com.ss.android.ugc.aweme.poi.osp.preload.PoiOrderPrepareNetPreload
import com.ss.android.ugc.aweme.poi.osp.repo.PoiOrderSubmitApi
import com.ss.android.ugc.aweme.poi.osp.repo.model.BuySkuItem
import com.ss.android.ugc.aweme.slash.data.SlashPage

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun fetchPoiOrderPrepare(
    params: Bundle?,
    preload: PoiOrderPrepareNetPreload,
    proxy: (Class<PoiOrderSubmitApi>) -> PoiOrderSubmitApi
): ApiResponse<SlashPage>? {
    return runCatching {
        val orderSubmitParamBuilder = OrderSubmitParamBuilder()
        val poiId = params?.getString("poi_id")
        // A missing sku_list, or a parsed value that is not a List, gives null, as does an
        // exception of type s; the fetch then goes on with an empty list.
        val buySkus: List<BuySkuItem>? = try {
            JsonUtils.getGson().fromJson<Any?>(
                params?.getString("sku_list"),
                typeOf<List<BuySkuItem>>().javaType
            ) as? List<BuySkuItem>?
        } catch (e: s) {
            null
        }
        val finalSkus = buySkus ?: arrayListOf<BuySkuItem>()

        val orderSubmitParam = orderSubmitParamBuilder.buildParam(
            poiId = poiId,
            buySkus = finalSkus,
            orderPageFetchSource = OrderPageFetchSource.INITIAL_FETCH,
            buyerPhoneNumberInfoList = null,
            poiCouponInfoStr = params?.getString("sync_coupon_info"),
            prepareOrderAttr = preload.buildPrepareOrderAttribute(params)?.toJson(),
            quantityChangeSource = QuantityChangeSource.DEFAULT,
        )

        // One built param feeds the query map and the slash and biz_params fields, so they stay
        // consistent.
        val callMap = orderSubmitParamBuilder.toMap(orderSubmitParam)

        val api = proxy(PoiOrderSubmitApi::class.java)

        // biz_params is cast to String, and a non-String value throws and ends in a null result
        // through runCatching.
        api.getOrderPrepareSlashData(
            url = "poi_order_submit",
            stayTime = OrderPageFetchSource.INITIAL_FETCH.code.toString(),
            actionType = "order",
            action = "prepare",
            params = orderSubmitParam.slashParam.toString(),
            bizParams = orderSubmitParam.businessQueryParam["biz_params"] as String?,
            callMap = callMap,
            extras = preload.buildPreloadExtraData(params)
        )
    }.getOrNull()
}
