/*
 * Reports whether any non-blank text sticker inside a lyric sticker overlaps the lyric's window,
 * which starts at realClipStart and lasts the lyric's base start-to-end duration; a non-positive
 * duration never overlaps.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel

object LyricStickerUtils {

    @JvmStatic
    fun overlapsTextStickers(lyric: LyricStickerModel, ignorePlaceholder: Boolean): Boolean {
        val duration = lyric.baseStickerModel.endTime - lyric.baseStickerModel.startTime
        val endTime = lyric.realClipStart + duration
        if (endTime <= lyric.realClipStart) return false
        for (text in lyric.textStickerModels) {
            if (text.textStr.isBlank())
                continue
            if (ignorePlaceholder && text.textStr == "sticker placeholder")
                continue
            val textStart = text.baseStickerModel.startTime.toLong()
            val textEnd = text.baseStickerModel.endTime.toLong()
            // Texts ending at or before the window start are skipped, and any other text starting
            // before the window end overlaps: with window 1000–4000, text 3500–5000 overlaps but
            // 500–1000 does not.
            if (textEnd <= lyric.realClipStart) {
                continue
            }
            if (textStart < endTime) {
                return true
            }
        }
        return false
    }
}
