/*
 * Resolves a resource request into an InterceptResult5 according to its load mode. Online requests
 * are fetched again through the Spark host API with extra headers. Offline requests are looked up
 * as offline resources. Both paths pass the response to JsInjectManager.buildResult, which drops
 * redirects. If the webView, the URL, the host API or the response is missing, the method returns
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi

class InjectRequestInterceptor : RequestInterceptor {
    override fun intercept(loadMode: LoadMode7?, geckoResourceInfo: GeckoResourceInfo): InterceptResult5? {
        var result: InterceptResult5? = null
        if (loadMode == LoadMode7.Online) {
            val webView = geckoResourceInfo.webView
            if (webView != null) {
                // When the info has no header map, an empty LinkedHashMap stands in, so the
                // headers below are still sent.
                val requestHeaders: MutableMap<String, String> = geckoResourceInfo.requestHeaders ?: LinkedHashMap()
                requestHeaders.put("x-tt-bypass-dp", "1")
                // x-web-inject is added only when the global lazy inject flag is true. The first
                // read of value runs InjectEnabledInitializer.
                if (JsInjectManager.injectEnabled.value) {
                    requestHeaders.put("x-web-inject", "1")
                }
                val iSparkHostApi = pluggableSpi(ISparkHostApi::class.java)
                if (iSparkHostApi != null) {
                    val webResourceResponse = iSparkHostApi.fetchWebResource(webView, geckoResourceInfo.isForMainFrame, "GET", geckoResourceInfo.url, requestHeaders)
                    if (webResourceResponse != null) {
                        result = JsInjectManager.buildResult(webResourceResponse, LoadMode7.Online, null)
                    }
                }
            }
        } else if (loadMode == LoadMode7.Offline) {
            val url = geckoResourceInfo.url
            if (url != null) {
                val string = url.toString()
                val iSparkHostApi = pluggableSpi(ISparkHostApi::class.java)
                if (iSparkHostApi != null) {
                    val offlineResources = iSparkHostApi.getOfflineResource(string, geckoResourceInfo.extraParams, geckoResourceInfo.offlineHeaders, geckoResourceInfo.timeout)
                    if (offlineResources != null) {
                        // The offline lookup reports whether it was served from the network. In
                        // that case the result is tagged Online even on this path, and the
                        // lookup's code becomes the result's num.
                        val mode = if (offlineResources.fromOnline) LoadMode7.Online else LoadMode7.Offline
                        val webResourceResponse = offlineResources.response
                        if (webResourceResponse != null) {
                            result = JsInjectManager.buildResult(webResourceResponse, mode, offlineResources.code)
                        }
                    }
                }
            }
        }
        return result
    }
}
