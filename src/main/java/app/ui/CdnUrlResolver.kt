/*
 * Decides how a Gecko resource request is fetched and attaches a RedirectContext to it as its
 * interceptor. The url is first replaced by a mapped url from the pattern lookup cache when that
 * mapped url parses. A request without a usable uri gets a context with no NetUrlDelegate. For
 * urls on a configured CDN domain, shared query parameters, the operator region and
 * test-environment flags are added to the NetUrlDelegate. The context then records the redirect
 * outcome and an optional region-tagged url, and CdnResourceProvider is returned; only a
 * non-hierarchical url yields null.
 */
package app.ui

import android.net.Uri
import android.util.Log
import com.bytedance.mt.protector.impl.UriProtector
import com.tiktok.forestx.config.ForestXEnvType
import java.util.Locale

/**
 * Resolves cdn url
 *
 */
object CdnUrlResolver : ResourceLoader5 {

    // cdn is the url resource by CDN provider.
    override fun load(
        params: ParamBundle,
        request: GeckoRequest,
        logger: ResourceErrorLog,
        chain: ChainState2,
    ): ResourceFetcher4? {
        // A url that is not hierarchical cannot be processed, so the loader logs and returns null
        // without setting an interceptor. Otherwise the pair holds the bundle to fetch and its
        // parsed uri.
        var result: Pair<UrlBundle, Uri?> = if (request.urlBundle.hierarchicalUri() == null) {
            logger.record(Log.ERROR, "cdn Url is not Hierarchical")
            return null
        } else {
            // Look up a mapped url for the current url and use it if it parses.
            val config = ResourceHostRegistry.getPatternLookupCache()?.getConfig(request.urlBundle.url)
            // A mapped url that fails to parse becomes null through runCatching, and the original
            // bundle is kept. When it parses, withPath builds the bundle from the mapped url, its
            // uri and the original bundle.
            val cachedUri = config?.let { it -> kotlin.runCatching { UriProtector.parse(it) }.getOrNull() }
            if (cachedUri != null) {
                UrlBundleFactory.withPath(config, cachedUri, request.urlBundle) to cachedUri
            } else {
                request.urlBundle to request.urlBundle.hierarchicalUri()
            }
        }

        val isCDN = result.second != null

        // Without a uri there is nothing to rewrite, so the interceptor gets no NetUrlDelegate.
        if (!isCDN) {
            request.interceptor = RedirectContext(request, null)
            return CdnResourceProvider
        }

        // netContext owns the url being rewritten; every step below edits its result url, and ctx
        // reads it back.
        val netContext = NetUrlDelegate(result.first)
        val ctx = RedirectContext(request, netContext)

        run {
            val url = netContext.currentBundle().url
            // A url counts as a CDN multi-version request only if it contains one of the
            // configured domains as a case-sensitive substring. The default domains apply when the
            // global config gives no list, and with no list at all the match is false.
            val isCDNRequest = url != null && !url.isBlank() && let {
                val config = GeckoEnvironment.instance.globalConfigSettings()
                val ls = config?.getResourceMeta()?.getConfig()?.getCDNMultiVersion()?.getDomains()?.toList()
                    ?: GeckoSettingsHelper.defaultCdnDomains
                ls?.any { domain ->
                    url.contains(domain, ignoreCase = false)
                } ?: false
            }
            // A non-CDN url only skips the parameter step; the redirect and region steps below
            // still run.
            if (!isCDNRequest) {
                GeckoLogger.logger.log {
                    "url:$url is not a cdn-multiple-version request"
                }
                return@run
            }

            // Common query parameters are built once and cached while a gecko config is available.
            val commonParams = GeckoSettingsHelper.commonParams ?: GeckoEnvironment.instance.let { env ->
                env.ensureInitialized()
                if (env.geckoGlobalConfig != null) {
                    env.ensureInitialized()
                    val versionName = env.geckoGlobalConfig?.appVersion
                    env.ensureInitialized()
                    val aid = env.geckoGlobalConfig?.appId?.toString()
                    var bucket = "9"
                    // A bucket other than "-1" is reused from GeckoSettingsHelper. Otherwise it is
                    // derived from the device id, preferring the config id over the server id.
                    // With no numeric id the bucket stays "9" and nothing is stored.
                    if (GeckoSettingsHelper.bucket != "-1") {
                        bucket = GeckoSettingsHelper.bucket
                    } else {
                        env.ensureInitialized()
                        val id = env.geckoGlobalConfig?.deviceId?.toLongOrNull()
                            ?: GeckoGlobals.serverDeviceId.toLongOrNull()
                        if (id != null) {
                            // Bucket derived from the last two digits of the device id.
                            val slot = (id % 100).toInt()
                            // Examples: id 1200 gives slot 0 and "s01"; 1203 gives "s05"; 1207
                            // gives "0"; 1234 gives slot 34 and "3"; 1299 gives "9". A negative id
                            // gives a negative slot, which falls to the else branch.
                            bucket = when {
                                slot == 0 -> "s01"
                                slot in 1..4 -> "s05"
                                slot in 5..9 -> "0"
                                else -> (slot / 10).toString()
                            }
                            GeckoSettingsHelper.bucket = bucket
                        }
                    }
                    mapOf(
                        "version_name" to versionName,
                        "device_platform" to "android",
                        "os" to "android",
                        "aid" to aid,
                        "gecko_bkt" to bucket,
                    ).also { GeckoSettingsHelper.commonParams = it }
                } else {
                    // Without a gecko config, placeholder values are sent, and unlike the branch
                    // above they are not cached, so the next call builds the map again.
                    mapOf(
                        "version_name" to "",
                        "device_platform" to "android",
                        "os" to "android",
                        "aid" to "",
                        "gecko_bkt" to "9",
                    )
                }
            }

            // Parameter failures are only logged; the request goes on.
            kotlin.runCatching {
                commonParams.forEach {
                    // A key already present in the url keeps its value, and the conflict is only
                    // logged.
                    if (netContext.urlBundle.queryParam(it.key) == null) {
                        netContext.addQueryParameter(it.key, it.value)
                    } else {
                        GeckoLogger.logger.log {
                            "cdn-multiple-version url parameter conflicted, key: ${it.key}"
                        }
                    }
                }
                val opRegion = GeckoGlobals.opRegionProvider.invoke()
                // op_region is added without the conflict check used for the other keys.
                if (opRegion != null) {
                    netContext.addQueryParameter("op_region", opRegion)
                }
                GeckoGlobals.envData?.let {
                    // PPE environments get x-use-ppe=1 and every other type gets x-use-boe=1.
                    // x-tt-env carries the environment name. Both keys follow the same
                    // keep-existing rule as the common parameters.
                    val config = (if (it.type == ForestXEnvType.PPE) "x-use-ppe" else "x-use-boe") to "1"
                    mapOf(config, "x-tt-env" to it.name).forEach { entry ->
                        if (netContext.urlBundle.queryParam(entry.key) == null) {
                            netContext.addQueryParameter(entry.key, entry.value)
                        } else {
                            GeckoLogger.logger.log {
                                "cdn-multiple-version url parameter conflicted, key: ${entry.key}, url: $url, result: ${netContext.resultUrl}"
                            }
                        }
                    }
                }
            }.onFailure {
                GeckoLogger.logger.error(
                    "GeckoUtils",
                    "addCommonParamsForCDNMultiVersionURL",
                    "build cdn-multiple-version for $url failed, error: ${it.message}"
                )
            }
        }

        // The redirect outcome is recorded as handleStage 1 or 0. On a redirect the rewritten url
        // becomes the pending path and redirection is allowed.
        val redirect = ctx.resolve(netContext, false)
        if (redirect) {
            ctx.pendingPath = netContext.resultUrl
            ctx.canRedirect = true
        }
        ctx.handleStage = if (redirect) 1 else 0

        // Inserts the region before the url's extension when the request allows that region.
        val curr = ctx.request
        // The region is lowercased with Locale.ENGLISH so the comparison does not depend on the
        // device locale. It matches only when redirect is enabled, the region is non-empty and
        // redirectRegions lists it; a null list never matches.
        val mayAreaRedirect = if (curr.redirectEnabled) GeckoGlobals.region.lowercase(Locale.ENGLISH) else null
        val matchTransform =
            mayAreaRedirect?.takeIf { it.isNotEmpty() }
                ?.let { area ->
                    val allowedAreas = curr.redirectRegions
                    allowedAreas?.contains(area) == true
                } == true
        // Example: with region "sg", ".../main.js" becomes ".../main.sg.js". areaStage is 1 when
        // this rewrite happens, else 0.
        ctx.areaStage = if (matchTransform) {
            val current = netContext.resultUrl
            val ext = current.substringAfterLast('.', "")
            val prefix = current.removeSuffix(buildString { append('.').append(ext) })
            val replaced = buildString { append(prefix).append('.').append(mayAreaRedirect).append('.').append(ext) }
            netContext.updateResultUrl(replaced)
            ctx.canRedirect = true
            1
        } else 0

        // The interceptor is attached only after the result url is final, so it sees both
        // rewrites.
        request.interceptor = ctx

        return CdnResourceProvider
    }
}
