/*
 * Classifies a failed request as a geo-blocking scene and runs the matching strategy when one is
 * found. Error code, category and message come from the geo-blocking dependency service. Scene 503
 * means an HTTP 503 with system error 23 in the response headers, and scene 555 means a
 * traffic-control drop. Host, path, message, scene and rule id go into the popup's attribute map.
 * Strategy lookup and execution hold the strategy holder's lock inside a trace section.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.retrofit2.client.Request
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.geoblocking.api.IGeoBlockingDepService
import org.json.JSONObject

class GeoBlockInterceptTask(
    val exception: Exception,
    val request: Request
) {
    fun intercept() {
        TraceSection.begin("GeoBlockInterceptor@aef1.intercept\$1")
        val errorCode = ServiceManager.get().getService(IGeoBlockingDepService::class.java).getErrorCode(exception)
        val errorCategory = ServiceManager.get().getService(IGeoBlockingDepService::class.java).getErrorCategory(exception)
        val errorType = ServiceManager.get().getService(IGeoBlockingDepService::class.java).getErrorMessage(exception)
        var scene: Int? = null
        if (exception is NetworkStatusException) {
            try {
                val responseHeadersJson = exception.getRequestInfo()?.responseHeaders?.let { JSONObjectProtectorUtils.getString(it, "response-headers") }
                val sysError = responseHeadersJson?.let { JSONObjectProtectorUtils.getString(JSONObject(it), "x-tt-system-error") } ?: ""
                // Both the status and the header value must match; any parse failure is swallowed
                // and leaves the scene null.
                if (exception.getStatusCode() == 503 && sysError == "23") {
                    scene = 503
                }
            } catch (ignore: Exception) {
            }
        }
        val domain = request.host
        val path: String? = request.path
        val extras = mapOf("rule_id" to errorType)
        // Checked after the 503 case, so a match here overrides it; both the code form and the
        // message form require category 2.
        if ((errorCode == -555 || exception.message?.contains("ERR_TTNET_TRAFFIC_CONTROL_DROP, -555") == true) && errorCategory == 2) {
            scene = 555
        }
        val builder = ImmutableMapBuilder<String, String>()
        builder.put("domain", domain ?: "")
        builder.put("path", path ?: "")
        builder.put("errorMsg", exception.message ?: "")
        // With no scene this stores the text "null".
        builder.put("scene", scene.toString())
        builder.putAll(extras)
        val attribute = builder.build()
        // Nothing is tracked or executed when no scene was chosen.
        scene?.let {
            val popup = PopupModel(path ?: "", it, attribute)
            synchronized(GeoBlockStrategyHolder) {
                AppServices2.get().track("GeoBlocking_invoke", emptyMap(), null, null)
                GeoBlockStrategyHolder.findStrategy(popup)?.let { strategy ->
                    AppServices2.get().track("GeoBlocking_strategy_execute", emptyMap(), null, null)
                    AppServices2.get().logEvent("pns_geoblock_strategy_execute", 
                        mapOf("strategy_tag" to strategy.tag, "strategy_level" to strategy.level.value))
                    strategy.execute(popup)
                }
            }
        }
        TraceSection.end("GeoBlockInterceptor@aef1.intercept\$1")
    }
}
