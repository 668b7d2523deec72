/*
 * Sends a POI detail slash request and maps its reply with SlashResponseMapper3. Every request
 * carries a page_tag of poi_detail. It also carries a scene_tag, taken from the node of the first
 * node_update_list entry in the slashParam JSON, when that can be read.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.poi.detail.container.slash.api.PoiDetailSlashApi
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import org.json.JSONObject

/**
 * POI详情页请求器
 * 负责调用POI详情API
 */
class PoiDetailSlashRequester : SlashPageRequester {
    
    /**
     * Created on first request and reused.
     */
    private val api by lazy { PoiDetailSlashApi.Companion.getINSTANCE() }
    
    override fun requestPage(request: SlashRequestParam): Observable4<SlashApiResponse> {
        // Null when parsing fails, so that no scene tag is added.
        fun getScene(slashParam: String): String? =
            runCatching {
                // Bad JSON or a missing or empty array throws, so runCatching returns null. A null
                // node gives an empty tag instead, and that empty tag is still sent.
                JSONObjectProtectorUtils.getString(
                    JSONArrayProtectorUtils.getJSONObject(
                        JSONObjectProtectorUtils.getJSONArray(JSONObject(slashParam), "node_update_list"),
                        0,
                    ),
                    "node",
                ) ?: ""
            }.getOrNull()

        val headers = mutableListOf<HttpHeader2>().apply {
            add(HttpHeader2("page_tag", "poi_detail"))
            // Without slashParam, only page_tag is sent.
            request.slashParam?.toString()?.let { getScene(it) }?.let { scene ->
                add(HttpHeader2("scene_tag", scene))
            }
        }
        // extra carries the slashParam JSON text, the same text the scene tag was read from.
        return api.requestSlash(
            scene = request.getScene(),
            extra = request.slashParam?.toString(),
            serviceType = request.serviceType,
            sourceMerchantIds = SlashRequestParamExtractor.extractCustomParam(request)?.sourceMerchantIds,
            sourceProductIds = SlashRequestParamExtractor.extractCustomParam(request)?.sourceProductIds,
            extraParams = request.businessQueryParam,
            headers = headers,
        ).map(SlashResponseMapper3.INSTANCE)
    }
    
    companion object {
        /** 默认页面索引 */
        const val DEFAULT_PAGE_INDEX = 0
    }
}
