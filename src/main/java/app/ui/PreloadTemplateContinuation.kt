/*
 * Preloads a Lynx template for a container and suspends until a result handler resumes the
 * coroutine with the loaded value. It first forces "enable_memory_cache=1" onto the container's
 * schema URL, writes the URL back to the container and parses request parameters from it. It then
 * takes one of two paths: the container's request group with RequestParamsX, or a resource service
 * chosen from the container and the given Forest with RequestParams. When no loader can be found,
 * or anything throws, it returns a new TemplateRequest2 instead. Every return path closes the
 * trace section opened at the start.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.GeckoSource
import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.tasm.TemplateBundle
import com.tiktok.forestx.RequestParamsX
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun preloadTemplate(
    container: ServiceContainer,
    forest: Forest?,
    redirectMode: Boolean,
): Any? {
    // The matching TraceSection.end is called separately before each of the three returns below.
    TraceSection.begin("DeferredLynxTemplateTool@5017.preloadTemplate\$2")
    var returnValue: Any?
    val t = System.currentTimeMillis()
    SparkContainerRegistry.register(container)
    KitBootstrap.initLynxAsync()
    var schemaParsed = UriProtector.parse(container.schemaUrl)
    val schemaUrl = schemaParsed.buildUpon()
    // Appends "enable_memory_cache=1" when the parameter is missing or holds any value other than
    // "1". A URL that already carries "1" is left unchanged.
    if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(schemaParsed, "enable_memory_cache") != "1") {
        schemaUrl.appendQueryParameter("enable_memory_cache", "1")
    }
    var schemaUrlResult = schemaUrl.build().toString()
    // The rewritten URL replaces the container's schemaUrl, and the parameters are parsed from
    // that same string, so the cache flag is part of both.
    container.schemaUrl = schemaUrlResult
    val param = SchemaParamParser.parse(schemaUrlResult)
    container.resourcePreloadTriggered = true
    try {
        // When a request group is found, the service-based branch below is not used at all.
        val requestGroup = container.resolveRequestGroup(forest = forest)
        if (requestGroup != null) {
            val requestParams_ = RequestParamsX(
                ResourceScene.LYNX_TEMPLATE,
                ByteArray::class.java
            ).apply {
                if (ByteArrayFlags.disableRedirect) {
                    allowRedirectInternally = false
                }
                groupId = container.containerId
                enableMemoryCache = true
                source = "DeferredLynxTemplateTool"
                // Without both conditions, the consume type stays ByteArray, as passed to the
                // constructor.
                if (redirectMode && ByteArrayFlags.useTemplateBundle) {
                    consumeType = TemplateBundle::class.java
                }
                // Gecko fields from the container's main document are set here, before
                // applyParamsX receives the object.
                val geckoInfo = container.mainDocumentGeckoInfo
                if (geckoInfo != null) {
                    accessKey = geckoInfo.accessKey
                    channel = geckoInfo.channel
                    bundle = geckoInfo.bundle
                    setGeckoSource(GeckoSource2.SPARK_MANIFEST)
                }
            }
            ResourceServiceProvider.applyParamsX(requestParams_, param)
            val resolvedUrl = ResourceServiceProvider.resolveUrl(param, schemaUrlResult, true)
            // The value TemplateLoadResultHandler resumes cont with becomes this function's
            // result.
            returnValue = suspendCancellableCoroutine { cont ->
                val resultHandler = TemplateLoadResultHandler(t, cont, container)
                requestGroup.fetch(resolvedUrl, requestParams_, resultHandler)
            }
        } else {
            val resourceService = ResourceServiceProvider.resolveService(container, false)
            val resourceService2: IResourceServiceX
            if (resourceService != null) {
                // The existing service is kept when it is not a ForestProvider, when no Forest was
                // given, or when it wraps this exact Forest instance (compared by identity). A
                // ForestProvider wrapping a different Forest is replaced by a new ForestProvider
                // around the given one.
                resourceService2 = if (resourceService !is ForestProvider || forest == null || (resourceService as ForestProvider).forest === forest) {
                    if (resourceService !is ResourceGroupHolder || forest == null) {
                        resourceService
                    } else {
                        val withInfo = resourceService as ResourceGroupHolder
                        // This reassigns the Forest on the group owned by the resolved service,
                        // not on a copy.
                        withInfo.group.forest = forest
                        resourceService
                    }
                } else {
                    ForestProvider(forest)
                }
            } else {
                // With neither a service nor a Forest, no fetch is made and an empty
                // TemplateRequest2 is returned.
                resourceService2 = if (forest == null) {
                    container.schemaUrl
                    var inner = TemplateRequest2()
                    TraceSection.end("DeferredLynxTemplateTool@5017.preloadTemplate\$2")
                    return inner
                } else {
                    ForestProvider(forest)
                }
            }
            val requestParams = RequestParams(ResourceScene.LYNX_TEMPLATE).apply {
                loadToMemory = true
                // On this branch, redirect mode turns the memory cache off. The request-group
                // branch always sets it to true.
                enableMemoryCache = !redirectMode
                needLocalFile = false
                if (ByteArrayFlags.disableRedirect) {
                    allowRedirectInternally = false
                }
                if (redirectMode && ByteArrayFlags.useTemplateBundle && resourceService2 is ResourceGroupHolder) {
                    consumeType = TemplateBundle::class.java
                    dataSupplier = ByteArrayFlags.dataSupplier
                }
                val cp = customParams
                cp.put("rl_container_uuid", container.containerId)
                cp.put("hybrid_channel", "Lynx_Template_Preload")
                allowIOOnMainThread = true
                val geckoInfo = container.mainDocumentGeckoInfo
                if (geckoInfo != null) {
                    accessKey = geckoInfo.accessKey
                    channel = geckoInfo.channel
                    bundle = geckoInfo.bundle
                    geckoSource = GeckoSource.SPARK_MANIFEST
                }
            }
            ResourceServiceProvider.applyParams(requestParams, param)
            val resolvedUrl = ResourceServiceProvider.resolveUrl(param, schemaUrlResult, true)
            // Example: if resolveUrl maps the schema URL to a CDN URL, the fetch uses the CDN URL
            // and the original schema URL is kept under "resource_url".
            if (resolvedUrl != schemaUrlResult) {
                requestParams.customParams.put("resource_url", schemaUrlResult)
            }
            returnValue = suspendCancellableCoroutine { cont ->
                resourceService2.fetchResourceAsyncIfNeed(resolvedUrl, requestParams, ResourceFetchResultHandler(t, resourceService2, cont, container, resolvedUrl))
            }
        }
    } catch (th: Throwable) {
        // This catch takes every Throwable, including a CancellationException from the suspension
        // above. A cancelled wait therefore also ends in this log line and an empty
        // TemplateRequest2.
        KitLogger.log("load template failed: $th", tag = "DeferredLynxTemplateTool")
        container.schemaUrl
        th.toString()
        var inner = TemplateRequest2()
        TraceSection.end("DeferredLynxTemplateTool@5017.preloadTemplate\$2")
        return inner
    }
    TraceSection.end("DeferredLynxTemplateTool@5017.preloadTemplate\$2")
    return returnValue
}
