/*
 * Caches horizontal effect models and panel info as JSON through the injected loader and saver
 * functions. Each save clones the effect lists with the cached-data flag set, encodes the result
 * and passes it to diskSaver. Each load resolves the same path, opens the resource and decodes it,
 * giving null when the resource, stream or decoding is missing or fails. Paths are built from the
 * panel name, the joined non-blank keys and the panel suffix. Horizontal models use the cached URL
 * form and panel info uses the plain form. When the feature flag is off, a horizontal miss can
 * fall back to a shoot-same effect merged into the keyless cached model.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

class EffectCacheRepository(
    private val resourceLoader: (String) -> CachedResource?,
    private val diskSaver: (String, String) -> Unit
) : EffectDiskCache {

    /**
     * Built with the negated flag, the same condition that creates the shoot-same cache below.
     */
    private val urlBuilder = UrlBuilder(!CacheFeatureFlag.isEnabled())
    /**
     * Null whenever the flag is enabled, so loadHorizontalModel returns null straight after a
     * cache miss in that case.
     */
    private val shootSameEffectCaches: ShootSameEffectCaches? =
        if (!CacheFeatureFlag.isEnabled()) {
            ShootSameEffectCachesImpl()
        } else {
            null
        }

    /**
     * A no-op lambda, so every logger call in this class discards its message.
     */
    private val logger: (String) -> Unit = {}
    /**
     * ignoreUnknownKeys lets stored JSON that has fields the model classes lack still decode
     * instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Saves the effect model to disk, after converting all effects to cached data format.
     *
     * @param sl Caching parameters
     * @param model The horizontal effects model to save
     */
    override fun saveHorizontalModel(sl: EffectStreamSensitiveParams, model: HorizontalEffectsModel) {
        // update = true selects buildCachedUrl, the same choice loadHorizontalModel makes, so the
        // save and the load resolve to one path.
        val path = resolvePath(sl, update = true)
        val trending = cloneEffectsAsCached(model.getTrending_effects())
        // Nullable lists stay null instead of becoming empty; trending is cloned without a null
        // check.
        val favorite = model.getFavorite_effects()?.let { cloneEffectsAsCached(it) }
        val recent = model.getRecent_effects()?.let { cloneEffectsAsCached(it) }
        val insert = model.getInsert_effects()?.let { cloneEffectsAsCached(it) }
        // Arguments are positional: trending, favorite, recent, insert, url_prefix, from_cache
        // (forced to true), logId.
        val copy = model.copy(
            trending,
            favorite,
            recent,
            insert,
            model.url_prefix,
            true,
            model.logId
        )
        // An encoding failure becomes null, and saveToDisk then writes nothing.
        val json = runCatching { this.json.encodeToString<HorizontalEffectsModel>(copy) }.getOrNull()
        saveToDisk(json, path)
    }

    /**
     * Loads a cached [HorizontalEffectsModel].
     *
     * Loading strategy:
     * 1. Try to load from the cache (resourceLoader) and return the model if found.
     * 2. Otherwise take the first non-blank key of the request and look up that effect
     *    in [ShootSameEffectCaches].
     * 3. If found there, load the cached model for the same request without keys,
     *    append the effect to its insert_effects and return the merged model.
     * 4. If not found anywhere, return null.
     *
     * @param sl Caching parameters
     * @return The cached model, or null if not found
     */
    override fun loadHorizontalModel(sl: EffectStreamSensitiveParams): HorizontalEffectsModel? {
        val filePath = resolvePath(sl, update = true)

        val resource = resourceLoader(filePath)
        val stream = resource?.open()
        // On a decode failure the stream is still closed, and the method falls through to the
        // shoot-same fallback instead of returning.
        if (stream != null) {
            val result = runCatching {
                json.decodeFromStream<HorizontalEffectsModel>(stream)
            }.getOrNull()
            stream.close()
            if (result != null) {
                return result
            }
        }

        if (shootSameEffectCaches == null) {
            return null
        }
        // Blank keys are skipped, so a request whose keys are all blank or empty ends the fallback
        // with null.
        val firstEffectId = sl.getFirstValidEffectId() ?: run {
            return null
        }

        val effect = shootSameEffectCaches.findEffect(firstEffectId) ?: run {
            return null
        }

        logger("insert effect fallback: found effect $firstEffectId in ShootSameEffectCaches")

        // The keyless copy points at the plain panel cache. For example, keys ["", "e1"] first try
        // the path built with "e1", then the path built with no key.
        val vanillaSl = sl.copy(
            keys = emptyList(),
        )
        val vanillaPath = resolvePath(vanillaSl, update = true)

        val vanillaResource = resourceLoader(vanillaPath)
        val vanillaStream = vanillaResource?.open()
        // The fallback needs the keyless cache to exist; the found effect alone is never returned.
        if (vanillaStream == null) {
            return null
        }

        val vanillaModel = runCatching {
            json.decodeFromStream<HorizontalEffectsModel>(vanillaStream)
        }.getOrNull()
        vanillaStream.close()

        if (vanillaModel == null) {
            return null
        }

        logger("insert effect fallback: merging into vanilla cache")
        // The found effect goes after any existing insert effects, and a null insert list counts
        // as empty.
        val mergedInsertEffects = (vanillaModel.getInsert_effects() ?: emptyList()) + listOf(effect)

        // All other fields, including from_cache and logId, are taken unchanged from the keyless
        // model.
        return vanillaModel.copy(
            vanillaModel.trending_effects,
            vanillaModel.favorite_effects,
            vanillaModel.recent_effects,
            mergedInsertEffects,
            vanillaModel.url_prefix,
            vanillaModel.from_cache,
            vanillaModel.logId
        )
    }

    private fun EffectStreamSensitiveParams.getFirstValidEffectId(): String? {
        return keys.firstOrNull { key -> !key.isBlank() }
    }

    private fun resolvePath(
        sl: EffectStreamSensitiveParams,
        update: Boolean
    ): String {
        // For example, keys ["a", " ", "b"] give the key "a_b".
        val nonBlankKeys = sl.keys.filterNot { it.isBlank() }
        val key = nonBlankKeys.joinToString("_")
        return if (update) {
            urlBuilder.buildCachedUrl(sl.panelName, key, sl.panelSuffix)
        } else {
            urlBuilder.buildUrl(sl.panelName, key, sl.panelSuffix)
        }
    }

    override fun savePanelInfo(sl: EffectStreamSensitiveParams, model: PanelInfoModel) {
        // update = false selects buildUrl, so panel info never shares a path with horizontal
        // models.
        val path = resolvePath(sl, update = false)
        // Round-trip through JSON to work on a deep copy of the model
        val encoded = json.encodeToString<PanelInfoModel>(model)
        // This decode of freshly encoded JSON is outside runCatching, so a failure here throws to
        // the caller, unlike the final encode below.
        val decoded = json.decodeFromString<PanelInfoModel>(encoded)
        // The lists are swapped for cached clones only when category_effects is present; otherwise
        // the copy is saved as decoded.
        decoded.getCategory_effects()?.let {
            it.setCategory_effects(cloneEffectsAsCached(it.getCategory_effects()))
            it.setCollection(cloneEffectsAsCached(it.getCollection()))
            it.setBind_effects(cloneEffectsAsCached(it.getBind_effects()))
        }
        val json = runCatching { this.json.encodeToString<PanelInfoModel>(decoded) }.getOrNull()
        saveToDisk(json, path)
    }

    override fun loadPanelInfo(sl: EffectStreamSensitiveParams): PanelInfoModel? {
        val filePath = resolvePath(sl, update = false)
        val resource = resourceLoader(filePath) ?: run {
            return null
        }
        // open() can give null even when the resource exists, and that case is treated as a miss.
        val stream = resource.open() ?: run {
            return null
        }
        val result = runCatching {
            json.decodeFromStream<PanelInfoModel>(stream)
        }
        val getOrNull = result.getOrNull()
        // runCatching has already captured any decode exception, so the stream is closed whether
        // or not decoding worked.
        stream.close()
        return getOrNull
    }

    private fun saveToDisk(json: String?, path: String) {
        logger(
            "saving to disk $path json is null? ${json == null} len = ${json?.length}"
        )
        if (json != null) {
            diskSaver(path, json)
        }
    }

    companion object {
        @JvmStatic
        fun cloneEffectsAsCached(effects: List<Effect>): List<Effect> {
            // Each element is wrapped in a new Effect built from it, and the flag is set on that
            // new instance, not on the one passed in.
            return effects.map {
                val clone = Effect(it)
                clone.set_cached_data(true)
                clone
            }
        }
    }
}
