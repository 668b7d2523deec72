/*
 * Suspends until TemplateLoader2 loads the template for this context, passing null, between trace
 * markers.
 */
package app.ui

import X.HybridContext
import X.TemplateLoader2
import X.TraceLogger

suspend fun HybridContext.preloadGeckoFile() {
    TraceLogger.begin("SearchJediMixFeedAdapter@86a9.preloadGeckoFile$2$1")
    TemplateLoader2.loadTemplate(this, null).await()
    TraceLogger.end("SearchJediMixFeedAdapter@86a9.preloadGeckoFile$2$1")
}
