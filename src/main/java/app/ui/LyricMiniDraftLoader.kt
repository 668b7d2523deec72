/*
 * Requests a lyric MiniDraft for a set of musics and a lyric id, timing the request and reporting
 * its outcome. Musics with repeated ids are dropped before the request. The manager then builds
 * the result from the original musics and the response. Only results carrying a non-empty
 * MiniDraft list are stored in the manager's MiniDraft cache under the given key.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.gamora.editor.lyric.api.ILyricMiniDraftService
import kotlinx.coroutines.sync.withLock
import kotlin.time.TimeSource
import kotlin.time.TimedValue

/**
 * loadMiniDraft 内部请求 MiniDraft。
 */
class LyricMiniDraftLoader(
    private val lyricStickerManager: LyricStickerManager,
    private val musics: List<AVMusic>,
    private val service: ILyricMiniDraftService,
    private val lyricId: String,
    private val cacheKey: String
) {
    suspend operator fun invoke(): MiniDraftResult? {
        Trace.beginSection("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft\$2\$job\$1")
        val costStartTime = TimeSource.Monotonic.markNow()
        // Keeps the first music seen for each music id, in input order; for example, ids a, b, a
        // yield [a, b].
        val uniqueMusics = ArrayList<AVMusic>()
        val selectedIds = HashSet<String>()
        for (music in musics.filterNotNull()) {
            if (selectedIds.add(music.musicId)) {
                uniqueMusics.add(music)
            }
        }
        // Elapsed time is read right after generateMiniDraft returns, so the cost covers the
        // request alone.
        val result = TimedValue(
            service.generateMiniDraft(uniqueMusics, "lyrics_style", lyricId),
            costStartTime.elapsedNow()
        )
        val cost = result.duration.inWholeMilliseconds
        val response = result.value
        // Report codes: -999 when there is no response, -998 with the response message when it
        // failed, 0 on success.
        if (response == null) {
            LyricEffectReporter.report(DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST, false, cost, false, -999, "unknown_error")
        } else {
            if (response.isSuccess()) {
                LyricEffectReporter.report(DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST, true, cost, false, 0, "")
            } else {
                LyricEffectReporter.report(DepResEventType.EVENT_TOOLS_LYRIC_MOTION_GEN_MINIDRAFT_REQUEST, false, cost, false, -998, response.message ?: "")
            }
        }
        // The original musics list is passed here, not the deduplicated one.
        val parsed = lyricStickerManager.buildMiniDraftResult(musics, result.value as MiniDraftResult?)
        val data = parsed?.data
        // Empty or missing lists are not cached, so the next call requests them again.
        if (data?.miniDraftList.orEmpty().isNotEmpty()) {
            lyricStickerManager.cacheLock.withLock {
                lyricStickerManager.miniDraftCache[cacheKey] = parsed
            }
        }
        return parsed.also { Trace.endSection("LyricStickerEffectDataLogicComponent@6232.loadMiniDraft\$2\$job\$1") }
    }
}
