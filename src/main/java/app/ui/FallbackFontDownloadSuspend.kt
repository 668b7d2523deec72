/*
 * Downloads the fallback fonts a lyric sticker needs and writes their local paths into the given
 * font objects, returning whether the downloads succeeded. Within one coroutine scope it may start
 * a default fallback font request, then starts one async download per distinct urs, waits for all
 * of them, and checks the default font result before filling paths. Failures are logged, and
 * failed font downloads are also reported to the lyric monitor with the elapsed time.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont
import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun downloadAndFillFallbackFonts(fonts: List<LyricFailbackFont>, downloadServiceImpl: LyricStickerEffectDownloadServiceImpl): Boolean = coroutineScope {
    // The default fallback font is only fetched when one of the default texts is missing.
    val defaultFallbackFontDeferred: Deferred<Boolean>? =
        if (AllText.getFirstText().length != 0 && AllText.getSecondText().length != 0) {
            null
        } else {
            async {
                suspendCancellableCoroutine<Boolean> { action ->
                    val string = "fallbackfont"
                    // Bridges the callback API: the coroutine resumes with the boolean the font
                    // manager reports.
                    val function1: FontRequestCallback = { result ->
                        action.resume(result)
                    }
                    FontDownloadManager.getInstance().requestFont(string, true, function1)
                }
            }
        }
    if (fonts.isEmpty()) {
        // With no fonts, the result is the default font outcome, or true when it was never
        // requested.
        return@coroutineScope defaultFallbackFontDeferred?.await() ?: true
    }
    if (fonts.isEmpty()) {
        return@coroutineScope true
    }

    val start = System.currentTimeMillis()

    // Nulls are dropped and duplicates merged, so fonts with urs a, a and null cause one download.
    val ursList = fonts.mapNotNull { it.urs }.distinct()

    val asynclist = ursList.map { urs2 ->
        async {
            downloadFallbackFont(urs2, downloadServiceImpl)
        }
    }

    val def: List<Pair<String, String?>> = asynclist.awaitAll()

    // Awaited after the font downloads so both run concurrently; a failed default font returns
    // false even if every font download succeeded.
    if (defaultFallbackFontDeferred != null && !defaultFallbackFontDeferred.await()) {
        LyricLogger.warn(LyricLogTags.TAG, "downloadAndFillFallbackFonts default fallback font failed")
        return@coroutineScope false
    }

    // A download whose path is null or empty counts as failed.
    val failedUrs = def.filter { it.second.isNullOrEmpty() }.map { it.first }
    if (failedUrs.isEmpty()) {
        // Only checker-approved paths are written; a font whose path fails the check keeps its old
        // path while the function still returns true.
        val pathMap = def.filter { FontPathChecker.isValid(it.second) }.toMap()
        for (font in fonts) {
            val urs = font.urs
            if (urs != null) {
                val path = pathMap[urs]
                if (path != null) {
                    font.path = path
                }
            }
        }
        return@coroutineScope true
    }

    LyricLogger.warn(LyricLogTags.TAG, "downloadAndFillFallbackFonts failed urs=$failedUrs")
    LyricMonitor.report(
        LyricMonitorEvent.EVENT_TOOLS_LYRIC_MOTION_GEN_FALLBACK_FONT_DOWNLOAD,
        false,
        System.currentTimeMillis() - start,
        false,
        -999,
        "fallback_font_urs_empty"
    )
    false
}
