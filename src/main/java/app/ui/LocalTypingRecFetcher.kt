/*
 * Looks up cached stickers for an encrypted query before any network call; a null result tells the
 * manager to try the remote fetcher.
 */
package app.ui

import com.ss.android.ugc.aweme.data.TypingRecommendationCacheData

class LocalTypingRecFetcher(
    private val manager: CommentTypingRecManager,
    private val text: String
) {
    suspend fun fetch(): List<Sticker>? {
        TraceSection.begin("CommentTypingRecManager@ed40.fetchFromLocal\$2")
        try {
            val config = TypingRecConfigHolder.getConfig() ?: TypingRecConfigHolder.defaultConfig
            var localRecommendation: TypingRecommendationCacheData? = null
            
            // A disabled local cache or a cache mode other than 0 or 1 leaves the result null.
            if (config.useLocalCache) {
                val gateMode = GateYarrow.cacheMode.value
                if (gateMode == 0) {
                    // Mode 0 reads the database cache, created once under the manager's lock; mode
                    // 1 reads the user-scoped cache; a failed load becomes null.
                    val dbCache = manager.dbCache ?: synchronized(manager) {
                        manager.dbCache ?: ServiceLocator36.provideGiphySingleton().also {
                            manager.dbCache = it
                        }
                    }
                    localRecommendation = dbCache.loadRecommendation(text, null).getOrNull()
                } else if (gateMode == 1) {
                    localRecommendation = (manager.getLocalCache() as UserScopedTypingCache)
                        .getCachedStickers(text).getOrNull()
                }
            }
            return localRecommendation?.stickerList
        } finally {
            TraceSection.end("CommentTypingRecManager@ed40.fetchFromLocal\$2")
        }
    }
}
