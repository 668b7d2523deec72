/*
 * Builds JSON analytics payloads for the web container and passes each one to sendEvent. sendEvent
 * adds two common fields, hands the object to the network service, then copies it into a second
 * payload for the JS event callback and the event service. Page-rendering, close, resource, HTTP
 * and SSL reports look up a per-container provider by container id; they either reuse its cached
 * JSON or let it build the payload and pass it, with a must-copy parameter string, to a callback.
 * addTrackingParams merges registered business params, that string and params already in the
 * payload, and reportLoadUrl runs it before addMemoryStatus. Several reporters catch their own
 * exceptions and forward them to ErrorReporter, or to reportError in the handle-url case.
 */
package app.ui

import android.content.Context
import android.net.http.SslError
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.pipo.base.PipoEventService
import org.json.JSONObject

public object PipoEventReporter {
    /**
     * Starts from the provider's cached JSON when a container id is given, otherwise from a fresh
     * object. Only non-null flags are written, so a null argument leaves that key absent instead
     * of storing null.
     */
    public fun reportPageRendering(validDeviceWidthViewPort: Boolean?, scrollableHorizontalOverflow: Boolean?, horizontalContentOverflow: Boolean?, containerId: String?) {
        try {
            val jsonObject = containerId?.let {
                PipoContainerEventReportHolder.getOrCreateProvider(it).getCachedJson()
            } ?: JSONObject()
            validDeviceWidthViewPort?.let { jsonObject.put("validDeviceWidthViewPort", it) }
            scrollableHorizontalOverflow?.let { jsonObject.put("scrollableHorizontalOverflow", it) }
            horizontalContentOverflow?.let { jsonObject.put("horizontalContentOverflow", it) }
            sendEvent("rd_pipo_universal_container_page_rendering_status", jsonObject)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Returns without reporting when the close event is disabled or when url or containerId is
     * null. The flags are encoded as ints, e.g. a close by the user gives finish_by_user 1 and
     * finish_by_destroy 0.
     */
    public fun reportClose(url: String?, containerId: String?, finishByUser: Boolean, finishByDestroy: Boolean) {
        if (!PipoEventReportSettings.getReportConfig().enableCloseEvent) return
        if (url == null || containerId == null) return

        val jsonObject = JSONObject().apply {
            put("finish_by_user", if (finishByUser) 1 else 0)
            put("finish_by_destroy", if (finishByDestroy) 1 else 0)
        }

        PipoContainerEventReportHolder.getOrCreateProvider(containerId).report(url, jsonObject) { jsonObject, mustCopyEventParams -> }
    }

    public fun reportLlmStep(url: String?, step: String?, errorMessage: String?) {
        try {
            val jsonObject = JSONObject()
            if (url != null) {
                jsonObject.put("url", url)
            }
            // put with a null value removes the key in JSONObject, so a null step leaves the field
            // out instead of failing; error_code and error_message in reportError behave the same
            // way.
            jsonObject.put("step", step)

            if (errorMessage != null) {
                jsonObject.put("error_message", errorMessage)
            }

            sendEvent("rd_pipo_container_report_llm", jsonObject)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    public fun reportError(errorCode: String?, errorMessage: String?, biz: String?, bdhmBid: String?) {
        try {
            val jsonObject = JSONObject()
            biz?.let {
                jsonObject.put("biz", it)
            }

            jsonObject.put("error_code", errorCode)
            jsonObject.put("error_message", errorMessage)

            bdhmBid?.let {
                jsonObject.put("bdhm_bid", it)
            }

            sendEvent("rd_pipo_universal_container_exception", jsonObject)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    public suspend fun addMemoryStatus(jsonObject: JSONObject) {
        try {
            SettingsManager.getInstance()
            // The setting defaults to true, so memory fields are added unless the setting is
            // explicitly false.
            if (!SettingsManager.getBooleanValue("pipo_container_add_memory_in_event", true)) {
                return
            }

            // The !! throws if the app service is missing; the catch below sends that to
            // ErrorReporter and the payload stays unchanged.
            val context: Context? = PipoServiceManager.getAppService()!!.getApplicationContext()
            val status = MemoryInfoProvider.getMemoryStatus(context)

            // A null status leaves the passed object untouched. This method only mutates its
            // argument and returns nothing.
            if (status == null) {
                return
            }

            jsonObject.put("memory_status", status.memoryStatus)
            jsonObject.put("memory_avail_percent", status.availPercent)
            jsonObject.put("total_memory", status.totalMemory)
            jsonObject.put("app_memory", status.appMemory)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Has no try block, so an exception from addTrackingParams or sendEvent reaches the suspending
     * caller; addMemoryStatus catches its own failures.
     */
    public suspend fun reportLoadUrl(schema: String?, jsonObject: JSONObject) {
        PipoServiceManager.getAppService()!!.isDebug()

        // optString returns an empty string when biz is missing, and addTrackingParams then skips
        // the registry lookup.
        val biz = jsonObject.optString("biz")

        addTrackingParams(biz, null, jsonObject)

        // Memory fields are added after the tracking merge and before sending, so both appear in
        // the same load-url event.
        addMemoryStatus(jsonObject)
        sendEvent("rd_pipo_universal_container_load_url", jsonObject)
    }

    /**
     * Parses the schema, reads its url query parameter and parses that as a second URI. The inner
     * URI supplies url_host, url_path and bdhm_bid. When the outer URI is null, realUrl is null
     * too.
     */
    public fun reportHandleUrl(schema: String?, handleResult: String?) {
        try {
            val uri = IUriBuilderExKt.parseUri(schema, "sendHandleUrlEvent")

            val realUrl = uri?.let {
                IUriBuilderExKt.getQueryParam(it, "url", "sendHandleUrlEvent")
            }

            val realUri = IUriBuilderExKt.parseUri(realUrl, "sendHandleUrlEvent 2")

            val realUrlHost = realUri?.getHost()
            val realUrlPath = realUri?.getPath()
            val bdhmBid = if (realUri != null) {
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(realUri, "bdhm_bid")
            } else {
                null
            }

            val handleUrlJsonObject = JSONObject()
            handleUrlJsonObject.put("schema", schema)
            handleUrlJsonObject.put("url_host", realUrlHost)
            handleUrlJsonObject.put("url_path", realUrlPath)
            handleUrlJsonObject.put("handle_result", handleResult)

            if (bdhmBid != null) {
                handleUrlJsonObject.put("bdhm_bid", bdhmBid)
            }

            sendEvent("rd_pipo_handle_url", handleUrlJsonObject)
        } catch (e: Throwable) {
            // Any failure goes out as an exception event with error code 204 and the raw schema in
            // the message, not to ErrorReporter.
            reportError("204", "uri illegal, scene: sendHandleUrlEvent, msg: " + e.message + ", raw uri: " + schema, null, null)
        }
    }

    /**
     * Merges up to three JSON sources into the payload's pipo_additional_tracking_params string:
     * params already stored there, the must-copy string and the params registered for biz. A
     * string that fails to parse counts as absent through runCatching. Existing additional params
     * alone do not trigger a merge. Which source wins on a duplicate key depends on JsonMerger and
     * on the argument order additional, must-copy, registered.
     */
    public fun addTrackingParams(biz: String?, mustCopyEventParams: String?, jsonObject: JSONObject) {
        val bizTrackingParams: JSONObject? = if (!biz.isNullOrEmpty()) {
            BizTrackingParamsRegistry.providers.get(biz)?.getTrackingParams()
        } else {
            null
        }
        // Nothing to merge without registered or explicitly passed tracking params
        if (bizTrackingParams == null && mustCopyEventParams.isNullOrEmpty()) return

        val mustCopyJson = runCatching {
            if (!mustCopyEventParams.isNullOrEmpty()) JSONObject(mustCopyEventParams) else null
        }.getOrNull()
        val additionalJson = runCatching {
            val additional = jsonObject.optString("pipo_additional_tracking_params")
            if (!additional.isNullOrEmpty()) JSONObject(additional) else null
        }.getOrNull()

        val mergedParams = JsonMerger.merge(additionalJson, mustCopyJson, bizTrackingParams)!!
        // A non-empty payment_method_id in the merged params is also copied to a top-level field
        // of the payload.
        val paymentMethodId = mergedParams.optString("payment_method_id")
        if (!paymentMethodId.isNullOrEmpty()) {
            jsonObject.put("payment_method_id", paymentMethodId)
        }
        // The merged object is written back as a string and replaces the previous value of that
        // key.
        jsonObject.put("pipo_additional_tracking_params", JsonSerializer.toJsonString(mergedParams))
    }

    /**
     * Main-frame failures become an enter event when load-url events are enabled. Sub-resource
     * failures become an exception event when resource-error events are enabled. E.g. with both
     * flags on, a failing image sends only the exception and a failing page sends only the enter
     * event.
     */
    public fun reportResourceError(request: WebResourceRequest?, error: WebResourceError?, context: SparkContext?) {
        val pipoReportConfig = PipoEventReportSettings.getReportConfig()
        if (!pipoReportConfig.enableLoadUrlEvent && !pipoReportConfig.enableResourceErrorEvent) return
        val containerId = context?.containerId ?: return
        if (request == null) return

        val errorUrl = request.url?.toString() ?: ""
        val errorCode = error?.errorCode?.toString() ?: ""
        // String concatenation with a nullable left side gives e.g. timed out(receive_error), or
        // null(receive_error) when the error or its description is null.
        val errorMessage = error?.description?.toString() + "(receive_error)"

        val sendEnter = pipoReportConfig.enableLoadUrlEvent && request.isForMainFrame()
        // Only sub-resource failures are reported as exceptions
        var sendError = true
        if (!pipoReportConfig.enableResourceErrorEvent || request.isForMainFrame()) {
            PipoServiceManager.getAppService()!!.isDebug()
            sendError = false
        }

        if (sendEnter) {
            // The provider builds the payload and calls the lambda with it and the must-copy
            // params. Those are merged in before the enter event is sent.
            PipoContainerEventReportHolder.getOrCreateProvider(containerId).reportWithLambda(
                errorUrl,
                errorCode,
                errorMessage,
                null
            ) { jsonObject, mustCopyEventParams ->
                addTrackingParams(containerId, mustCopyEventParams, jsonObject)
                sendEvent(
                    "rd_pipo_universal_container_enter",
                    jsonObject
                )
            }
        }

        if (sendError) {
            // The exception path sends the provider's payload as is, without merging tracking
            // params.
            PipoContainerEventReportHolder.getOrCreateProvider(containerId).reportWithAction(
                errorUrl,
                errorCode,
                errorMessage,
                null
            ) { jsonObject, _ ->
                sendEvent(
                    "rd_pipo_universal_container_exception",
                    jsonObject
                )
            }
        }
    }

    /**
     * Reported only as an enter event, with an empty url and the primary SSL error as code. E.g.
     * code 3 gives message 3(ssl_error), and a null sslError gives an empty code and (ssl_error).
     */
    public fun reportSslError(sslError: SslError?, context: SparkContext?) {
        val pipoReportConfig = PipoEventReportSettings.getReportConfig()
        if (!pipoReportConfig.enableLoadUrlEvent) return
        val containerId = context?.containerId ?: return

        val errorUrl = ""
        val errorCode = sslError?.getPrimaryError()?.toString() ?: ""
        val errorMessage = "$errorCode(ssl_error)"

        PipoContainerEventReportHolder.getOrCreateProvider(containerId).reportWithLambda(
            errorUrl,
            errorCode,
            errorMessage,
            null
        ) { jsonObject, mustCopyEventParams ->
            addTrackingParams(containerId, mustCopyEventParams, jsonObject)
            sendEvent(
                "rd_pipo_universal_container_enter",
                jsonObject
            )
        }
    }

    /**
     * Uses the same main-frame and sub-resource split as reportResourceError, with the response
     * status as code. E.g. 404 with reason Not Found gives Not Found(http_error).
     */
    public fun reportHttpError(request: WebResourceRequest?, response: WebResourceResponse?, context: SparkContext?) {
        val pipoReportConfig = PipoEventReportSettings.getReportConfig()
        if (!pipoReportConfig.enableLoadUrlEvent && !pipoReportConfig.enableResourceErrorEvent) return
        val containerId = context?.containerId ?: return
        if (request == null) return

        val errorUrl = request.url?.toString() ?: ""
        val errorCode = response?.statusCode?.toString() ?: ""
        val errorMessage = response?.reasonPhrase + "(http_error)"

        val sendEnter = pipoReportConfig.enableLoadUrlEvent && request.isForMainFrame()
        // Only sub-resource failures are reported as exceptions
        var sendError = true
        if (!pipoReportConfig.enableResourceErrorEvent || request.isForMainFrame()) {
            PipoServiceManager.getAppService()!!.isDebug()
            sendError = false
        }

        if (sendEnter) {
            PipoContainerEventReportHolder.getOrCreateProvider(containerId).reportWithLambda(
                errorUrl,
                errorCode,
                errorMessage,
                null
            ) { jsonObject, mustCopyEventParams ->
                addTrackingParams(containerId, mustCopyEventParams, jsonObject)
                sendEvent(
                    "rd_pipo_universal_container_enter",
                    jsonObject
                )
            }
        }

        if (sendError) {
            PipoContainerEventReportHolder.getOrCreateProvider(containerId).reportWithAction(
                errorUrl,
                errorCode,
                errorMessage,
                null
            ) { jsonObject, _ ->
                sendEvent(
                    "rd_pipo_universal_container_exception",
                    jsonObject
                )
            }
        }
    }

    public fun reportThrowable(errorCode: String?, throwable: Throwable) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("error_code", errorCode)
            // The full stack trace is sent as the message, so the event carries every frame and
            // nested cause.
            jsonObject.put("error_message", Log.getStackTraceString(throwable))
            sendEvent("rd_pipo_universal_container_exception", jsonObject)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    /**
     * The primary send runs outside any try, so a failure there reaches the caller and the
     * secondary reporting below is skipped.
     */
    public fun sendEvent(eventName: String?, inputJsonObject: JSONObject?) {
        val forceMergeParams = listOf<String>()

        // The common fields are written into the caller's own object, so the caller sees them
        // after the call.
        if (inputJsonObject != null) {
            inputJsonObject.put("EVENT_ORIGIN_FEATURE", "TEMAI")
            inputJsonObject.put("priority_region", PipoServiceManager.getRegionService()!!.getCurrentRegionCode())
        }

        PipoServiceManager.getNetworkService()!!.onEventV3(eventName, inputJsonObject)

        try {
            val logEventV3ForceJson = JSONObject()
            val jsonObject = JSONObject()

            // Keys in forceMergeParams go to the force object and all others to a copy; with the
            // list empty here, every key goes to jsonObject.
            if (inputJsonObject != null) {
                val keys = inputJsonObject.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = inputJsonObject.get(key)

                        if (forceMergeParams.contains(key)) {
                            logEventV3ForceJson.put(key, value)
                        } else {
                            jsonObject.put(key, value)
                        }
                    }
                }
            }

            // The !! throws if no callback service is registered; the outer catch then drops it
            // and the event-service send is skipped.
            ServiceSafetyRegistry.getService(PipoJsEventCallback::class.java)!!
                .onEventReport(eventName, jsonObject, logEventV3ForceJson)

            try {
                // An event-service failure is sent to ErrorReporter, unlike callback failures,
                // which the outer catch drops.
                PipoEventService.getInstance().reportEvent(eventName, jsonObject, logEventV3ForceJson, null)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        } catch (e: Throwable) {
            // Failures of the secondary reporting are ignored
        }
    }
}
