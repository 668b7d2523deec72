/*
 * Checks fallback first and returns its value only when non-null with hit set. Otherwise it
 * queries primary.
 */
package app.ui

class FallbackCacheSource(
    private val primary: OfflineFeedFetcher,
    private val fallback: NullFetcher
) : AbstractFetcher<Any?, CacheResponse2?>(primary) {
    override suspend fun fetch(key: Any?): CacheResponse2? {
        val fallbackValue = fallback.fetch(key)
        if (fallbackValue != null && fallbackValue.hit) {
            return fallbackValue
        }
        return primary.fetch(key)
    }
}
