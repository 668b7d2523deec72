/*
 * Builds a bag-assemble request for the shop bag list, sends it, and returns the response
 * serialized back to JSON, or null if the call gives nothing. The request body starts as the
 * configured original request body. The caller's fetch params are then merged over it through the
 * configured transfer rules. The call also sends the room id, the owner id, an optional voucher
 * type id taken from the params' render params, and a traffic source built from the provider.
 * Trace sections wrap the work between building the params and returning.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.BagAssembleApi
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.BagAssembleRequest
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ConfigTransToRequest
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.text.a0

@OptIn(ExperimentalStdlibApi::class)
suspend fun DefaultShopBagList.getBagAssemble(fetchParams: Map<String, Any?>, bagCourse: Int): String? {
    TraceMonitor.beginSection("DefaultShopBagList@b462.getBagAssemble$2")
    val params = buildParams(fetchParams)
    // The scene override happens before the voucher lookup and the merge, so both see it.
    if (PromotionManager.isEcommerceRoom) {
        params["scene"] = "2"
    }
    var voucherTypeId: String? = null
    // A params map that is not a LinkedHashMap, or render params or a voucher id of another type,
    // throws here; the empty catch then leaves voucherTypeId null.
    try {
        val renderParams = (params as LinkedHashMap<*, *>)["render_params"] as Map<*, *>?
        voucherTypeId = renderParams?.get("voucher_type_id") as String?
    } catch (e: Exception) {
    }
    val originRequestBody = fullDataConfig.value?.originRequestBody
    // Keys parsed from originRequestBody come first, so any key the merge also returns is
    // overwritten by the merged value.
    val request = mutableMapOf<String, Any?>().apply {
        originRequestBody?.let { JsonGsonUtil.parseMap(it) }?.run {
            putAll(this)
        }
    }

    val configTransToRequest = fullDataConfig.value?.configTransToRequest?.let {
        try {
            val gson = JsonGsonUtil.getGson()
            // The list type comes either from Kotlin reflection or from a type token, as configured
            val type: Type = if (GsonTypeConfig.getConfig()?.useReflectType == true) {
                typeOf<List<ConfigTransToRequest>>().javaType
            } else {
                ConfigTransListType().type
            }
            // A result that is not a List becomes null, and so does a parse failure of type s; the
            // merge then gets null rules.
            val result: Any? = GsonProtectorUtils.fromJson(gson, it, type)
            result as? List<*>
        } catch (e: s) {
            null
        }
    }
    BagParamsMerger.merge(configTransToRequest, params)?.let {
        request.putAll(it)
    }
    val trafficSource = trafficSourceProvider.get() as? Map<*, *>
    // Without a room the path is resolved with an empty id, and a voucher id that is not a valid
    // Long is sent as null.
    val response = BagAssembleApi.getBagAssembleOnce(
        a0.LJJJJL(
            "/",
            HotRoomPathResolver.resolvePath(
                room?.idStr ?: "",
                "/aweme/v2/oec/live/bag/assemble"
            )
        ),
        BagAssembleRequest(
            "client",
            true,
            voucherTypeId?.toLongOrNull(),
            room?.idStr,
            room?.owner?.id?.toString(),
            JsonGsonUtil.toJson(
                TrafficSourceUtils.createSource(
                    1,
                    trafficSource?.get("traffic_source_list") as String?
                )
            ),
            request,
            bagCourse
        )
    )?.let { JsonGsonUtil.toJson(it) }
    TraceMonitor.endSection("DefaultShopBagList@b462.getBagAssemble$2")

    return response
}
