/*
 * Suspends until the deferred template request resolves and logs how long that wait took. It then
 * copies the request's bytes, buffer and bundle into the view's template context and registers its
 * config as a ResourceResponse2 service. Finally it starts loading and rendering with the boxed
 * fetch response and bundle.
 */
package app.ui

import com.zenlafen.tasm.TemplateBundle
import kotlinx.coroutines.Deferred
import lite.LiteLynxKitView

// loadInnerWithBizCache$2 — coroutine body of loadInnerWithBizCache
suspend fun LoadInnerWithBizCacheCoroutine(
    renderStartMs: Long,
    params: HybridBundleParams,
    kitView: LiteLynxKitView,
    timings: LoadTimings,
    fetchRef: ValueBox<ResourceResponse2>,
    shouldCache: Boolean,
    templateName: String,
    bundleRef: ValueBox<TemplateBundle>,
    deferred: Deferred<TemplateRequest2>
) {
    TraceLogger.begin("LiteLynxKitView@73dd.loadInnerWithBizCache\$2")
    val startTime = System.currentTimeMillis()
    val request = deferred.await()
    Logger.i("loadTemplateDeferred finished, wait for ${System.currentTimeMillis() - startTime} ms", tag = "LiteLynxView")
    // Each of these three setters is skipped when templateContext is null, but rendering still
    // goes ahead.
    kitView.templateContext?.setBundleBytes(request.bytes)
    kitView.templateContext?.setBundleBuffer(request.buffer)
    kitView.templateContext?.setBundle(request.bundle)
    kitView.getHybridContext().putService(ResourceResponse2::class.java, request.config)
    kitView.loadTemplateAndRender(params, timings, fetchRef.element, templateName, renderStartMs, bundleRef.element)
    TraceLogger.end("LiteLynxKitView@73dd.loadInnerWithBizCache\$2")
}
