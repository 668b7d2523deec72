/*
 * Posts an LLM web-collect request to the URL from PipoSettingsProvider and reports start_request,
 * request_success or request_error steps keyed by the page url. It returns the raw response, or
 * null when no request URL is configured or any Exception occurs.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor
import com.ss.android.ugc.aweme.pipo.hybrid.llm.LLMNetworkApi
import com.ss.android.ugc.aweme.pipo.hybrid.llm.LLMWebCollectRequest

private suspend fun sendReport(
    url: String,
    request: LLMWebCollectRequest
): ApiResponse<*>? {
    return try {
        // Returning here skips every step report.
        val targetUrl = PipoSettingsProvider.getSettings().requestUrl ?: return null
        PipoEventDispatcher.instance.reportLlmStep(url, "start_request", null)
        val llmNetworkApi = PipoServices.getSettingsService().createBuilder(targetUrl)
            .apply { addNetworkMonitor(PipoNetworkMonitor()) }
            .build()
            .create(LLMNetworkApi::class.java) as LLMNetworkApi
        val response = llmNetworkApi.postRequest(targetUrl, request)
        PipoEventDispatcher.instance.reportLlmStep(url, "request_success", null)
        response
    } catch (e: Exception) {
        PipoEventDispatcher.instance.reportLlmStep(url, "request_error", e.message)
        null
    }
}
