/*
 * Starts network preconnects for an ad's landing-page URLs, then hands a preconnect HTML page to a
 * coroutine on the main dispatcher. URLs come from collectPreconnectUrls. For each non-empty URL,
 * a separate coroutine is launched on a new IO scope, and the function does not wait for them. The
 * page step runs only if the scene checks pass. Every return path closes the same trace section it
 * opened, so begin and end stay paired.
 */
package app.ui

import android.webkit.WebView
import com.ss.android.ugc.aweme.ad.experiment.AdLandPageResourceOptimizeExperiment
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.web.realtimeres.CommerceLandPageRealtimeResourceModule

/**
 * Preconnects the first-hop landing page URLs on the IO dispatcher, then loads the preconnect page
 * on the main dispatcher. For the "prewarm_webview" scene this only happens while a prewarmed web view exists.
 */
suspend fun CommerceLandPageRealtimeResourceModule.preconnectLandPage(
    aweme: AwemeRawAd,
    bridge: AdBridgeService,
    traceScene: String
) {
    TraceLogger.begin("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect\$2")
    System.currentTimeMillis()
    val urls = collectPreconnectUrls(aweme, bridge)
    // With no URLs, nothing is launched and no page is built.
    if (urls.isEmpty()) {
        TraceLogger.end("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect\$2")
        return
    }
    for (url in urls) {
        // Null and empty entries are skipped here, but the full list, including them, still goes
        // to buildHtml below.
        if (url.isNullOrEmpty()) continue
        CoroutineLauncher.launch(
            CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher),
            block = UrlPreconnectTask(url, null)
        )
    }
    if (traceScene == "prewarm_webview") {
        val experiment = AdLandPageResourceOptimizeExperiment.currentModel()
        // When either experiment flag is on, the function returns after the preconnects have
        // started. No preconnect page is loaded in that case.
        if (experiment.enableNewWebviewOnLaunch || experiment.usePrewarmSingletonWebView) {
            TraceLogger.end("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect\$2")
            return
        }
        val component = PrewarmWebViewStore.resolveContext(aweme, aweme.webUrl)
        val prewarmView = component?.kitView?.view
        // A prewarmed view that is not a WebView counts as absent, the same as a missing
        // component.
        val adWebView = if (prewarmView is WebView) prewarmView else null
        StringBuilderPool.release(StringBuilderPool.obtain().append("prewarm webview is null ").append(adWebView == null))
        if (adWebView == null) {
            TraceLogger.end("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect\$2")
            return
        }
    }
    // If buildHtml returns null, a minimal empty HTML document is used, so the main-thread step
    // always receives a page.
    val html = PreconnectHtmlBuilder.buildHtml(urls) ?: """<!DOCTYPE html>
            <html lang="en-US">
                <head>
                    <title></title></head>
            </html>"""
    // The trace end below runs only after this call returns.
    CoroutineLauncher.withContext(MainDispatcherHolder.mainDispatcher, FirstHoopPreconnectCoroutine(this, html, aweme, traceScene, null))
    TraceLogger.end("CommerceLandPageRealtimeResourceModule@7cec.doFirstHoopPreconnect\$2")
}
