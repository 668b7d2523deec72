/*
 * Awaits the template loader's request for the hybrid context and returns it unchanged. In
 * between, if a bundle came back, it warms a code cache for that bundle. It uses the code cache
 * manager when that flag is on and a ResourceResponse3 service exists. Otherwise it calls the
 * bundle with a key built from the context and the parsed URL.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.mt.protector.impl.UriProtector

// preCodeCache$2 — coroutine body of preCodeCache
suspend fun PreCodeCacheCoroutine(hybridContext: HybridContext, forest: Forest): TemplateRequest2 {
    TraceLogger.begin("DeferredLynxTemplateTool@5017.preCodeCache\$2")
    val result = TemplateLoader.loadTemplateDeferred(hybridContext, forest).await()
    val config = HybridSchemaParser.parse(hybridContext.rawInput)
    val urlString = if (config.url.isNullOrEmpty()) config.surl else config.url
    val uri = UriProtector.parse(urlString)
    val bundle = result.bundle
    try {
        if (bundle != null) {
            val resource = hybridContext.getService(ResourceResponse3::class.java)
            if (ByteArrayFlags.useCodeCache && resource != null) {
                CodeCacheManager.prefetchResource(
                    null, "DeferredLynxTemplateTool",
                    resource.resourceKey, resource.resourceType, bundle
                )
            } else {
                bundle.LJFF(CacheKeyGenerator.generateKey(hybridContext, uri.toString()), null)
            }
        }
    } catch (error: Throwable) {
        error.message
    }
    TraceLogger.end("DeferredLynxTemplateTool@5017.preCodeCache\$2")
    return result
}
