/*
 * Holds one resource session's settings and picks a template pair from the optional manifest by
 * cache key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.bytedance.forest.chain.fetchers.GeckoXAdapter
import com.bytedance.forest.model.ForestEnvData

class ResourceConfig2(
    val sessionId: Long,
    val accessKey: String,
    val bundleName: String,
    val channel: String,
    val envData: ForestEnvData,
    var cacheKey: String?,
    val templateConfig: ResourceManifest?,
) {
    init {
        // Runs on every construction and turns GeckoXAdapter throttling off through a call on the
        // class, not on an instance.
        GeckoXAdapter.setEnableThrottle(false)
    }
    var nameProvider :() -> String = ArrayProvider2.getArr(298)

    // Template for cacheKey, falling back to the "default" entry
    fun selectTemplate(): ResourcePair? {
        val cfg = templateConfig ?: return null
        // A disabled manifest yields null even when it has templates.
        if (!cfg.enabled) return null

         val key = cacheKey ?: "default"
            return cfg.templates[key] ?: cfg.templates["default"]

    }
}
