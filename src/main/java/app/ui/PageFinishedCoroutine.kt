/*
 * Within its own trace span, reports the WebView five times at one-second gaps; a null view just
 * waits out the delays.
 */
package app.ui

import android.webkit.WebView

class PageFinishedCoroutine(private val view: WebView?, private val service: JsonDataSource) {
    suspend fun run() {
        TraceLogger.begin("SearchLynxWebViewService@274c.initWebView\$1\$1\$invoke\$1\$onPageFinished\$2")
        // No report happens immediately, since each one waits a second first.
        DelayHelper.delay(1000)
        view?.let { service.reportWebView(it) }
        DelayHelper.delay(1000)
        view?.let { service.reportWebView(it) }
        DelayHelper.delay(1000)
        view?.let { service.reportWebView(it) }
        DelayHelper.delay(1000)
        view?.let { service.reportWebView(it) }
        DelayHelper.delay(1000)
        view?.let { service.reportWebView(it) }
        TraceLogger.end("SearchLynxWebViewService@274c.initWebView\$1\$1\$invoke\$1\$onPageFinished\$2")
    }
}
