/*
 * Reports an "enter_poi_webview" order-attribute event for the POI in poiContext. It parses
 * jsonString into a JSONObject and adds promote_id, bcm_chain and page entries found from the
 * hybrid view's root before sending it through PoiRepoHolder.repo. When jsonString is null, every
 * enrichment step is skipped and the body carries an empty ttoclid and null params. Failures are
 * reported to LocalServiceErrorMonitor and do not escape run.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.thirdparty.repo.model.ReportOrderAttributeReqBody
import org.json.JSONObject

/**
 * This class represents an async task to report order attribute for web view.
 */
class OrderAttributeReportTask(
    private val jsonString: String?,
    private val promoteId: String?,
    private val bcmChain: String?,
    private val poiContext: PoiContext
) {

    suspend fun run() {
        TraceLogger.begin(traceTag())
        try {
            // Malformed JSON throws here, which skips the report entirely and jumps to the catch.
            val webviewParams = jsonString?.let { JSONObject(it) }

            if (webviewParams != null && StringParser.isNotEmpty(promoteId)) {
                webviewParams.put("promote_id", promoteId)
            }

            if (webviewParams != null) {
                // With org.json, putting a null bcmChain removes any bcm_chain key already in the
                // parsed params rather than storing a null.
                webviewParams.put("bcm_chain", bcmChain)
            }

            // enrich params with btm page info
            if (webviewParams != null) {
                // A null at any link of this chain gives a null root view, which is still handed
                // to PageFinder.via.
                val rootView = poiContext.hybridContext?.kitView()?.rootView()
                val finder = PageFinder.via(rootView)
                val finderMap: Map<String, Any?> = PageFinderUtils.findPages(finder, true)

                // Each value is converted to a string, with null staying null, before
                // JsonParamUtils.putParam writes it under its key.
                finderMap.forEach { pageInfo ->
                    JsonParamUtils.putParam(pageInfo.key, pageInfo.value?.toString(), webviewParams)
                }
            }

            val ttoClid = webviewParams?.optString("ttoclid") ?: ""

            PoiRepoHolder.repo.reportOrderAttribute(
                ReportOrderAttributeReqBody(
                    2,
                    ttoClid,
                    "enter_poi_webview",
                    webviewParams?.toJson(),
                    poiContext.poiId,
                )
            )
        } catch (throwable: Throwable) {
            // Catching Throwable keeps run from failing its caller, and the trace end below is
            // reached on both paths.
            LocalServiceErrorMonitor.reportError(LocalServiceErrorCode.REPORT_ORDER_ATTRIBUTE_ERROR, throwable)
        }
        TraceLogger.end(traceTag())
    }

    private fun traceTag() = "PoiThirdPartyLoadCallback@1e5f.reportOrderAttribute\$1"
}
