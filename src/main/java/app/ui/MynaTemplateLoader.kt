/*
 * Serves templates for one biz and template id, trying the cheapest source first. load goes
 * through an optional debug loader; when there is none, or it returns an invalid template,
 * loadInternal resolves the name. It tries, in order, a pre-created container from the stats
 * reporter, the in-memory maps, a synchronous CDN fetch, and finally an asynchronous load that
 * merges concurrent requests for the same name. Results are kept in loadedTemplates unless debug
 * settings skip caching. release detaches pending callbacks and removes this loader from the
 * shared template cache.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.ConcurrentHashMap

internal class MynaTemplateLoader(
    private val templateId: String,
    private val biz: String,
    private val resourceLoader: ResourceLoader,
    override val pool: TemplateCacheHolder,
    preloadUtil: MynaPreloadUtil
): MynaConfigHolder {

    var useDefault: Boolean = false

    var closed: Boolean = false

    /**
     * Seeded from the biz's preload list: each non-empty URL already in the package cache is
     * copied in under that URL.
     */
    private val loadedTemplates = ConcurrentHashMap<String, MynaTemplateLoadResult>().apply {
        MynaPreloadUtil.resourceCache.channelInfos[biz]?.preloadList
            ?.mapNotNull { templateInfo ->
                templateInfo.url?.takeIf { it.isNotEmpty() }?.let { url ->
                    MynaPreloadUtil.resourceCache.packageCache[url]?.let {
                        Pair(url, it)
                    }
                }
            }
            ?.forEach {
                put(it.first, it.second)
            }
    }

    private val locks = CacheLock()

    private val pendingLoads = ConcurrentHashMap<String, TemplateRequest>()

    /**
     * Built only in debug mode with lazy debug factories present. The first biz group containing
     * this biz supplies a non-blank key, and the factory under that key is invoked to create the
     * loader.
     */
    private val genericLoader: MynaConfigHolder? =
        if (MynaMonitor.isDebugEnabled() && MynaPreloadUtil.lazyGeckoDebug.value.isNotEmpty()) {
            MynaPreloadUtil.resourceCache.bizGroups.entries.find {
                it.value.contains(biz)
            }?.key?.takeIf { it.isNotBlank() }?.let { key ->
                MynaPreloadUtil.lazyGeckoDebug.value[key]
            }?.invoke()
        } else null

    override fun load(
        context: Context,
        name: String,
        params: XReactParams,
        callback: (MynaTemplateLoadResult, CardHost2?) -> Unit
    ) {
        genericLoader?.let {
            it.load(context, name, params, object : (MynaTemplateLoadResult, CardHost2?) -> Unit {
                override fun invoke(result: MynaTemplateLoadResult, host: CardHost2?) {
                    if (result.template?.isValid() == true) {
                        callback(result, host)
                    } else {
                        loadInternal(context, name, callback)
                    }
                }
            })
        } ?: run {
            loadInternal(context, name, callback)
        }
    }

    private fun loadInternal(
        context: Context,
        name: String,
        callback: (MynaTemplateLoadResult, CardHost2?) -> Unit
    ) {
        val reporter = MynaPreloadUtil.statsReporter
        // The last queued container for the name is removed while holding the reporter's lock, so
        // the same entry is not handed out twice by this path.
        val ext = synchronized(reporter) {
            reporter.slots[name]?.let { slot ->
                if (slot.items.size > 0) {
                    ListProtector.remove(slot.items, slot.items.size - 1)
                } else null
            }
        }
        if (ext != null) {
            // A pre-created container is reused, so its contexts are rebound to the caller's context
            MynaPreloadUtil.replaceBaseContext(ext.container.runtime.env.context, context)
            MynaPreloadUtil.replaceBaseContext(ext.container.rootView.context, context)
            Logger.debug { name }
            val extResult = ext.result
            extResult.isByContainer = true
            extResult.sourceType = "MEMORY"
            callback(extResult, ext.container)
            return
        }

        // An empty name skips loadedTemplates. A package cache hit is copied into loadedTemplates,
        // and the takeIf keeps it in every case.
        val template = (if (name.isNotEmpty()) {
            loadedTemplates[name]
        } else null) ?: MynaPreloadUtil.resourceCache.packageCache[name]?.takeIf {
            put(name, it)
            true
        }

        // Cached entries without a protocol fall through to the next source.
        template?.takeIf { it.protocol != null }?.let {
            it.isByMemory = true
            it.sourceType = "MEMORY"
            return callback(it, null)
        }

        // A closed loader skips the synchronous step and goes straight to the asynchronous load.
        if (!closed) {
            val cache: MynaTemplateLoadResult
            if (useDefault) {
                cache = defaultTemplate.value
            } else {
                val request = TemplateRequest(
                    biz,
                    name,
                    ElementNameUtils.elementName(name),
                    LoadPolicy.create(considerCDN = true)
                )
                // Blocks the calling thread, and only the CDN is considered as a source.
                cache = MynaPreloadUtil.fetchSync(
                    resourceLoader,
                    request,
                    considerGecko = false,
                    considerCDN = true,
                    isPreload = null
                )
                if (cache.protocol != null) {
                    put(name, cache)
                }
            }
            if (cache.protocol != null) {
                return callback(cache, null)
            }
        }

        loadTemplateAsync(name, callback)
    }

    fun loadTemplateAsync(
        name: String,
        callback: (MynaTemplateLoadResult, CardHost2?) -> Unit
    ) {
        // Concurrent loads of one name share a single request. The first caller creates it and
        // starts the load; later callers only add their callback.
        var request = pendingLoads[name]
        if (request == null) {
            request = TemplateRequest(biz, name, ElementNameUtils.elementName(name), LoadPolicy.create())
            pendingLoads[name] = request
            request.addCallback(callback)
            MynaPreloadUtil.loadAsync(resourceLoader, request) { result, host ->
                pendingLoads.remove(name)
                request?.dispatchResult(result, host)
            }
            return
        }
        // A pending request that already holds a result is reported as an issue, and this callback
        // is not registered.
        if (request.result != null) {
            MynaMonitor.reportIssue(
                Throwable("MynaTemplateLoadContext is not removed from map after the template is loaded"),
                LoadContextIssue(),
                emptyMap()
            )
            return
        }
        request.addCallback(callback)
    }

    /**
     * With a debug host whose config asks to skip the cache, the chain is non-null and nothing is
     * stored. In any other case the result is stored.
     */
    private fun put(name: String, result: MynaTemplateLoadResult) {
        MynaCore.host?.takeIf { it.isDebug() }?.let {
            MynaCore.getConfigMap()[biz]?.takeIf { it.shouldSkipCache() }
        } ?: run {
            loadedTemplates[name] = result
        }
    }

    override fun release() {
        genericLoader?.release()
        pendingLoads.values.forEach {
            it.clearCallbacks()
        }
        synchronized(MynaPreloadUtil.templateCache) {
            MynaPreloadUtil.templateCache.remove(templateId)
        }
    }

    companion object {
        /**
         * One empty result shared by every loader, created on first use.
         */
        private val defaultTemplate = lazy(LazyThreadSafetyMode.NONE) {
            MynaTemplateLoadResult()
        }
    }
}
