package app.ui

import com.ss.android.ugc.aweme.ecommerce.vmsdk.JsWorkerWrapper

/**
 * Body of the checkJob started by VmSdkCheckServiceV2.executeJsCheck: runs the check script
 * on the given worker, or yields null when no worker is available.
 */
suspend fun executeJsCheckCoroutine(
    jsWorkerWrapper: JsWorkerWrapper?,
    request: CheckRequest,
    scriptPath: String,
    responseKey: String
): Any? {
    // The trace is opened before the worker check, so calls with no worker are traced too.
    TraceLogger.beginTrace("VmSdkCheckServiceV2@5f95.executeJsCheck\$checkJob\$1")
    // With no worker the check yields null instead of failing, so callers must treat null as no
    // result.
    val result = if (jsWorkerWrapper != null) {
        jsWorkerWrapper.callJs(
            request.methodName,
            request.paramsJson,
            JsParamsBuilder.build(scriptPath, responseKey),
            true
        )
    } else {
        null
    }
    TraceLogger.endTrace("VmSdkCheckServiceV2@5f95.executeJsCheck\$checkJob\$1")
    return result
}
