/*
 * Loads the default lyric motion effect and style for the given musics. It serves the result from
 * the manager's shared effect cache when it can. It first fetches the default resource item, then
 * builds the cache key from that item's resource id plus the musics and reads the cache under the
 * cache lock. On a miss it loads the effect pair and stores it. Every exit ends the trace section
 * opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import kotlinx.coroutines.sync.withLock

/**
 * 加载默认歌词动效。
 */
class DefaultLyricEffectLoader(
    private val lyricStickerManager: LyricStickerManager,
    private val musics: List<AVMusic>,
    private val source: String
) {
    suspend operator fun invoke(): Pair<List<LyricsMiniDraftConfig>, LyricStyle>? {
        Trace.beginSection("LyricStickerEffectDataLogicComponent@6232.loadDefaultLyricsEffect\$2")
        val resourceItem = lyricStickerManager.fetchDefaultResourceItem()
            ?: return null.also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadDefaultLyricsEffect\$2") }
        // The key can only be built after the default item resolves, because it needs that item's
        // resource id.
        val cacheKey = lyricStickerManager.buildCacheKey(resourceItem.resourceId, musics)
        val cached = lyricStickerManager.cacheLock.withLock {
            lyricStickerManager.effectCache[cacheKey]
        }
        if (cached != null) {
            // A cache hit is reported as a successful generation with zero cost.
            LyricEffectReporter.report(DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL, true, 0L, true, 0, "")
            return lyricStickerManager.toResult(cached, source).also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadDefaultLyricsEffect\$2") }
        }
        val result = lyricStickerManager.loadEffectPair(resourceItem, musics, null)
        // A failed load is never written to the cache, so a later call tries the load again.
        if (result == null) {
            return lyricStickerManager.toResult(result, source).also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadDefaultLyricsEffect\$2") }
        }
        lyricStickerManager.cacheLock.withLock {
            lyricStickerManager.effectCache[cacheKey] = result
        }
        return lyricStickerManager.toResult(result, source).also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadDefaultLyricsEffect\$2") }
    }
}
