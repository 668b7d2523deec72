/*
 * Runs one page-data fetch for a StellarViewModel inside a trace span. It reports start_request
 * and asks the bridge to generate the model, then checks the response layer by layer: thrown
 * error, null, HTTP status, business status, then null data. At the first failure it reports a
 * load error and stops. A risk-check precheck with a message switches the page to an error state
 * instead of loading. Otherwise any page action is handled, then the chunk is loaded.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel
import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

internal suspend fun fetchDataSuspendLambda2(
    model: StellarViewModel,
    firstLoad: BooleanHolder,
    bridge: StellarModelBridge
): Unit {
    // The matching end sits in finally, so the span closes on every early return and on
    // exceptions.
    TraceLogger.begin("StellarViewModel@1bbc.fetchData\$1\$3")
    try {
        val resp: ApiResponse? = try {
            model.pageMonitor.reportPageEvent(
                event = "start_request",
                eventInfo = null,
                debugMode = firstLoad.element
            )
            // A mock is requested only after the first load, so a false firstLoad.element gives
            // needMock true.
            val needMock = firstLoad.element.not()
            bridge.generateModel(
                needMock = needMock,
                pageKey = model.pageKey,
                callback = ModelGenerateCallback(model, firstLoad)
            )
        } catch (e: Throwable) {
            // Failures thrown while reporting or generating are reported without an error code.
            model.reportLoadError(null, e)
            return Unit
        }

        if (resp == null) {
            model.reportLoadError(null, IllegalStateException("Null resp"))
            return Unit
        }
        if (resp.isHttpSuccess.not()) {
            val code = resp.httpResponse.statusCode
            model.reportLoadError(null, IllegalStateException("Resp failed: http status $code"))
            return Unit
        }

        val baseResp = resp.body as BaseResponse<StellarChunk>
        // The HTTP call can succeed while the body reports failure; only this path passes the
        // server's error code on.
        if (baseResp.isSuccess.not()) {
            val code = baseResp.errorCode
            model.reportLoadError(code, IllegalStateException("Data failed: error code: $code ${baseResp.errorMessage}"))
            return Unit
        }

        val data = baseResp.data
        if (data == null) {
            model.reportLoadError(null, IllegalStateException("Null body"))
            return Unit
        }

        val preCheckInfo = data.accessPreCheckInfo?.let {
            val preCheckScene = it.accessPreCheckScene
            // The scene is matched case-insensitively but used as-is for lookup, so a scene of
            // "risk_check" reads preCheckData["risk_check"].
            val riskScene = preCheckScene?.takeIf { s -> s.equals("RISK_CHECK", ignoreCase = true) }
            if (riskScene != null) {
                val message = it.preCheckData?.get(riskScene)
                val verifyId = it.preCheckData?.get("RISK_CHECK_VERIFY_ID")
                message to verifyId
            } else null
        }

        val message = preCheckInfo?.first
        val verifyId = preCheckInfo?.second
        // A missing or empty message falls through to normal action handling and chunk loading.
        if (!message.isNullOrEmpty()) {
            // Wrapped so that a monitoring failure cannot prevent the error state below from being
            // set.
            runCatching {
                model.pageMonitor.reportPageEvent(
                    event = "interface_return",
                    eventInfo = mapOf(model.startTime),
                    debugMode = model.state.loadAsync !is InitialAsync,
                    success = true
                )
            }
            // The verify id replaces pageKey, and may be null.
            model.pageKey = verifyId
            model.setState { copy(errorMessage = message) }
            return Unit
        }

        // The page action, if any, is handled before the chunk is loaded.
        data.stellarAction?.let { model.handleAction(it, null, null) }
        model.loadChunk(data)
    } finally {
        TraceLogger.end("StellarViewModel@1bbc.fetchData\$1\$3")
    }
}
