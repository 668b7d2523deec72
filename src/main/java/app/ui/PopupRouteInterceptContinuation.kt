/*
 * Takes an intercepted route intent and builds a report name from its URL with the query removed,
 * keeping only the url parameter for webview routes or the channel parameter for lynxview routes.
 * Only when the popup monitor service asks for an extra check does it mark the monitor as in the
 * feed and report that name as a smart-router popup. The begin and end trace calls wrap the whole
 * body, so every path reaches the end call.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.RouteIntent
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

/**
 * Reports an intercepted smart-router route to the popup monitor.
 * Webview and lynxview routes keep their "url" or "channel" query parameter.
 */
fun reportSmartRouterIntercept(intent: RouteIntent?, monitor: PopupMonitor) {
    TraceLogger.begin("PopupMonitorServiceImpl\$PopupMonitorSmartRouterInterceptor@d8da.onInterceptRoute\$1")
    if (intent != null) {
        val url = intent.url
        if (url != null) {
            val baseUrl = url.substringBefore("?")
            val reportUrl = when (baseUrl) {
                "aweme://webview/" -> "$baseUrl?url=${intent.uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "url") }?.substringBefore("?")}"
                "aweme://lynxview/" -> "$baseUrl?channel=${intent.uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "channel") }}"
                else -> baseUrl
            }

            // Without the extra check, nothing is reported and the monitor is left unchanged.
            if (PopupMonitorServiceImpl.needsExtraCheck()) {
                monitor.isInFyp = 1
                PopupReporter.report(
                    businessName = reportUrl,
                    source = PopupMonitorSource.SMART_ROUTER,
                    monitor = monitor,
                    pageType = "",
                    allowDuplicate = 1,
                    bizData = ""
                )
            }
        }
    }
    TraceLogger.end("PopupMonitorServiceImpl\$PopupMonitorSmartRouterInterceptor@d8da.onInterceptRoute\$1")
}
