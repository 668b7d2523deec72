/*
 * Logs a report-begin trace event carrying the given JSON, fills placeholder tokens in a URL
 * template, then runs GameAttributionReportHelper.c2sRequest on the IO dispatcher. Headers,
 * payload, timestamp, callback and the JSON go to an AttributionFailureHandler rather than into
 * the URL.
 */
package app.ui

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun C2SAttributionReportJob(
    json: JSONObject,
    method: String,
    urlTemplate: String,
    pageType: Int,
    eventTime: String,
    domain: String,
    params: String,
    headers: HashMap<String, String>,
    payload: String,
    timestamp: Long,
    callback: Preference<Map<String, String>>,
) {
    val event = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace")
    event.putValue("report_begin", "step")
    event.putOrgJsonObject(json)
    event.eventLogger()
    // Each token is replaced literally, and a token absent from the template is simply skipped.
    // __TS__ takes the current wall-clock time, not the timestamp parameter.
    val url = urlTemplate
        .replace("__DOMAIN__", domain)
        .replace("__PARAMS__", params)
        .replace("__UA__", GameAttributionReportHelper.ua)
        .replace("__ADID__", GameAttributionReportHelper.adId)
        .replace("__TS__", System.currentTimeMillis().toString())
        .replace("__EF__", eventTime.toFrequency().toString())
        .replace("__PT__", pageType.toString())
    val handler = AttributionFailureHandler(headers, payload, timestamp, callback, json)
    return withContext(Dispatchers.IO) {
        // The call runs on Dispatchers.IO, and the caller resumes only after it returns.
        GameAttributionReportHelper.c2sRequest(url, method, handler = handler)
    }
}
