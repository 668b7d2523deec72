/*
 * Records enter-room errors: code and message go into the caller's parameter map, which is sent to
 * an event tracker and two monitors under a type-and-code key, and a report built from it is
 * submitted on an IO coroutine.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object EnterRoomErrorReporter {
    /**
     * 追加错误信息到参数中
     */
    fun putErrorFields(
        errorCode: Int?,
        errorMsg: String?,
        params: MutableMap<String, Any>?
    ) {
        // Null params or null values add nothing; existing keys are overwritten, so repeated calls
        // leave the same two entries.
        errorMsg?.let { params?.put("error_message", it) }
        errorCode?.let { params?.put("error_code", it) }
    }

    /**
     * 记录错误日志，并在后台协程中上报
     */
    fun reportError(
        type: String,
        errorContext: IErrorReportContext,
        errorCode: Int?,
        errorMsg: String?,
        params: MutableMap<String, Any>? = null
    ) {
        logErrorEvent(errorCode, type, errorMsg, params)
        putErrorFields(errorCode, errorMsg, params)

        // Runs on GlobalScope, so submission outlives any caller scope and sees params with the
        // error fields already added.
        GlobalScope.launch(Dispatchers.IO) {
            val errorReport = EnterRoomErrorReport.build(errorContext, errorCode, params)
            errorReport.submit()
        }
    }

    /**
     * 上报详细的错误日志
     */
    fun logErrorEvent(
        errorCode: Int?,
        type: String,
        errorMsg: String?,
        params: MutableMap<String, Any>? = null
    ) {
        putErrorFields(errorCode, errorMsg, params)
        EventTracker.track(type) { params }
        // For type "enter_room" and code 404 this gives "enter_room_404"; a null code gives
        // "enter_room_null".
        val monitorServiceType = "${type}_$errorCode"
        putErrorFields(errorCode, errorMsg, params)
        val monitorParams = params?.mapValues { it.value.toString() }
        ErrorReporter19.report(monitorServiceType, monitorParams)
        params?.let {
            val jsonMap = JSONObject(it.toMutableMap())
            MonitorSender.reportEvent(monitorServiceType, jsonMap, jsonMap, jsonMap)
        }
    }
}
