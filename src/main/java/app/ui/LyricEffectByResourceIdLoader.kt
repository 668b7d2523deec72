/*
 * Loads a lyric motion effect and style for a known resource id, using the manager's shared effect
 * cache. The cache is checked before anything is fetched. On a miss it fetches the resource item,
 * loads the effect pair, caches a non-null pair under the lock and converts it with toResult.
 * Every return path ends the trace section begun at entry.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import kotlinx.coroutines.sync.withLock

/**
 * 以 resourceId 为入口加载歌词动效 + 样式。
 */
class LyricEffectByResourceIdLoader(
    private val lyricStickerManager: LyricStickerManager,
    private val resourceId: String,
    private val musics: List<AVMusic>,
    private val source: String
) {
    suspend operator fun invoke(): Pair<List<LyricsMiniDraftConfig>, LyricStyle>? {
        Trace.beginSection("LyricStickerEffectDataLogicComponent@6232.loadLyricsEffectByResourceId\$2")
        // Because the resource id is known up front, a cache hit skips the resource item fetch
        // entirely.
        val cacheKey = lyricStickerManager.buildCacheKey(resourceId, musics)
        val cached = lyricStickerManager.cacheLock.withLock {
            lyricStickerManager.effectCache[cacheKey]
        }
        if (cached != null) {
            LyricEffectReporter.report(DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_TOTAL, true, 0L, true, 0, "")
            return lyricStickerManager.toResult(cached, source).also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadLyricsEffectByResourceId\$2") }
        }
        // A missing resource item returns null directly, without calling toResult or reporting.
        val resourceItem = lyricStickerManager.fetchResourceItem(resourceId, null)
            ?: return null.also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadLyricsEffectByResourceId\$2") }
        val result = lyricStickerManager.loadEffectPair(resourceItem, musics, null)
        if (result == null) {
            return lyricStickerManager.toResult(result, source).also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadLyricsEffectByResourceId\$2") }
        }
        // The lock is held only for this write, and the load above runs outside it.
        lyricStickerManager.cacheLock.withLock {
            lyricStickerManager.effectCache[cacheKey] = result
        }
        return lyricStickerManager.toResult(result, source).also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadLyricsEffectByResourceId\$2") }
    }
}
