package app.ui

import android.util.LruCache
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageAdaptSizeConfigModel
import java.util.Collections

/**
 * Strategy 2 — Config Matching
 *
 * Core logic: query X-Config (tplv prefix × page × scene × origin) + AdaptSize templates,
 * then append recommended parameters to the URL.
 */
class ImageConfigMatcher : ImageUrlStrategy {

    /**
     * Keyed by the incoming URL string and holding the finished template for it.
     */
    val cache: LruCache<String, ImageServiceTemplate> = LruCache(50)

    override fun onLoaded(template: ImageServiceTemplate, builder: ImageUrlBuilder) {
        // Taken before any change to the builder, so the key is the incoming URL.
        val cacheKey = builder.toString()
        val cached = cache.get(cacheKey)

        // If disabled, force config lookups; otherwise return on cache hit.
        if (!ImageAdaptConfig.getCacheDisabled() && cached != null) {
            // A hit replays the stored result. The block list and the X-Config lookups are not
            // consulted again for that URL.
            builder.copyFrom(cached, null)
            return
        }

        // If the URL is globally blocked, it will not be processed afterward.
        if (ImageConfigBlockHolder.getImageConfigBlockList().getBlockList().contains(template.getCacheKey())) return

        // Role: extract business scene classification info (bizScene contains two dimensions)
        val bizScene = builder.getBizScene()
        // Without an ec_biz_scene the literal "default_scene" is used, so it also becomes part of
        // the hub and adapt cache keys.
        val scene = bizScene?.ecBizScene ?: "default_scene"

        if (ContextProvider.isDebuggable() && scene == "default_scene") {
            LOGGER.logDebug { "not config biz_scene: $cacheKey" }
        }

        // Role: if the scene is default and does not allow falling back to X-Config, exit early
        if (scene == "default_scene" && !EcomImageXSceneHolder.getSceneData().ignoreScene) return

        // Role: route each base-URL parameter to its dimension and use that as the Hub query key
        val hubCacheKey = "" +
                builder.getTplvPrefix() + '_' +
                builder.getFormat() + '_' +
                scene + '_' +
                bizScene?.pageName

        // Role: skip the lookup when the negative cache already recorded no match
        if (EcomImageXConfigManager.getCacheFlags().get(hubCacheKey) != false) {
            // Role: check whether the X-Config Hub has cached results
            var resolvedXConfig = EcomImageXConfigManager.getModelCache().get(hubCacheKey)

            // Only a false flag skips the lookup. An unknown key or a true flag searches again
            // whenever the model cache lacks the entry.
            if (resolvedXConfig == null) {
                // Role: if the cache is missing, traverse all Providers to look for the best match
                val providers = EcomImageXConfigManager.getProviders()
                // Providers are tried in list order and the first one with a match wins; later
                // providers are not consulted.
                var i = 0
                while (i < providers.size) {
                    val provider = providers[i]
                    val configs = provider.configsFor(builder.getTplvPrefix())
                    if (configs != null) {
                        // Role: take the first record matching the page, then the scene (or "*")
                        // together with the origin; an empty origin list matches any origin.
                        for (cfg in configs) {
                            // A record without a page matches any page.
                            if (cfg.page != null && cfg.page != bizScene?.pageName) continue
                            // Records are checked in list order, so a "*" record listed before an
                            // exact scene match is taken first.
                            if (scene == cfg.scene) {
                                if (cfg.origin.isNullOrEmpty() || cfg.origin.contains(builder.getFormat())) {
                                    resolvedXConfig = cfg
                                    break
                                }
                            } else if (cfg.scene == "*" &&
                                (cfg.origin.isNullOrEmpty() || cfg.origin.contains(builder.getFormat()))
                            ) {
                                resolvedXConfig = cfg
                                break
                            }
                        }
                        if (resolvedXConfig != null) {
                            // The positive flag and the model are stored together for the same hub
                            // key.
                            EcomImageXConfigManager.getCacheFlags().put(hubCacheKey, true)
                            EcomImageXConfigManager.getModelCache().put(hubCacheKey, resolvedXConfig)
                            break
                        }
                    }
                    i++
                }
            }

            // Role: if the X-Config Hub does not match at all, update the cache flag and exit early
            if (resolvedXConfig == null) {
                // The miss is remembered; this hub key is not searched again while the flag stays
                // false.
                EcomImageXConfigManager.getCacheFlags().put(hubCacheKey, false)
            } else {
                builder.setXConfig(resolvedXConfig)

                // Role: build the template before the X-Config values are applied; its size feeds the size calculation
                val cachedResult = builder.buildTemplate()

                // xConfig.default is valid → apply default size values
                resolvedXConfig.default?.let { builder.setDefault(it) }
                // xConfig.template is valid → override the output format
                resolvedXConfig.template?.let { builder.setFormat(it) }
                // xConfig.format is valid and the extension is not locked → set the output extension
                val format = resolvedXConfig.format
                // A locked extension keeps its value even when the config names a format.
                if (format != null && !builder.isExtensionLocked()) {
                    builder.setExtension(format)
                    builder.setExtensionSet(true)
                }
                // xConfig.quality is valid → apply the output quality
                resolvedXConfig.quality?.let { builder.setQuality(it) }

                // Role: query AdaptSize config
                val adaptConfigCacheKey = "" + builder.getFormat() + '_' + scene + '}'

                val resolvedAdaptConfig = run {
                    // With the cache disabled, both adapt caches are bypassed and
                    // provider.configs() is scanned instead of getAdaptedConfigs(). The results
                    // are still written back to the caches.
                    if (!ImageAdaptConfig.getCacheDisabled()) {
                        // Role: check adaptSize negative cache
                        if (DefaultAdaptSizeConfig.getCheckedCache().get(adaptConfigCacheKey) == false) {
                            return@run null
                        }
                        // Role: check adaptSize positive cache
                        val hit = DefaultAdaptSizeConfig.getConfigCache().get(adaptConfigCacheKey)
                        if (hit != null) return@run hit
                    }

                    // Role: if there is no cache, traverse all adaptive-size providers
                    val providers = DefaultAdaptSizeConfig.getProviders()
                    var matchedConfig: EcomImageAdaptSizeConfigModel? = null
                    var i = 0
                    while (i < providers.size) {
                        val provider = providers[i]
                        for (item in (if (ImageAdaptConfig.getCacheDisabled()) provider.configs() else provider.getAdaptedConfigs())) {
                            val ctx = item as EcomImageAdaptSizeConfigModel
                            // Match the scene, then the template keys (no keys match any template).
                            val scenes = ctx.scenes ?: Collections.singletonList(ctx.scene)
                            if (scenes.contains(scene)) {
                                val templates = ctx.adaptTemplate?.keys ?: emptyList<String>()
                                // A config without adapt templates accepts any format.
                                if (templates.isEmpty() || templates.contains(builder.getFormat())) {
                                    matchedConfig = ctx
                                    break
                                }
                            }
                        }
                        if (matchedConfig != null) break
                        i++
                    }
                    // Role: store positive matches in the instance cache.
                    // If the result is null, record the empty result in the negative cache.
                    if (matchedConfig != null) {
                        DefaultAdaptSizeConfig.getConfigCache().put(adaptConfigCacheKey, matchedConfig)
                    } else {
                        DefaultAdaptSizeConfig.getCheckedCache().put(adaptConfigCacheKey, false)
                    }
                    matchedConfig
                }

                builder.setAdaptConfig(resolvedAdaptConfig)

                // Role: resolve the final target size to append to the URL
                val resolvedAdaptedResult = resolvedAdaptConfig?.let {
                    resolveAdaptResult(it, null, false)
                }
                val resolvedAdaptSize = resolvedAdaptConfig?.let {
                    resolveAdaptSize(it, null, false)
                }

                if (resolvedAdaptSize != null) {
                    // Role: pass the resolved AdaptSize config to AdaptSizeApplier.apply,
                    // which calculates the final target size and appends it to the URL suffix
                    AdaptSizeApplier.apply(
                        builder,
                        resolvedXConfig,
                        cachedResult?.size(),
                        resolvedAdaptSize,
                        resolvedAdaptedResult
                    )
                } else {
                    // Role: if adaptSize is not matched, fall back to xConfig.width,
                    // adjusted by the screen tier, then append it to the URL suffix
                    val width = resolvedXConfig.width?.let(::parseIntOrNull)
                    // Example: width "720" with lowWidth 540 on a LOW tier gives 540. A
                    // non-numeric width gives a null size.
                    val size: Int? = if (width != null) {
                        when (getScreenTier()) {
                            ScreenTier.LOW -> resolvedXConfig.lowWidth ?: width
                            ScreenTier.HIGH -> resolvedXConfig.highWidth ?: width
                            else -> width
                        }
                    } else {
                        null
                    }

                    AdaptSizeApplier.apply(builder, resolvedXConfig, cachedResult?.size(), size, resolvedAdaptedResult)
                }

                // Role: store the URL that X-Config may have modified.
                val finalResult = builder.buildTemplate()
                // Stored even when cache reads are disabled.
                cache.put(cacheKey, finalResult!!)
            }
        }
    }

    override fun onSkip() {}

    companion object {
        const val DEFAULT_PRIORITY = 0
    }
}
