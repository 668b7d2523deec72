/*
 * Records the pre-decode bundle as the template source and suspends until the decode request
 * finishes. If the request yields a bundle plus a config or a fetch request, these are wrapped in
 * a cache entry. The entry is published through entryRef, and the template is prepared with it.
 */
package app.ui

import kotlinx.coroutines.Deferred
import lite.LiteLynxKitView

// renderLynxPage$2 — coroutine body of renderLynxPage
suspend fun RenderLynxPageCoroutine(
    kitView: LiteLynxKitView,
    deferred: Deferred<TemplateRequest2>, 
    entryRef: ValueBox<TemplateCacheEntry?>, 
    HybridBundleParams: HybridBundleParams?, 
    fetchRef: ResourceResponse2?, 
    timings: LoadTimings?, 
    shouldCache: Boolean, 
    templateName: String, 
    startMs: Long
) {
    TraceLogger.begin("LiteLynxKitView@73dd.renderLynxPage\$2")
    kitView.setTemplateFrom(LifecycleEvent4.TEMPLATE_BUNDLE_PRE_DECODE)
    Logger.i("decodeTemplateDeferred is waiting", tag = "LiteLynxView")
    val request = deferred.await()
    Logger.i("decodeTemplateDeferred load finish", tag = "LiteLynxView")
    val bundle = request.bundle
    // With no bundle, or with neither a config nor a fetch request, nothing is prepared and
    // entryRef keeps its earlier value.
    if (bundle != null && (request.config != null || request.fetchRequest != null)) {
        val entry = TemplateCacheEntry(bundle, request.config, request.fetchRequest, null)
        entryRef.element = entry
        kitView.prepareTemplate(
            null, HybridBundleParams, fetchRef, timings,
            shouldCache, templateName, startMs, entry
        )
    }
    TraceLogger.end("LiteLynxKitView@73dd.renderLynxPage\$2")
}
