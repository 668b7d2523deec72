/*
 * Builds a resource request from a URL and RequestParamsX. The constructor merges query
 * parameters, wraps the URL in a bundle with a query matching mode, and resolves a gecko model of
 * access key, channel and bundle. It tries remote settings first, then URL query parameters, then
 * client params, then path routers. It also prunes the ordered fetcher list, dropping gecko,
 * assets or cdn entries that are disabled or lack what they need, and logs each drop to
 * errorTracker. The resolved cacheIdentifier backs hashCode and toString, and match decides
 * whether two requests may share a memory-cache policy.
 */
package app.ui

import com.tiktok.forestx.RequestParamsX
import java.util.LinkedList
import java.util.UUID

/**
 * All resolution happens once in init, so cacheIdentifier and geckoModel are fixed at construction
 * even if fetchers, listeners or interceptor are changed later.
 */
class GeckoRequest(
    url: String,
    val allowFallback: Boolean,
    val allowOnline: Boolean,
    val configHolder: ResourceProvider3,
    params: RequestParamsX
) : ResourceRequestConfig(params), CacheKey14 {

    val errorTracker = ResourceTrace()
    /**
     * Request-wide messages such as an empty fetcher list go here, while per-fetcher messages go
     * through errorTracker.getLogger with the fetcher name.
     */
    val eventLogger = errorTracker.pipeline

    val urlBundle: CacheKey13
    /**
     * Null when no valid model could be resolved; otherwise it holds the model with its bundle
     * suffix and channel prefix trimmed.
     */
    val geckoModel: GeckoInfo4?

    val cacheIdentifier: String

    /**
     * A LinkedList copy of params.fetcherSequence, so the removals and pipeline rewrites below do
     * not touch the caller's list.
     */
    var fetchers: MutableList<String>
    var listeners: FetchTask3<ResourceResponse3>? = null
    var interceptor: RedirectContext? = null
    /**
     * Set together with cdnShuffle only from a remote cdnFallback that has domains.
     */
    var cdnDomains: List<String>? = null

    var cdnShuffle: Boolean = false
    var pendingCount: Int = 0

    init {
        val additional = buildAdditionalParams(url, params.needCommonParams, params.enableContainerProcessUrl)

        val ignoreQueries = buildIgnoreQueries(params.ignoredQueryParams)

        val extraQueries = params.extraQueries
        // Example: extraQueries {a=1, b=2} and additional {b=3} give {a=1, b=3}; when extraQueries
        // is mutable, the caller's map itself receives the entries.
        val mergedQuery = if (extraQueries != null) {
            if (additional != null) {
                // Common params override extra queries; a map that rejects writes is copied first
                runCatching {
                    if (extraQueries is MutableMap<String, String>) extraQueries.apply { putAll(additional) } else null
                }.getOrNull() ?: LinkedHashMap(extraQueries).apply { putAll(additional) }
            } else extraQueries
        } else additional

        // strictMatch wins when both flags are set.
        val uriMode = if (params.strictMatch) {
            ParamMode.STRICT
        } else if (params.ignoreAllQueryParams) {
            ParamMode.IGNORE
        } else {
            ParamMode.FUZZY
        }

        urlBundle = ResourceUris.create(url, ignoreQueries, mergedQuery, uriMode)

        fetchers = LinkedList<String>().apply { addAll(params.fetcherSequence) }

        // Besides returning a model, this can rewrite fetchers and set waitGeckoUpdate,
        // enableCDNCache, cdnDomains and cdnShuffle, so it must run after fetchers is built.
        val configFromRemote = if (!params.disableGeckoRemoteSettings) {
            configHolder.parseFromRemoteSettings(urlBundle, fetchers)
        } else null

        // A blank remote key counts as missing and falls back to the gecko_access_key query
        // parameter.
        var accessKey = configFromRemote?.accessKey.takeUnless { it.isNullOrBlank() }
            ?: urlBundle.getQueryParam("gecko_access_key")

        var geckoModel = configFromRemote

        // URL query values are read only when remote settings gave no model; the gecko_-prefixed
        // names take precedence over the plain ones.
        if (urlBundle.getUri() != null && geckoModel == null) {
            val channel = urlBundle.getQueryParam("gecko_channel") ?: urlBundle.getQueryParam("channel")
            val bundle = urlBundle.getQueryParam("gecko_bundle") ?: urlBundle.getQueryParam("bundle")

            if (!channel.isNullOrBlank() && !bundle.isNullOrBlank()) {
                geckoModel = GeckoInfo4(accessKey ?: "", channel, bundle).apply {
                    this.source = GeckoSource2.URL_QUERY
                }
            }
        }

        // Missing params fields become empty strings here, so the result may still be invalid and
        // is retried through the routers below.
        if (geckoModel == null || geckoModel.isInvalid()) {
            geckoModel = GeckoInfo4(
                accessKey ?: params.accessKey ?: "",
                params.channel ?: "",
                params.bundle ?: ""
            ).apply {
                this.source = params.geckoSource ?: GeckoSource2.CLIENT_CONFIG
            }
        }

        // onlyOnline removes both local fetchers; a log line is written only when the entry was
        // actually present.
        if (params.disableGecko || params.onlyOnline) {
            if (fetchers.remove("gecko")) {
                errorTracker.getLogger("gecko").log(1, "Gecko is disabled")
            }
        }

        if (params.disableAssets || params.onlyOnline) {
            if (fetchers.remove("assets")) {
                errorTracker.getLogger("assets").log(1, "Assets is disabled")
            }
        }

        // Unlike gecko and assets, the cdn message is logged even when no cdn entry exists.
        if (params.disableCdn) {
            errorTracker.getLogger("cdn").log(1, "CDN is disabled")
            fetchers.remove("cdn")
        }

        // Runs after the removals, so routers are consulted only if a gecko or assets fetcher
        // survived them.
        val finalGeckoModel = setupGeckoModel(geckoModel, params, urlBundle, configHolder, fetchers)

        // Without a usable model both local fetchers are dropped. A random UUID identifier makes
        // this request's hashCode differ from every other request's.
        if (finalGeckoModel == null || finalGeckoModel.isInvalid()) {
            this.geckoModel = null

            if (fetchers.remove("gecko")) {
                errorTracker.getLogger("gecko").log(2, "cannot get key info, $finalGeckoModel ")
            }

            if (fetchers.remove("assets")) {
                errorTracker.getLogger("assets").log(2, "cannot get key info,$finalGeckoModel ")
            }

            val identifier = urlBundle.identifier
            cacheIdentifier = if (identifier.isNullOrBlank()) {
                ResourceLogger.logEvent(
                    CacheLog.logger, "RequestX",
                    "init", "cannot get cache identifier from UrlBundle")
                UUID.randomUUID().toString()
            } else identifier
        } else {
            // Only fills a blank key; a key already on the model is kept.
            ensureAccessKey(finalGeckoModel, accessKey, params, urlBundle, configHolder)

            // For models from any other source, query parameters stop affecting URL bundle
            // matching.
            if (finalGeckoModel.source != GeckoSource2.INJECT_PREFIX) {
                urlBundle.queryMatchMode = ParamMode.IGNORE
            }

            // Example: bundle "a/b/" becomes "a/b", while a bundle of exactly "/" is kept; channel
            // "/ch" becomes "ch". Only one slash is removed from either end.
            finalGeckoModel.bundle = if (finalGeckoModel.bundle.length > 1) {
                finalGeckoModel.bundle.removeSuffix("/")
            } else finalGeckoModel.bundle

            finalGeckoModel.channel = finalGeckoModel.channel.removePrefix("/")
            this.geckoModel = finalGeckoModel

            // Only gecko is dropped for a blank key; assets stays in the list.
            if (this.geckoModel?.accessKey.isNullOrBlank()) {
                if (fetchers.remove("gecko")) {
                    errorTracker.getLogger("gecko").log(2, "cannot get key info, $finalGeckoModel ")
                }
            }

            cacheIdentifier = this.geckoModel?.getCacheIdentifier() ?: run {
                val identifier = urlBundle.identifier
                if (identifier.isNullOrBlank()) {
                    ResourceLogger.logEvent(
                        CacheLog.logger, "RequestX",
                        "init", "cannot get cache identifier from GeckoModel")
                    UUID.randomUUID().toString()
                } else identifier
            }
        }

        // Opaque URIs such as "mailto:x" have no hierarchical path, so they count as having no CDN
        // URL.
        val noCdnUrl = url.isBlank() || urlBundle.getUri().let { it == null || it.isOpaque }

        if (noCdnUrl) {
            if (fetchers.remove("cdn")) {
                errorTracker.getLogger("cdn").log(6, "CDN Url Blank")
            }
        }

        // An empty list is only logged; the request is still built.
        if (fetchers.isEmpty()) {
            eventLogger.log(1, "no fetcher found")
        }

        // Hooks run last so they see a fully initialized request; each hook's failure is swallowed
        // separately, so one failing hook does not stop the rest.
        kotlin.runCatching {
            HookRegistry2.hooks.forEach { kotlin.runCatching { it.onRequestCreated(this) } }
        }
    }

    /**
     * Returns the provider's map itself when no process parameter applies, and copies it into a
     * LinkedHashMap before adding one.
     */
    private fun buildAdditionalParams(url: String, needCommon: Boolean, processPath: Boolean): Map<String, String>? {
        var commonParams: Map<String, String>? = if (needCommon) {
            ContainerForestConfig.commonParamsProvider?.commonParams
        } else null

        if (processPath) {
            val processParam = ContainerForestConfig.commonParamsProvider?.resolveProcessUrl(url)
            if (processParam != null) {
                val map = if (commonParams != null) {
                    LinkedHashMap<String, String>(commonParams)
                } else LinkedHashMap<String, String>()
                map[processParam.first] = processParam.second
                commonParams = map
            }
        }

        return commonParams
    }

    /**
     * A mutable params set is extended in place; otherwise a copy is extended. When only one side
     * exists, it is returned as is.
     */
    private fun buildIgnoreQueries(paramsIgnore: Set<String>?): Set<String>? {
        val globalIgnore = QueryParamsProvider.instance?.getIgnoredQueryParams()

        return when {
            paramsIgnore != null && globalIgnore != null -> {
                runCatching {
                    if (paramsIgnore is MutableSet<String>) {
                        paramsIgnore.addAll(globalIgnore)
                        paramsIgnore
                    } else null
                }.getOrNull() ?: paramsIgnore.toMutableSet().apply { addAll(globalIgnore) }
            }
            paramsIgnore != null -> paramsIgnore
            globalIgnore != null -> globalIgnore
            else -> null
        }
    }

    private fun ResourceProvider3.parseFromRemoteSettings(
        uri: CacheKey13,
        fetcherSeq: MutableList<String>
    ): GeckoInfo4? {
        val meta = GeckoEnvironment.getGlobalConfig()?.resourceMeta

        if (meta == null) {
            CacheLog.logger.logMessage(
                "GeckoUtils",
                "parseGeckoModelViaPrefix2AK",
                "could not get any valid resource meta")
            return null
        }

        // Example: "/a/b/c/d/e/f.js" splits into ["", "a", "b", "c", "d", "e", "f.js"] and yields
        // prefix "/a/b/c/d/e". Paths with fewer than six split parts return null.
        val parsedId = uri.getUri()?.path?.split("/")
            ?.takeIf { it.isNotEmpty() && it.size >= 6 }
            ?.let {
                buildString {
                    append('/').append(it.get(1))
                    append('/').append(it.get(2))
                    append('/').append(it.get(3))
                    append('/').append(it.get(4))
                    append('/').append(it.get(5))
                }
            } ?: return null

        val config = meta.config

        if (config == null) {
            CacheLog.logger.logMessage("GeckoUtils", "parseGeckoModelViaPrefix2AK",
                "could not get any valid config")
            return null
        }

        // The five-segment prefix is the lookup key into the remote prefix-to-access-key table.
        val accessKey = config.prefix2AccessKey?.get(parsedId)

        if (accessKey.isNullOrEmpty()) {
            CacheLog.logger.logMessage(
                "GeckoUtils",
                "parseGeckoModelViaPrefix2AK",
                "could not get any valid access key from remote settings"
            )
            return null
        }

        val geckoModel = CacheDirProvider2.create(uri.identifier, parsedId)
            ?.also {
                it.source = GeckoSource2.GECKO_REMOTE_CONFIG
                it.accessKey = accessKey
            }

        // Channel config overrides access key config, which overrides the global config, for both
        // pipelines and CDN fallback.
        val cAK = meta.accessKeys.get(accessKey)?.config

        val cC = meta.accessKeys.get(accessKey)?.channels?.get(geckoModel?.channel ?: "")?.config

        val pipelines = cC?.pipeline ?: cAK?.pipeline ?: config.pipeline

        if (pipelines?.isNotEmpty() == true) {
            // Slots of ignore-expiration fetchers are filled by the pipeline steps; unused slots are dropped
            val waitUpdate = LinkedList<Int>().apply {
                fetcherSeq.forEachIndexed { i, f ->
                    if (ContainerForestConfig.ignoreExpirationFetchers.contains(f)) add(i)
                }
            }

            for (pipeline in pipelines) {
                // Null entries skip without using a slot; a type other than 1 to 3 uses a slot but
                // leaves the original fetcher name there.
                pipeline ?: continue

                val index = if (waitUpdate.isEmpty()) -1 else waitUpdate.pop()

                when (pipeline.type) {
                    1 -> {
                        // Update modes 1 and 2 both mark the request to wait for a gecko update.
                        waitGeckoUpdate = pipeline.update.let { it == 1 || it == 2 }

                        if (index == -1) {
                            fetcherSeq.add("gecko")
                        } else {
                            fetcherSeq[index] = "gecko"
                        }
                    }
                    2 -> {
                        // Only noCache == 1 turns the CDN cache off; any other value turns it on.
                        enableCDNCache = pipeline.noCache != 1

                        if (index == -1) {
                            fetcherSeq.add("cdn")
                        } else {
                            fetcherSeq[index] = "cdn"
                        }
                    }
                    3 -> {
                        if (index == -1) {
                            fetcherSeq.add("assets")
                        } else {
                            fetcherSeq[index] = "assets"
                        }
                    }
                }
            }

            while (waitUpdate.isNotEmpty()) {
                // Slots are removed from the highest index down, so earlier indices stay valid.
                fetcherSeq.removeAt(waitUpdate.removeLast())
            }
        }

        // With no CDN fallback at any level, the model returns without changing cdnDomains or
        // cdnShuffle.
        val cdn = cC?.cdnFallback ?: cAK?.cdnFallback ?: config.cdnFallback ?: return geckoModel

        if (cdn.domains != null) {
            // A fallback with null domains leaves both earlier values untouched.
            cdnDomains = cdn.domains
            cdnShuffle = cdn.shuffle == 1
        }

        return geckoModel
    }

    // Asks the path routers for a model when the current one is incomplete
    private fun setupGeckoModel(
        initialModel: GeckoInfo4,
        params: RequestParamsX,
        uri: CacheKey13,
        configHolder: ResourceProvider3,
        fetchers: List<String>
    ): GeckoInfo4? {
        // The configured path router is tried first and the web path router second; prefix parsing
        // can be switched off through disablePrefixParser.
        if (initialModel.isInvalid() && params.disablePrefixParser.not() && fetchers.find { it == "gecko" || it == "assets" } != null) {
            return configHolder.config.pathRouter?.resolve(uri.identifier)
                ?: ContainerForestConfig.webPathRouter.resolve(uri.identifier)
        }

        return initialModel
    }

    private fun ensureAccessKey(
        target: GeckoInfo4,
        accessKey: String?,
        params: RequestParamsX,
        uri: CacheKey13,
        configHolder: ResourceProvider3
    ) {
        if (!target.accessKey.isBlank()) return

        // Sources are tried in this order. A blank but non-null query value stops the chain, and
        // the check below then leaves the target unchanged.
        val ak = accessKey
            ?: params.accessKey?.takeUnless { it.isBlank() }
            ?: uri.getQueryParam("access_key")
            ?: uri.getQueryParam("accessKey")
            ?: configHolder.config.defaultConfig?.accessKey
            ?: return

        if (!ak.isBlank()) {
            target.accessKey = ak
        }
    }

    /**
     * Returns the given policy when the two requests may share a memory-cache entry, and null
     * otherwise.
     */
    override fun match(other: CacheKey14, policy: CachePolicy5): CachePolicy5? {
        if (other !is GeckoRequest) {
            return null
        }

        if (other === this) {
            return policy
        }

        val request = other

        // Both requests must enable memory caching, in either the consume or the plain form.
        if (!((request.enableConsumeMemoryCache || request.enableMemoryCache) && (enableConsumeMemoryCache || enableMemoryCache))) {
            return null
        }

        // && binds tighter than ||, so either an equal non-null model or equal URL bundles is
        // enough.
        if (geckoModel != null && geckoModel == request.geckoModel || urlBundle == request.urlBundle) {
            // The policy object itself is marked matched and returned when onlyLocal differs or
            // the bundle identifiers differ.
            return if (request.onlyLocal.xor(onlyLocal) || request.urlBundle.identifier != urlBundle.identifier) {
                policy.also { it.matched = true }
            } else policy
        }

        return null
    }

    /**
     * Two requests hash equally exactly when their cache identifiers are equal strings.
     */
    override fun hashCode(): Int {
        return cacheIdentifier.hashCode()
    }

    override fun toString(): String {
        return cacheIdentifier
    }

}
