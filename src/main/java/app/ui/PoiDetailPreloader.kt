/*
 * Preloads a POI detail page. It reads parameters from a Bundle, whose own keys win over a
 * serialized PoiDetailParams2, and builds a simple slash request that it sends to the lite
 * endpoint as a preload. A page with status 0 or 200 is cached under the poi id. Any Exception is
 * handed to reportException instead of propagating.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import com.ss.android.ugc.aweme.poi.detail.container.slash.api.PoiDetailSlashApi
import kotlin.jvm.internal.AwS164S1100000_22
import org.json.JSONObject

/**
 * POI详情页预加载工具类
 */
object PoiDetailPreloader {
    
    /**
     * Created on first use and shared by all preload calls.
     */
    private val api by lazy { PoiDetailSlashApi.Companion.getINSTANCE() }
    
    /**
     * 执行预加载
     * @param bundle 预加载参数
     */
    suspend fun preload(bundle: Bundle?) {
        try {
            // The typed getSerializable overload exists only from API 33. Older versions use the
            // untyped call, where a wrong type yields null through the safe cast.
            val params = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                bundle?.getSerializable("poi_detail_params") as? PoiDetailParams2
            } else {
                bundle?.getSerializable("poi_detail_params", PoiDetailParams2::class.java)
            }
            // A missing bundle or key gives an empty poiId, which is still sent and used as the
            // cache key.
            val poiId = bundle?.getString("poi_id") ?: ""
            // Bundle values win, and params fill in only absent keys. The initial fields and the
            // extra params come from params alone.
            val fromGroupId = bundle?.getString("from_group_id") ?: params?.getFromGroupId()
            val enterFrom = bundle?.getString("enter_from") ?: params?.getEnterFrom()
            val adClickId = bundle?.getString("ad_click_id") ?: params?.getAdClickId()

            val sourceMerchantIds = bundle?.getStringArrayList("source_merchant_ids") ?: params?.getSourceMerchantIds()
            val sourceProductIds = bundle?.getStringArrayList("source_product_ids") ?: params?.getSourceProductIds()
            val initialEnterFrom = params?.getInitialEnterFrom()
            val initialEnterMethod = params?.getInitialEnterMethod()
            val initialPoiFromGroupId = params?.getInitialPoiFromGroupId()
            val initialPoiId = params?.getInitialPoiId()
            val requestExtraParams = params?.getRequestExtraParams()
            val request = SlashRequestFactory.createSimpleRequest(
                poiId = poiId,
                fromGroupId = fromGroupId,
                enterFrom = enterFrom,
                adClickId = adClickId,
                sourceMerchantIds = sourceMerchantIds,
                sourceProductIds = sourceProductIds,
                initialEnterFrom = initialEnterFrom,
                initialEnterMethod = initialEnterMethod,
                initialPoiFromGroupId = initialPoiFromGroupId,
                initialPoiId = initialPoiId,
                requestExtraParams = requestExtraParams
            )
            // Marks the request as a non-chunked, non-event preload.
            val extra: JSONObject = JSONObject().apply {
                this.put("is_chunk", false)
                this.put("is_event", false)
                this.put("is_preload", true)
            }
            val response = api.requestSlashLite(
                path = "/tiktok/poi/slash/lite/v1",
                scene = request.getScene(),
                extra = extra.toJsonString(),
                serviceType = request.serviceType,
                sourceMerchantIds = SlashRequestParamExtractor.extractCustomParam(request)?.sourceMerchantIds,
                sourceProductIds = SlashRequestParamExtractor.extractCustomParam(request)?.sourceProductIds,
                extraParams = request.businessQueryParam,
                null,
                null
            )

            // Created but not used.
            AwS164S1100000_22(poiId, response, 9)

            val code = response.response.statusCode
            // Any other code leaves the cache untouched, with nothing reported.
            if (code == 0 || code == 200) {
                CacheStrategy6.cachePage(
                    poiId = poiId,
                    page = response.data,
                    source = CacheSource2.SLASH_LITE_PRELOAD
                )

            }
        } catch (e: Exception) {
            // Because this catches Exception, a CancellationException thrown in the try block is
            // also caught and reported.
            reportException(e)
        }
    }
}
