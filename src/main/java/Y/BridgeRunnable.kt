/*
 * Runs one of seven deferred jobs picked by taskIndex, with t as the target object and s1 and s2
 * as its string arguments. Cases 0 and 1 turn a string into JSON and pass it to a session reached
 * through a WebViewMonitorJsBridge. Cases 2 to 5 forward a tag and message to MonitorLog's
 * delegate at d, i, w or e level. Case 6 stores graphic info on UploadManager and uploads it, with
 * t as the Context. Each case sits between TraceLogger begin and end calls, and any other index
 * does nothing.
 */
package Y

import android.content.Context
import X.EventSession
import X.ExceptionFilter
import X.ExceptionReporter4
import X.JsonMerger5
import X.MonitorLog
import X.TraceLogger
import X.UploadManager
import X.ViewUtils5
import com.bytedance.android.monitorV2.webview.WebViewMonitorJsBridge
import org.json.JSONException

/**
 * The runtime type that t must have depends on taskIndex; a mismatched t fails its cast inside the
 * try block and is handled like any other failure of that case.
 */
class BridgeRunnable(
    var t: Any,
    var s1: String,
    var s2: String,
    val taskIndex: Int
) : Runnable {

    override fun run() {
        when (taskIndex) {
            0 -> {
                TraceLogger.begin("WebViewMonitorJsBridge@6e17.cover\$1")

                try {
                    val webViewViewSession = (t as WebViewMonitorJsBridge).webViewViewSession
                    val jsonObject = JsonMerger5.toJsonObject(s1)
                    // Only the "perf" type updates the event session; for any other s2, s1 is
                    // still parsed and then dropped.
                    if (s2 == "perf") {
                        val eventSession = webViewViewSession.eventSession as EventSession?
                        eventSession?.updatePerf(jsonObject)
                    }
                } catch (e: Throwable) {
                    // Failures are reported rather than rethrown, so only a failure of the
                    // reporter itself reaches the ignorable check.
                    try {
                        ExceptionReporter4.report(e)
                    } catch (inner: Throwable) {
                        if (!ExceptionFilter.isIgnorable(inner)) throw inner
                    }
                }

                TraceLogger.end("WebViewMonitorJsBridge@6e17.cover\$1")
            }

            1 -> {
                TraceLogger.begin("WebViewMonitorJsBridge@6e17.reportDirectly\$1")

                try {
                    val eventSession = (t as WebViewMonitorJsBridge).navigationManager
                    // When navigationManager is null nothing is reported. Here s1 goes through as
                    // is and only s2 is parsed as JSON.
                    eventSession?.reportDirectly(s1, JsonMerger5.toJsonObject(s2))
                } catch (e: Throwable) {
                    try {
                        ExceptionReporter4.report(e)
                    } catch (inner: Throwable) {
                        if (!ExceptionFilter.isIgnorable(inner)) throw inner
                    }
                }

                TraceLogger.end("WebViewMonitorJsBridge@6e17.reportDirectly\$1")
            }

            2 -> {
                TraceLogger.begin("MonitorLogAsyncImpl@2dda.d\$1")

                try {
                    (t as MonitorLog).delegate.d(s1, s2)
                } catch (e: Throwable) {
                    // With no reporter in these cases, a failure that is not ignorable leaves run,
                    // and the TraceLogger.end call after it is not reached.
                    if (!ExceptionFilter.isIgnorable(e)) throw e
                }

                TraceLogger.end("MonitorLogAsyncImpl@2dda.d\$1")
            }

            3 -> {
                TraceLogger.begin("MonitorLogAsyncImpl@2dda.i\$1")

                try {
                    (t as MonitorLog).delegate.i(s1, s2)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e
                }

                TraceLogger.end("MonitorLogAsyncImpl@2dda.i\$1")
            }

            4 -> {
                TraceLogger.begin("MonitorLogAsyncImpl@2dda.w\$1")

                try {
                    (t as MonitorLog).delegate.w(s1, s2)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e
                }

                TraceLogger.end("MonitorLogAsyncImpl@2dda.w\$1")
            }

            5 -> {
                TraceLogger.begin("MonitorLogAsyncImpl@2dda.e\$1")

                try {
                    (t as MonitorLog).delegate.e(s1, s2)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e
                }

                TraceLogger.end("MonitorLogAsyncImpl@2dda.e\$1")
            }

            6 -> {
                TraceLogger.begin("UploadManager@6676.uploadGraphicInfoAsync\$1")

                try {
                    try {
                        // Key and raw data are stored before parsing, so they stay set even when
                        // parseGraphicInfo throws.
                        UploadManager.graphicInfoKey = s1
                        UploadManager.graphicInfoData = s2
                        val list = UploadManager.parseGraphicInfo(s2)
                        UploadManager.uploadGraphicInfo(t as Context, s1, list)
                    } catch (e: JSONException) {
                        // JSON errors are logged and swallowed here; any other throwable falls to
                        // the outer filter.
                        ViewUtils5.logException(e)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e
                }

                TraceLogger.end("UploadManager@6676.uploadGraphicInfoAsync\$1")
            }

            else -> {
                // no-op
            }
        }
    }

    override fun toString(): String {
        // For example, taskIndex 3 gives "3_" followed by the default Object string, so the chosen
        // case shows up in the runnable's text form.
        return "${taskIndex}_${super.toString()}"
    }
}
