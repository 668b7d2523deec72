/*
 * Tracks one creator-video request for a product page: its JSON body, the raw response and a
 * loading status. sendRequest applies guard checks and parses the body into a map. It can merge
 * the view model's entrance info into that map under entrance_info, then passes the map, the
 * view-model state and this manager to requestCreatorVideo. getResponseJson packs the status and
 * the stored response into one JSON object for callers.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import java.lang.reflect.Type
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

class CreatorVideoManager(val viewModel: PdpViewModel) {

    var requestBody: String? = null
    var responseData: String? = null
    @Volatile
    var loadingStatus: String? = ""
    var creatorVideoModel: CreatorVideoModel? = null
    @Volatile
    var isReady: Boolean = false
    var isPrefetched: Boolean = false
    /**
     * Both fields are read into locals first, so the two puts use one read of each, e.g. status
     * "loading" with data null.
     */
    fun getResponseJson(): JSONObject {
        val status = loadingStatus
        val data = responseData
        return JSONObject().apply {
            put("loading_status", status)
            put("data", data)
        }
    }

    fun sendRequest() {
        // Once a response is stored or the status is "error", later calls send nothing; this
        // method never clears either value.
        if (responseData != null || loadingStatus == "error") {
            PdpLogger2.logWarn("PdpCreatorVideoManager, response already exists or error occurred: $loadingStatus")
            return
        }
        if (loadingStatus == "loading") {
            PdpLogger2.logWarn("PdpCreatorVideoManager, an existing request is loading right now")
            return
        }
        // A null or empty body returns without logging.
        if (!StringUtils3.isNotEmpty(requestBody)) return
        val body = requestBody ?: return
        val bodyJson = JsonUtils3.parseMap(body)
        if (bodyJson == null) {
            PdpLogger2.logError("PdpCreatorVideoManager, request body is null")
            PdpLogger2.logError("PdpCreatorVideoManager, request body is null")
            return
        }
        // entrance_info is added only when the view model returns entrance info that parses into a
        // map; otherwise the body is sent without it.
        viewModel.getEntranceInfo()?.let { entranceInfo ->
            var parsed: HashMap<String, Any?>? = null
            try {
                val gson = JsonUtils3.getGson()
                val config = ServiceLocator2.protectorConfig()
                // Both branches describe HashMap<String, Any>; the protector config only picks how
                // that Type is built.
                val type: Type = if (config != null && config.isKotlinTypeOfEnable) {
                    typeOf<HashMap<String, Any>>().javaType
                } else {
                    object : TypeToken<HashMap<String, Any>>() {}.type
                }
                val result: Any? = GsonProtectorUtils.fromJson(gson, entranceInfo, type)
                @Suppress("UNCHECKED_CAST")
                parsed = result as? HashMap<String, Any?>
            } catch (e: s) {
                // Malformed entrance info is left out of the request
            }
            // For example, entrance info {"a":1} becomes
            // {"a":1,"source_previous_page":"pdp_creator_video"} and is stored in the body as a
            // JSON string.
            parsed?.let {
                it["source_previous_page"] = "pdp_creator_video"
                bodyJson["entrance_info"] = JsonUtils3.toJson(it)
            }
        }
        viewModel.withState { state ->
            viewModel.requestCreatorVideo(state, bodyJson, this@CreatorVideoManager)
        }
    }
}
