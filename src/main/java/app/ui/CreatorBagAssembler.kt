package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.creator.api.InfluencerBagAssembleApi
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.text.a0

object CreatorBagAssembler {
    val gson: DeferredValue2<Gson> = LazyFactory2.lazyValue(AFwS204S0000000_25.`get$arr$`(282))

    val retrofitClient = ServiceManager.get()
        .getService(IRetrofitFactory::class.java)
        .createBuilder("https://commerce.example")
        .build()

    fun extractBagAssembleData(map: Map<*, *>?): String? {
        if (map == null) return null

        // "status_code" takes precedence over "code"; "success" only counts when neither is present
        val statusCode = when (val status = map["status_code"]) {
            is Number -> status.toInt()
            else -> (map["code"] as? Number)?.toInt()
        }
        val success = map["success"] as? Boolean

        if ((statusCode != null && statusCode != 0) || (statusCode == null && success != null && !success)) {
            return null
        }

        val data = map["data"]
        return when (data) {
            is Map<*, *> -> GsonProtectorUtils.toJson(gson.value, data)
            is List<*> -> GsonProtectorUtils.toJson(gson.value, data)
            else -> null
        }
    }

    suspend fun assembleBags(
        context: Int,
        roomId: String,
        authorId: String,
        params: Map<String, String>,
    ): String? {
        return try {
            val apiPath = a0.LJJJJL(
                "/",
                HotRoomPathResolver.resolvePath(
                    roomId,
                    "/aweme/v1/oec/bag/creator/assemble",
                ),
            )
            val mergedParams = LinkedHashMap<String, String>().apply {
                put("room_id", roomId)
                put("author_id", authorId)
                put("assemble_req_scene", context.toString())
                put("request_from", "creator")
                put("use_new_req_param", "true")
                putAll(params)
            }
            val api = retrofitClient.create(InfluencerBagAssembleApi::class.java)
            val response = api.getAssemble(apiPath, mergedParams)
            extractBagAssembleData(response as? Map<*, *>)
        } catch (_: Exception) {
            null
        }
    }
}
