/*
 * Inside a trace span, reports the WebView to the service five times, one second apart; a null
 * view only waits.
 */
package app.ui

import android.webkit.WebView

class PageCommitVisibleCoroutine(private val view: WebView?, private val service: JsonDataSource) {
    suspend fun run() {
        TraceLogger.begin("SearchLynxWebViewService@274c.initWebView\$1\$1\$invoke\$1\$onPageCommitVisible\$2")
        // Each report follows its delay, so the first comes one second after start, not at once.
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
        TraceLogger.end("SearchLynxWebViewService@274c.initWebView\$1\$1\$invoke\$1\$onPageCommitVisible\$2")
    }
}
