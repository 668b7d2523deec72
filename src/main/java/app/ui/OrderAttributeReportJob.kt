/*
 * Reports one order-attribute event for eventType to PoiRepoHolder.repo, building the request body
 * from the optional JSON params. The work runs inside a trace section that is opened and closed
 * with the same tag.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.thirdparty.repo.model.ReportOrderAttributeReqBody
import org.json.JSONObject

/**
 * This class represents an async job to report order attribute.
 */
class OrderAttributeReportJob(private val eventType: String, private val params: JSONObject?) {

    suspend fun run() {
        TraceLogger.begin(traceTag())
        try {
            // When params is null, both values become empty strings; a missing key also yields
            // optString's empty default.
            val ttoClid = params?.optString("ttoclid") ?: ""
            val pageUrl = params?.optString("page_url") ?: ""

            PoiRepoHolder.repo.reportOrderAttribute(
                ReportOrderAttributeReqBody(
                    2,
                    ttoClid,
                    eventType,
                    params?.let { JsonMapUtils.jsonToMap(it) },
                    pageUrl
                )
            )
        } catch (error: Throwable) {
            // Any failure, including one raised while building the body, is reported here and
            // swallowed, so the trace end below still runs.
            LocalServiceErrorMonitor.reportError(LocalServiceErrorCode.REPORT_ORDER_ATTRIBUTE_ERROR, error)
        }
        TraceLogger.end(traceTag())
    }

    private fun traceTag() = "PoiTransactionServiceImpl@6392.getOrderAttributeEventHandler\$1\$1"
}
