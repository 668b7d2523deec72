/*
 * Builds and sends analytics events for one page: a page show event and render step events, each
 * sent through EventReporter as JSON merged with device, app and session parameters. The mutable
 * fields hold per-page state that callers set before reporting, and fetchPageData writes
 * trackingParams and state after a fetch. reportPageShow and reportRenderStep both end in
 * sendEvent, which swallows any failure.
 */
package app.ui

import android.os.Build
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import org.json.JSONObject
import java.util.UUID

/**
 * Reports page show and render step events of a Stellar page.
 */
class PageTracker4 {

    var enterFrom: String? = null
    var previousPageId: String? = null
    var pageId: String? = null
    /**
     * Each tracker instance starts with its own random UUID unless a caller replaces it.
     */
    var traceId: String = UUID.randomUUID().toString()
    var pageName: String? = null

    /**
     * fetchPageData sets "1" after a successful fetch and "0" after a failed one; nothing in this
     * class reads it.
     */
    var state = "0"
    var trackingParams: Map<String, String> = emptyMap()

    /**
     * Baseline for time_cost in reportRenderStep; it is set at construction and moved only by a
     * late start_request step.
     */
    var startTime: Long = System.currentTimeMillis()
    val pendingSteps = mutableListOf<String>()
    val renderedSteps = mutableListOf<String>()
    /**
     * Stays true until the first reportPageShow, so only that call reports first_render as "1".
     */
    var firstRender = true

    /**
     * Values are computed on each call, so timestamp_collect is the send time; a null enterFrom,
     * previousPageId or deviceId becomes an empty string.
     */
    fun commonParams(): Map<String, String> = mapOf(
        "enter_from" to (enterFrom ?: ""),
        "previous_page_id" to (previousPageId ?: ""),
        "trace_id" to traceId,
        "framework" to "stellar",
        "country_code" to AppContext.regionService().priorityRegion,
        "device_source" to "Android",
        "os_version" to Build.VERSION.RELEASE,
        "app_version" to AppContext.appService().versionInfo.versionName,
        "device_id" to (AppContext.appService().deviceId ?: ""),
        "timestamp_collect" to System.currentTimeMillis().toString(),
    )
    fun sendEvent(name: String, extras: Map<String, Any?>) {
        // Any exception from building the JSON or reporting is caught and dropped, so callers
        // never see it.
        runCatching {
            val mergedParams =
                (extras + commonParams()).let {
                    JSONObject(it)
                }
            EventReporter.onEventJson(
                name,
                mergedParams
            )
        }.onFailure {
        }
    }

    fun reportPageShow(errorCode: String?, renderCost: Long?, interfaceReturnCost: Long, pageUrl: String?) {

        val extras = mutableMapOf<String, String?>().apply {
            put("event_type", "show")
            put("interface_return_cost", interfaceReturnCost.toString())
            // A null renderCost is sent as the string "null".
            put("render_cost", renderCost.toString())
            put("error_code", errorCode)
            put("first_render", if (firstRender) "1" else "0")
            firstRender = false

            // BTM parameters are added only when trackingParams holds track_btm_id, and null
            // values become empty strings.
            trackingParams["track_btm_id"]?.also {
                val result = BtmSDK.createReportParams(it, PageFinder.via(pageUrl))
                for ((key, value) in result) {
                    put(key, value?.toString() ?: "")
                }
            }
        }
        // Extras override trackingParams on equal keys, and sendEvent then lets common parameters
        // override both.
        sendEvent("pipo_page_show", trackingParams + extras)
    }

    fun reportRenderStep(
        step: String,
        renderCost: Long?,
        firstRender: Boolean?,
        inflateDuration: Long? = null,
        bindDuration: Long? = null,
        layoutMeasureDuration: Long? = null,
        extraParams: Map<String, String> = emptyMap(),
        hasRisk: Boolean = false,
    ) {
        // A start_request step more than 1500 ms after startTime restarts the clock. For example,
        // with startTime 10000 and now 12000 the gap is 2000, so startTime becomes 12000 and
        // time_cost is about 0. At 11000 the clock is kept and time_cost is 1000.
        if (step == "start_request") {
            val costMs = System.currentTimeMillis() - startTime
            if (costMs > 1500) {
                startTime = System.currentTimeMillis()
            }
        }

        val baseCost = System.currentTimeMillis() - startTime
        // step_duration uses the caller's renderCost when it is given, and otherwise the elapsed
        // time_cost.
        val duration = renderCost ?: baseCost

        val extras = mutableMapOf(
            "step" to step,
            "time_cost" to baseCost.toString(),
            "step_duration" to duration.toString(),
        )
        // This is the parameter, not the field; a null value leaves the key out.
        if (firstRender != null) extras["first_render"] = if (firstRender) "1" else "0"
        if (hasRisk) extras["has_risk"] = "1"
        inflateDuration?.let { extras["inflate_duration"] = it.toString() }
        bindDuration?.let { extras["bind_duration"] = it.toString() }
        layoutMeasureDuration?.let { extras["layout_measurement_duration"] = it.toString() }
        pageId?.let { extras["page_id"] = it }

        // On equal keys extraParams wins over trackingParams, and trackingParams wins over these
        // extras.
        sendEvent("rd_pipo_stellar_render", extras + trackingParams + extraParams)
    }

    companion object {
        @JvmStatic
        fun stringifyValues(map: Map<String, Any>?): Map<String, String> {
            // A null map gives an empty map; otherwise each value is converted with toString.
            return map?.mapValues { it.value.toString() } ?: emptyMap()
        }
    }
}
