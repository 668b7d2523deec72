/*
 * Runs a camera asset filter over a list of assets and keeps those for which shouldFilter returns
 * true. Each decision is memoised in a cache shared through CameraAssetFilter's companion. The
 * cache key joins the media id with a fingerprint of the whitelist and camera-package settings
 * read from the chain context, so a config change produces new keys instead of old hits. After the
 * loop it logs the input count, the kept count and the dropped count.
 */
package app.ui

internal class CameraAssetFilterContinuation(
    private val assets: List<AutoPickAsset>,
    private val cameraAssetFilter: CameraAssetFilter,
    private val context: ChainContext
) {
    suspend fun run(): List<AutoPickAsset> {
        val currentCount = assets.size

        val result = ArrayList<AutoPickAsset>()
        assets.forEach { asset ->
            val reasonKey = buildList {
                val whiteList =
                    context.get<List<String>>("scanAlbumWhiteList", emptyList())
                val whiteListKey = whiteList
                    .mapNotNull { normalizeAlbumKey(it) }
                    .joinToString("|")
                add(whiteListKey)
                val cameraPackages =
                    context.get<List<String>>("cameraPackages", emptyList())
                val normalizedPackages = cameraPackages.map { it.trim() }
                    .filter { it.isNotEmpty() }
                val key = normalizedPackages.joinToString("|")
                add(key)
            }.joinToString("|")
            // Cache key includes the config fingerprint so that config changes are reflected in results.
            val cacheKey = buildString {
                append(asset.mediaModel.id)
                append('|')
                append(reasonKey)
            }
            fun compute(): Boolean = cameraAssetFilter.shouldFilter(asset, context)
            val isFiltered = run {
                val cache = CameraAssetFilter.Companion.resultCache
                // Once the cache holds 10000 entries, the first 1000 keys in the map's iteration
                // order are removed before the lookup. Which keys go depends on the map type.
                if (cache.size >= 10000) {
                    val keysToRemove = cache.keys.take(1000)
                    for (key in keysToRemove) {
                        cache.remove(key)
                    }
                }
                val cached = cache[cacheKey]
                if (cached != null) {
                    cached
                } else {
                    val computed = compute()
                    // If another caller stored a value under the same key in the meantime,
                    // putIfAbsent returns that value and it is used instead of the fresh result.
                    cache.putIfAbsent(cacheKey, computed) ?: computed
                }
            }
            // Assets with a true result are kept, not dropped; the logged "filtered" count is the
            // number left out.
            if (isFiltered) {
                result.add(asset)
            }
        }

        val filteredCount = result.size
        val nonCameraCount = currentCount - filteredCount
        ToolsLog.log(
            LogTag3.autoPick, "AutoPick-CameraAssetFilter",
            "Filter: ${currentCount} → ${filteredCount} (filtered $nonCameraCount)"
        )
        return result
    }
}
