/*
 * Hooks the resource manager's cache pipeline. parseInput turns a JSON object into a
 * ResourceRequest, toCacheKey turns that request into a GeckoRequest key, and createRequest builds
 * the ResourceProcessChain for that key. resolveCachePolicy chooses memory caching from the
 * request params and the key. deliverResult hands a finished response to its bound target or
 * recycles it, and isSameKey compares keys by requestKey. Several hooks cast their arguments with
 * as and throw on other types, while isSameKey treats other types as equal.
 */
package app.ui

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tiktok.forestx.RequestParamsX
import java.io.File
import java.io.InputStream

/**
 * Parses JSON input into a [ResourceRequest] and decides how its results are cached.
 * Recognized fields of the input are "url" (required), "query", "header",
 * "preferred_type", "disable_redirect" and "optimize_web_stream".
 */
public class ResourceRequestParser : CodeCacheHooks {
    val strictMatchKey = "strict_match"
    val disableGeckoKey = "disable_gecko"
    val disableAssetsKey = "disable_assets"
    val disableCdnKey = "disable_cdn"
    val ignoredAllKeysKey = "ignored_all_keys"
    val ignoredMatchKeysKey = "ignored_match_keys"
    val optimizeWebStreamKey = "optimize_web_stream"
    val needCommonParamsKey = "need_common_params"

    /**
     * Holds seven of the eight key names above; optimize_web_stream is not among them.
     */
    val allowedKeys =
        hashSetOf(
            disableCdnKey,
            disableAssetsKey,
            disableGeckoKey,
            ignoredMatchKeysKey,
            ignoredAllKeysKey,
            needCommonParamsKey,
            strictMatchKey
        )

    override fun createRequest(
        key: CacheKey,
        task: FetchTask<*>,
        excludeTaskCreate: Chain<*>?,
        callback: Function2<*, *, *>?
    ): Chain<*> {
        // Throws ClassCastException if key is not a GeckoRequest.
        val gk = key as GeckoRequest
        // When the excluded chain is a ResourceProcessChain, the new chain takes over its creator
        // thread and completion latch.
        val gi = ResourceProcessChain(gk.allowFallback, gk, gk.requestKey, false, task, callback)
        (excludeTaskCreate as? ResourceProcessChain)?.let { e ->
            gi.creatorThread = e.creatorThread
            gi.completionLatch = e.completionLatch
        }
        return gi
    }

    override fun attachListeners(key: CacheKey, task: FetchTask<*>) {
        (key as GeckoRequest).listeners = task
    }

    override fun toCacheKey(data: Any, forceGet: Boolean): CacheKey? {
        val requestB: ResourceRequest = data as ResourceRequest
        // No key is made when the input is blank and either channel or bundle is missing. For
        // example, blank input with a channel but a null bundle gives null, while blank input with
        // both set still gives a key. The second argument is true when either async or forceGet
        // is.
        return if (requestB.input.isBlank() && (requestB.params.channel.isNullOrBlank() || requestB.params.bundle.isNullOrBlank())) null
        else GeckoRequest(
            requestB.input, requestB.async || forceGet, forceGet,requestB.holder,
            paramsInput = requestB.params
        )
    }

