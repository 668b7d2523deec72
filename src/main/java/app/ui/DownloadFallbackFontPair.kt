/*
 * Downloads one fallback font by name and pairs that name with the result, so each call yields a
 * pair even when the download fails.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl

class DownloadFallbackFontPair(
    private val fontName: String,
    private val service: LyricStickerEffectDownloadServiceImpl
) {
    suspend fun invokeSuspend(): Pair<String, String?> {
        TraceLogger.begin("LyricStickerEffectDownloadServiceImpl@a892.downloadAndFillFallbackFonts\$2\$downloadPairs\$2\$1")
        // Any exception from the download, including cancellation, becomes null rather than
        // propagating, so a failed font gives (fontName, null).
        val result = runCatching {
            service.downloadFallbackFont(fontName)
        }.getOrNull()
        val pair = Pair(fontName, result)
        TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.downloadAndFillFallbackFonts\$2\$downloadPairs\$2\$1")
        return pair
    }
}
