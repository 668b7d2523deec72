/*
 * Reports local-service errors to two sinks: the error reporter, which gets the cause's throwable
 * when there is one, and a custom monitor event built by reportCustomError. Both entry points
 * first pass the error's unique string through a sampling gate and report nothing when the gate
 * declines.
 */
package app.ui

import com.ss.android.ugc.aweme.tracker.LSError

/**
 * 错误监控上报
 */
object LocalServiceErrorMonitor : EventLogger29() {

    @JvmField
    val SERVICE_NAME: String = "local_service"
    override fun getServiceName(): String {
        return SERVICE_NAME
    }

    @JvmStatic
    fun reportErrorDetail(e: LSError, s: String?, map: Map<String,Any?>?, cause: Throwable?) {
        if (!PoiSampleGate.shouldSend("local_service_custom_error_monitor", e.toUniqueString(), null)) {
            return
        }
        if (cause != null) {
            // A null s is written by the template as the text null. For example, priority value 1,
            // message timeout and s null give localservice_1+error_msg=timeout+extras=null.
            ErrorReporter22.reportThrowableWithMessage(cause, "localservice_${e.priority().value}+error_msg=${e.message()}" + "+extras=$s",map)
        } else {
            ErrorReporter22.reportMessageWithData("localservice_${e.priority().value}+error_msg=${e.message()}" + "+extras=$s",map)
        }
        reportCustomError(e.message(), e.priority(),s,map, cause?.message)
    }

    @JvmStatic
    fun reportCustomError(msg: String?, priority: LSError.Priority, extras: String?, data:Map<String,Any?>?, exception_msg: String?) {
        val params = mutableMapOf<String, Any>()
        params.putX("custom_error_msg",msg)
        params.putX("priority",priority.value)
        params.putX("extras",extras)
        params.putX("exception_msg",exception_msg)
        // data is added twice: once as a pretty string under the key data, and once flattened with
        // each entry under its own key. An entry whose key matches a fixed key may therefore
        // replace the value put above.
        putIntoMap("data", data.toPrettyString(), params)
        data?.forEach { (key, value) ->
            params.putX(key, value)
        }
        EventReporter38.reportEvent("local_service_custom_error_monitor", params, null)
    }

    @ReportApi
    fun reportError(e: LSError, cause: Throwable?) {
        if (!PoiSampleGate.shouldSend("local_service_custom_error_monitor", e.toUniqueString(), null)) {
            return
        }
        if (cause != null) {
            ErrorReporter22.reportThrowable(cause)
        } else {
            ErrorReporter22.reportMessage(e.message())
        }
        val message = e.message()
        val exceptionMessage = cause?.message
        logEvent("custom_error", { "$message | $exceptionMessage" })
        // This path always records priority P2 with no extras or data, whatever the error's own
        // priority.
        reportCustomError(e.message(), LSError.Priority.P2,null, null,cause?.message)
    }
}