    override fun parseInput(
        inputA: JsonElement,
        bundleC: ParamBundle,
        additionalHolder: Map<String, Any?>?
    ): Any? {
        // Any JSON other than an object yields null.
        if (inputA is JsonObject) {
            val objectB = inputA.asJsonObject
            // runCatching turns a missing or non-string url into null, and the request is then
            // dropped after a warning.
            val url = runCatching { objectB.get("url").asString }.getOrNull()
            if (url == null) {
                CacheLog.logger.warn(
                    "ForestX",
                    "parseInput",
                    "cannot get url, which is required"
                )
                return null
            }
            val p = RequestParamsX()
            p.enableContainerProcessUrl = true
            (additionalHolder?.get("query") as? QueryParams)?.getGroupId()
                ?.let { p.groupId = it }
            // Only true is applied, so false leaves the default, and errors while reading the
            // value are swallowed.
            runCatching {
                objectB.get(optimizeWebStreamKey)?.asBoolean
                    ?.let { if (it) p.optimizeStreamForWeb = true }
            }
            // A query that is not a JSON object is ignored, and the mark is recorded only when a
            // query is parsed.
            val query = (objectB.get("query") as? JsonObject)?.asJsonObject
            if (query != null) {
                bundleC.mark("parse_query")
                p.extraQueries = ParamParser.instance.parse(
                    query,
                    false, additionalHolder, ParamOptionHandler(this, p), false
                ).toMap()
            }
            runCatching {
                // Example: "stream" gives InputStream, "bytes" gives ByteArray, a name registered
                // in ResourceProvider.consumeTypes gives its class, and anything else gives File.
                objectB.get("preferred_type")?.asString?.let { preferredType ->
                    p.consumeType = when (preferredType) {
                        "stream" -> InputStream::class.java
                        "bytes" -> ByteArray::class.java
                        else -> ResourceProvider.consumeTypes[preferredType] ?: File::class.java
                    }
                }
            }
            runCatching {
                // disable_redirect true sets allowRedirectInternally false, and an absent field
                // leaves the value as it was.
                objectB.get("disable_redirect")?.asBoolean?.let { disableRedirect ->
                    p.allowRedirectInternally = !disableRedirect
                }
            }
            val header = (objectB.get("header") as? JsonObject)?.asJsonObject
            // Headers are parsed with the second flag true and no option handler, unlike the
            // query.
            if (header != null) {
                bundleC.mark("parse_header")
                p.httpRequestHeaders =
                    ParamParser.instance.parse(
                        header, true, additionalHolder,
                        null, false
                    ).toMap()
            }
            // Parsed requests always use ContainerForestConfig.defaultProvider and the same true
            // flag that fetch passes.
            return ResourceRequest(
                ContainerForestConfig.defaultProvider, url, p,
                true
            )
        }
        return null
    }

    override fun isCacheable(task: FetchTask<*>): Boolean {
        // Every task is reported cacheable.
        return true
    }

    override fun deliverResult(
        result: CacheResult,
        bundleC: ParamBundle,
        task: FetchTask<*>
    ) {
        result as ResourceResponse
        // Background results are neither bound nor recycled here.
        if (!result.item.isBackground) {
            val r = result.refWrapper?.ref?.target
            // A response whose referenced target cannot bind it is recycled instead.
            if (r is RequestBindable) {
                r.bindResponse(result)
            } else {
                result.recycle()
            }
        }
    }

    override fun resolveCachePolicy(
        data: Any?,
        key: CacheKey,
        cacheConfig: CachePolicy?
    ): CachePolicy? {
        val params = (data as ResourceRequest).params
        val cacheInMemory = params.enableMemoryCache
        // Example: a null cacheConfig, no memory cache on params or key, and cacheFreshTime 5000
        // give a new policy with REMOVE_ON_CONSUME and maxAge 5000. With memory cache on, the mode
        // becomes KEEP_ALIVE.
        if (cacheInMemory || params.cacheFreshTime != null || (key as ResourceRequestConfig).enableMemoryCache) {
            // A policy passed in is modified in place, not copied.
            val cacheConfig2 = cacheConfig
                ?: CachePolicy(true, false, Long.MAX_VALUE, Long.MAX_VALUE, CacheMode.REMOVE_ON_CONSUME)
            if (cacheInMemory || (key as ResourceRequestConfig).enableMemoryCache) cacheConfig2.cacheMode = CacheMode.KEEP_ALIVE
            cacheConfig2.maxAge = params.cacheFreshTime ?: cacheConfig2.maxAge
            return cacheConfig2
        }
        // When none of the three conditions holds, the incoming policy, possibly null, is returned
        // untouched.
        return cacheConfig
    }

    override fun isSameKey(key: CacheKey, otherKey: CacheKey): Boolean {
        // A key that is not a GeckoRequest on either side counts as the same key.
        val b = key as? GeckoRequest ?: return true
        val other = otherKey as? GeckoRequest ?: return true
        return other.requestKey == b.requestKey
    }
}
