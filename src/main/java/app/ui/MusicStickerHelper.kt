/*
 * Turns the music of a creative model into a music sticker model. The music comes from the
 * argument or else from the model's music data. Local and meme songs are rejected, and a cover is
 * chosen before the fields pass through a struct and a converter. The enter method comes from the
 * model's sticker data, with two tab sources mapped to one value.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.MusicStickerStruct
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel

internal object MusicStickerHelper {
    /**
     * Builds the music sticker for the given creative model.
     * Returns null when no music is available or the music belongs to the special music types that
     * are intentionally skipped (local music or meme song).
     */
    fun createMusicSticker(model: CreativeModel, index: Int, avMusic: AVMusic?): MusicStickerModel? {
        // The explicit argument wins; extraction from musicBuzModel runs only when it is null, and
        // a null result there returns null.
        val avMusic = avMusic ?: extractAVMusic(model.musicBuzModel) ?: return null
        if (avMusic.isLocalMusic || avMusic.isMemeSong) return null

        val musicId = avMusic.musicId
        val musicName = avMusic.musicName
        val authorName = avMusic.authorName

        val cover: UrlModel?
        val largeCoverList = avMusic.coverLarge?.urlList
        // The cover falls back from large to medium to thumb, taking the first whose url list has
        // a non-null first entry. For example, a large cover with an empty url list and a medium
        // cover with one url gives the medium cover. When none qualify, the cover is null.
        if (avMusic.coverLarge != null && largeCoverList != null && largeCoverList.firstOrNull() != null) {
            cover = avMusic.coverLarge
        } else {
            val mediumUrlList = avMusic.coverMedium?.urlList
            if (avMusic.coverMedium != null && mediumUrlList != null && mediumUrlList.firstOrNull() != null) {
                cover = avMusic.coverMedium
            } else {
                val thumbUrlList = avMusic.coverThumb?.urlList
                cover = if (avMusic.coverThumb != null && thumbUrlList != null && thumbUrlList.firstOrNull() != null) {
                    avMusic.coverThumb
                } else {
                    null
                }
            }
        }
        val isPgc = avMusic.isPgc

        val musicStickerStruct = MusicStickerStruct(musicId, authorName, musicName, cover, isPgc, index, resolveEnterMethod(model))
        val musicStickerModel = MusicStickerConverter.convert(musicStickerStruct)
        return musicStickerModel
    }

    /**
     * 返回贴纸中音乐图标进入方式
     */
    fun resolveEnterMethod(model: CreativeModel): String {
        val enterMethod = model.stickerModel.musicStickerEnterMethod
        // "music_tab" and "top_switch" both report as "add_sound"; any other value passes through
        // unchanged.
        return if (enterMethod == "music_tab" || enterMethod == "top_switch") {
            "add_sound"
        } else {
            model.stickerModel.musicStickerEnterMethod
        }
    }
}
