/*
 * Runs ToastGate.checkAndShowToast between trace markers and reacts to its outcome. On a false
 * result it increments the shared ToastGate.failureCount and, if a callback was given, passes it
 * to ToastCallbackTrue through withContext on IoDispatcher.dispatcher. Any Throwable is caught and
 * routes the callback to ToastCallbackFalse instead.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.experiment.LsComplianceGlobalConfig

suspend fun checkToastInner(
    globalConfig: LsComplianceGlobalConfig,
    toastType: String,
    params: Map<String, String>,
    extraData: Any?,
    callback: ((Boolean) -> Unit)?
) {
    TraceLogger.begin("PoiComplianceToastManager@7490.checkToastInner\$1")
    try {
        val result = ToastGate.checkAndShowToast(globalConfig, toastType, params, extraData, callback)
        if (!result) {
            val failCount = ToastGate.failureCount
            // The cap at Int.MAX_VALUE means repeated failures stop counting rather than wrapping
            // to a negative number.
            if (failCount < Int.MAX_VALUE) {
                ToastGate.failureCount = failCount + 1
            }
            val ioDispatcher = IoDispatcher.dispatcher
            callback?.let { CoroutineLauncher6.withContext(ioDispatcher, ToastCallbackTrue(it, null)) }
        }
    } catch (e: Throwable) {
        callback?.let {
            val ioDispatcher = IoDispatcher.dispatcher
            CoroutineLauncher6.withContext(ioDispatcher, ToastCallbackFalse(it, null))
        }
        e.toString()
    }
    TraceLogger.end("PoiComplianceToastManager@7490.checkToastInner\$1")
}
