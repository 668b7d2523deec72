/*
 * Reports a failed network request made through a JS bridge. taskType chooses one of four targets.
 * Types 0, 1 and 3 build the same six-key map and pass it to a logDepend's reportJSBFetchError;
 * they differ only in where that logDepend and the context come from. Type 2 sends the same fields
 * to a Lynx or WebView monitor, depending on the view found. Every handler body sits inside
 * runCatching, so failed casts and errors from the reporters are caught and discarded. The
 * ExceptionFilter wrapper therefore sees no exceptions from the handlers. Field meanings shift
 * with taskType: in type 2, statusCode holds a NetworkRequestMethod, method holds the view-kind
 * tag, and bridge holds the numeric status code.
 */
package Y

import X.BaseHostDependencies
import X.BaseRequestBridge
import X.ExceptionFilter
import X.HostDependencies
import X.LynxFetchErrorInfo
import X.NetworkRequestMethod
import X.TraceLogger
import X.WebFetchErrorInfo
import X.XRequestBridge
import X.XRequestForThirdMethodIDL
import android.webkit.WebView
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.zenlafen.tasm.LynxView

/**
 * The types held in statusCode and bridge depend on taskType. Each handler casts them to what it
 * expects, and a mismatch ends that handler silently.
 */
open class ARunnableS0S4201000_16(
    @JvmField val method: String,
    @JvmField val statusCode: Any?,
    @JvmField val url: String,
    @JvmField val requestErrorCode: Int,
    @JvmField val requestErrorMsg: String,
    @JvmField val platform: String,
    @JvmField val bridge: Any?,
    @JvmField val taskType: Int,
) : Runnable {
    companion object {
        @JvmStatic
        fun runAbsFetchError(runnable: ARunnableS0S4201000_16) {
            // The TraceLogger begin and end calls still bracket each report, even though the catch
            // below is not reached by report exceptions.
            TraceLogger.begin("AbsXRequestMethod@5595.reportAbsJSBFetchError\$1")
            try {
                runnable.reportAbsFetchError()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("AbsXRequestMethod@5595.reportAbsJSBFetchError\$1")
        }

        @JvmStatic
        fun runFetchError(runnable: ARunnableS0S4201000_16) {
            TraceLogger.begin("XRequestMethod@868e.reportJSBFetchError\$1")
            try {
                runnable.reportFetchError()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("XRequestMethod@868e.reportJSBFetchError\$1")
        }

        @JvmStatic
        fun runWebOrLynxFetchError(runnable: ARunnableS0S4201000_16) {
            TraceLogger.begin("XRequestForThirdMethodIDL@e66c.reportJSBFetchError\$1")
            try {
                runnable.reportWebOrLynxFetchError()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("XRequestForThirdMethodIDL@e66c.reportJSBFetchError\$1")
        }

        @JvmStatic
        fun runThirdFetchError(runnable: ARunnableS0S4201000_16) {
            TraceLogger.begin("XRequestMethod@3484.reportJSBFetchError\$1")
            try {
                runnable.reportThirdFetchError()
            } catch (exception: Throwable) {
                if (!ExceptionFilter.isIgnorable(exception)) {
                    throw exception
                }
            }
            TraceLogger.end("XRequestMethod@3484.reportJSBFetchError\$1")
        }
    }

    fun reportAbsFetchError() {
        // The runCatching result is discarded, so a failure leaves no trace apart from the missing
        // report.
        runCatching {
            // A null statusCode is sent as -1 and an Int is sent as-is (404 stays 404). Any other
            // type fails the cast, so nothing is reported.
            val params =
                mutableMapOf(
                    "method" to method,
                    "url" to url,
                    "statusCode" to (statusCode as Int? ?: -1),
                    "requestErrorCode" to requestErrorCode,
                    "requestErrorMsg" to requestErrorMsg,
                    "platform" to platform,
                )
            // Falls back to the global dependencies when the bridge has no log dependency of its own.
            ((bridge as BaseRequestBridge).getDependency(BaseHostDependencies::class.java)?.logDepend ?: BaseHostDependencies.instance?.logDepend)?.reportJSBFetchError(bridge.context, params)
        }
    }

    /**
     * Unlike reportAbsFetchError there is no fallback here. If the XRequestBridge's logDepend is
     * null, nothing is reported.
     */
    fun reportFetchError() {
        runCatching {
            // This map has the same keys and defaults as in reportAbsFetchError, so all three
            // map-based paths send matching payloads.
            val params =
                mutableMapOf(
                    "method" to method,
                    "url" to url,
                    "statusCode" to (statusCode as Int? ?: -1),
                    "requestErrorCode" to requestErrorCode,
                    "requestErrorMsg" to requestErrorMsg,
                    "platform" to platform,
                )
            (bridge as XRequestBridge).logDepend?.reportJSBFetchError(bridge.context, params)
        }
    }

    /**
     * Here statusCode must be a NetworkRequestMethod whose IBridgeSdkContext supplies the view. A
     * null context or view leads to no report.
     */
    fun reportWebOrLynxFetchError() {
        runCatching {
            val view = (statusCode as NetworkRequestMethod).IBridgeSdkContext?.getView()
            // Only the exact string "LYNX" selects the Lynx branch; every other value, including
            // an empty one, goes to the WebView branch. A view of the wrong kind for its branch is
            // skipped by the safe cast.
            if (method == "LYNX") {
                (view as? LynxView)?.let { lynxView ->
                    runCatching {
                        // The inner runCatching keeps a monitor failure from reaching the outer
                        // one. The outcome is the same either way, since both discard it.
                        LynxViewMonitor.INSTANCE.reportJsbFetchError(
                            lynxView,
                            LynxFetchErrorInfo().apply {
                                this.url = this@ARunnableS0S4201000_16.url
                                this.requestErrorCode = this@ARunnableS0S4201000_16.requestErrorCode
                                this.requestErrorMsg = this@ARunnableS0S4201000_16.requestErrorMsg
                                this.platform = this@ARunnableS0S4201000_16.platform
                                // In this path the status code comes from bridge. Null becomes 0
                                // here, while the map-based paths use -1.
                                this.statusCode = bridge as Int? ?: 0
                            },
                        )
                    }
                }
            } else {
                (view as? WebView)?.let { webView ->
                    runCatching {
                        // Same fields as the Lynx branch, sent through the WebViewMonitorHelper
                        // singleton.
                        WebViewMonitorHelper.getInstance().handleFetchError(
                            webView,
                            WebFetchErrorInfo().apply {
                                this.url = this@ARunnableS0S4201000_16.url
                                this.requestErrorCode = this@ARunnableS0S4201000_16.requestErrorCode
                                this.requestErrorMsg = this@ARunnableS0S4201000_16.requestErrorMsg
                                this.platform = this@ARunnableS0S4201000_16.platform
                                this.statusCode = bridge as Int? ?: 0
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the global HostDependencies is consulted, with no per-bridge lookup. If the instance or
     * its logDepend is null, nothing is sent.
     */
    fun reportThirdFetchError() {
        runCatching {
            val params =
                mutableMapOf(
                    "method" to method,
                    "url" to url,
                    "statusCode" to (statusCode as Int? ?: -1),
                    "requestErrorCode" to requestErrorCode,
                    "requestErrorMsg" to requestErrorMsg,
                    "platform" to platform,
                )
            // bridge must be an XRequestForThirdMethodIDL, and its IBridgeSdkContext is passed
            // where the other paths pass bridge.context.
            HostDependencies.instance?.logDepend?.reportJSBFetchError((bridge as XRequestForThirdMethodIDL).IBridgeSdkContext, params)
        }
    }

    /**
     * Values 0 to 3 map to the four handlers in declaration order; anything else returns without
     * reporting.
     */
    final override fun run() {
        when (taskType) {
            0 -> runAbsFetchError(this)
            1 -> runFetchError(this)
            2 -> runWebOrLynxFetchError(this)
            3 -> runThirdFetchError(this)
            else -> return
        }
    }

    /**
     * The taskType prefix shows which of the four reports this instance sends.
     */
    override fun toString(): String = "${taskType}_${super.toString()}"
}
