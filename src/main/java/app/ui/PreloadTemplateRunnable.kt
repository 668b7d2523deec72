/*
 * Runs the same template preload as a Runnable and reports results through BaseTemplateCallback
 * instead of returning a value. It rewrites the container's schema URL with the memory-cache flag
 * and parses parameters from it. It then either fetches through the container's request group or
 * selects a resource service, and it returns as soon as the fetch has started. Channel data from
 * ChannelResolver overrides the Gecko fields on both paths. Failures inside the fetch setup are
 * passed to the listener as text rather than thrown.
 */
package app.ui

import com.bytedance.forest.Forest
import com.bytedance.forest.model.GeckoSource
import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.tasm.TemplateBundle
import com.tiktok.forestx.RequestParamsX

class PreloadTemplateRunnable(
    private val container: ServiceContainer,
    private val forest: Forest?,
    private val listener: BaseTemplateCallback?,
    private val redirectMode: Boolean,
    private val verifyMode: Boolean,
) : Runnable {

    /**
     * preloadTemplate catches everything inside its own try. Only errors from the URL rewriting
     * before that try reach this filter, where non-ignorable ones are rethrown.
     */
    override fun run() {
        TraceSection.begin("LynxTemplateTool@e279.preloadTemplate\$runnable\$1")
        try {
            preloadTemplate()
        } catch (th: Throwable) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th
            }
        }
        TraceSection.end("LynxTemplateTool@e279.preloadTemplate\$runnable\$1")
    }

    /**
     * Returns nothing. Results reach the listener only through the result handlers, or through
     * onProgress on failure.
     */
    fun preloadTemplate() {
        KitBootstrap.initLynxAsync()
        var schemaParsed = UriProtector.parse(container.schemaUrl)
        val cacheParams = schemaParsed.buildUpon()
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(schemaParsed, "enable_memory_cache") != "1") {
            cacheParams.appendQueryParameter("enable_memory_cache", "1")
        }
        var schemaUrl = cacheParams.build().toString()
        container.schemaUrl = schemaUrl
        val param = SchemaParamParser.parse(schemaUrl)
        container.resourcePreloadTriggered = true
        try {
            val requestGroup = container.resolveRequestGroup(forest = forest)
            if (requestGroup != null) {
                val requestParams_ = RequestParamsX(
                    ResourceScene.LYNX_TEMPLATE,
                    ByteArray::class.java
                ).apply {
                    if (ByteArrayFlags.disableRedirect) {
                        allowRedirectInternally = false
                    }
                    source = "LynxTemplateTool"
                    enableMemoryCache = true
                    groupId = container.containerId
                    if (redirectMode && ByteArrayFlags.useTemplateBundle) {
                        consumeType = TemplateBundle::class.java
                    }
                    // verifyMode exists only on the request-group path. It restricts the request
                    // to local resources.
                    if (verifyMode) {
                        onlyLocal = true
                    }
                    val geckoInfo = container.mainDocumentGeckoInfo
                    if (geckoInfo != null) {
                        accessKey = geckoInfo.accessKey
                        channel = geckoInfo.channel
                        bundle = geckoInfo.bundle
                        setGeckoSource(GeckoSource2.SPARK_MANIFEST)
                    }
                }
                ResourceServiceProvider.applyParamsX(requestParams_, param)
                val resolvedUrl = ResourceServiceProvider.resolveUrl(param, schemaUrl, true)
                // This runs after the container's Gecko info and after applyParamsX. A non-null
                // result therefore overwrites channel, bundle and accessKey set earlier. For
                // example, the container's channel is replaced by the one resolved from the URL.
                val channelRef = ChannelResolver.resolve(schemaUrl, null)
                if (channelRef != null) {
                    requestParams_.channel = channelRef.channel
                    requestParams_.bundle = channelRef.bundle
                    requestParams_.accessKey = channelRef.accessKey
                    requestParams_.setGeckoSource(GeckoSource2.SPARK_MANIFEST)
                }
                val resultHandler = ForestLoadResultHandler(listener, container)
                // The fetch is started and the method returns at once. ForestLoadResultHandler
                // later delivers the outcome to the listener.
                requestGroup.fetch(resolvedUrl, requestParams_, resultHandler)
                return
            }
            val resourceService = ResourceServiceProvider.resolveService(container, false)
            val resourceService2: IResourceServiceX
            if (resourceService != null) {
                // This selection matches the suspend variant: keep the service unless it is a
                // ForestProvider around a different Forest. If the service is a
                // ResourceGroupHolder and a Forest was given, its group's Forest is reassigned.
                resourceService2 = if (resourceService !is ForestProvider || forest == null || (resourceService as ForestProvider).forest === forest) {
                    if (resourceService !is ResourceGroupHolder || forest == null) {
                        resourceService
                    } else {
                        resourceService.group.forest = forest
                        resourceService
                    }
                } else {
                    ForestProvider(forest)
                }
            } else {
                // With no service and no Forest, the listener receives a message and nothing is
                // fetched.
                if (forest == null) {
                    listener?.onProgress("ResourceLoader Not Found!")
                    return
                }
                resourceService2 = ForestProvider(forest)
            }
            val requestParams = RequestParams(ResourceScene.LYNX_TEMPLATE).apply {
                loadToMemory = true
                // In redirect mode the memory cache is disabled here, while the request-group path
                // always enables it.
                enableMemoryCache = !redirectMode
                needLocalFile = false
                if (ByteArrayFlags.disableRedirect) {
                    allowRedirectInternally = false
                }
                // TemplateBundle is requested only when the chosen service is a
                // ResourceGroupHolder.
                if (redirectMode && ByteArrayFlags.useTemplateBundle && resourceService2 is ResourceGroupHolder) {
                    consumeType = TemplateBundle::class.java
                    dataSupplier = ByteArrayFlags.dataSupplier
                }
                source = "Lynx_Template_Preload"
                val cp = customParams
                cp.put("rl_container_uuid", container.containerId)
                cp.put("hybrid_channel", "Lynx_Template_Preload")
                allowIOOnMainThread = true
            }
            ResourceServiceProvider.applyParams(requestParams, param)
            var resolvedUrl = ResourceServiceProvider.resolveUrl(param, schemaUrl, true)
            // On this path the container's mainDocumentGeckoInfo is not read. ChannelResolver is
            // the only source of the Gecko fields.
            val channelRef2 = ChannelResolver.resolve(schemaUrl, null)
            if (channelRef2 != null) {
                requestParams.channel = channelRef2.channel
                requestParams.bundle = channelRef2.bundle
                requestParams.accessKey = channelRef2.accessKey
                requestParams.geckoSource = GeckoSource.SPARK_MANIFEST
            }
            // When resolution changed the URL, the original schema URL travels with the request as
            // "resource_url".
            if (resolvedUrl != schemaUrl) {
                requestParams.customParams.put("resource_url", schemaUrl)
            }
            resourceService2.fetchResourceAsyncIfNeed(resolvedUrl, requestParams, ResourceLoadResultHandler(resourceService2, listener, container))
            return
        } catch (th: Throwable) {
            // Any failure here, including during service lookup, reaches the listener only as its
            // toString text. It is not rethrown.
            listener?.onProgress(th.toString())
            return
        }
    }
}
