/*
 * Both reporters take an untyped scene and branch on its runtime type: ShortVideoContext marks the
 * shoot page and VideoPublishEditModel the edit page. Each branch reads the music id from the
 * creative model's music buzz model, plus the current aweme id and current user id. A scene of any
 * other type, including null, leaves the params map empty, and the event is still reported.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 上报 add_music_sticker、edit_music_sticker 两个埋点事件。
 */
object MusicStickerAnalytics {

    /**
     * has_sticker is "1" when the sticker model holds music stickers, else "0". enter_method comes
     * from the sticker model's musicStickerEnterMethod.
     */
    @JvmStatic
    fun reportAddMusicSticker(scene: Any?) {
        // Both casts are tried, but the when checks shootScene first, so the shoot branch wins
        // whenever the first cast succeeds.
        val shootScene = scene as? ShortVideoContext
        val editScene = scene as? VideoPublishEditModel
        val params = EventParams7()
        when {
            shootScene != null -> {
                val hasSticker = StickerModelUtils.hasMusicStickers(shootScene.creativeModel.stickerModel)
                val ctx = shootScene.creativeModel
                val enterMethod = ctx.stickerModel.musicStickerEnterMethod
                val contextAVMusic = extractAVMusic(ctx.musicBuzModel)
                // With no extractable music or id, the value becomes "", so music_id is put in
                // both branches.
                val musicId = contextAVMusic?.getMusicId() ?: ""

                params.putString("enter_from", "video_shoot_page")
                params.putString("enter_method", enterMethod)
                params.putString("has_sticker", if (hasSticker) "1" else "0")
                params.putString("group_id", CurrentAwemeResolver.resolveCurrentAwemeId())
                params.putString("author_id", ServiceLocator.getInstance().getAccountService().getCurrentUserID())
                params.putString("music_id", musicId)
            }
            editScene != null -> {
                val hasSticker = StickerModelUtils.hasMusicStickers(editScene.creativeModel.stickerModel)
                val ctx = editScene.creativeModel
                val enterMethod = ctx.stickerModel.musicStickerEnterMethod
                val contextAVMusic = extractAVMusic(ctx.musicBuzModel)
                val musicId = contextAVMusic?.getMusicId() ?: ""

                params.putString("enter_from", "video_edit_page")
                params.putString("enter_method", enterMethod)
                params.putString("has_sticker", if (hasSticker) "1" else "0")
                params.putString("group_id", CurrentAwemeResolver.resolveCurrentAwemeId())
                params.putString("author_id", ServiceLocator.getInstance().getAccountService().getCurrentUserID())
                params.putString("music_id", musicId)
            }
        }
        // Sent even when neither branch ran, in which case the map is empty.
        EventTracker.report("add_music_sticker", params.map)
    }

    /**
     * Each nullable flag maps to "1" only when it is exactly true; for example, isDelete = null
     * and isResize = true give is_delete "0" and is_resize "1". is_lyric is "0" in both branches.
     */
    @JvmStatic
    fun reportEditMusicSticker(
        scene: Any?,
        isDelete: Boolean?,
        isResize: Boolean?,
        isReposition: Boolean?,
        isChangeStyle: Boolean?
    ) {
        val shootScene = scene as? ShortVideoContext
        val editScene = scene as? VideoPublishEditModel
        val params = EventParams7()
        when {
            shootScene != null -> {
                val musicId = extractAVMusic(shootScene.creativeModel.musicBuzModel)?.getMusicId() ?: ""
                params.putString("enter_from", "video_shoot_page")
                params.putString("group_id", CurrentAwemeResolver.resolveCurrentAwemeId())
                params.putString("author_id", ServiceLocator.getInstance().getAccountService().getCurrentUserID())
                params.putString("music_id", musicId)
                params.putString("is_delete", if (isDelete == true) "1" else "0")
                params.putString("is_resize", if (isResize == true) "1" else "0")
                params.putString("is_reposition", if (isReposition == true) "1" else "0")
                params.putString("is_change_style", if (isChangeStyle == true) "1" else "0")
                params.putString("is_lyric", "0")
            }
            editScene != null -> {
                val musicId = extractAVMusic(editScene.creativeModel.musicBuzModel)?.getMusicId() ?: ""
                params.putString("enter_from", "video_edit_page")
                params.putString("group_id", CurrentAwemeResolver.resolveCurrentAwemeId())
                params.putString("author_id", ServiceLocator.getInstance().getAccountService().getCurrentUserID())
                params.putString("music_id", musicId)
                params.putString("is_delete", if (isDelete == true) "1" else "0")
                params.putString("is_resize", if (isResize == true) "1" else "0")
                params.putString("is_reposition", if (isReposition == true) "1" else "0")
                params.putString("is_change_style", if (isChangeStyle == true) "1" else "0")
                params.putString("is_lyric", "0")
            }
        }
        // As with the add event, an unrecognised scene sends an empty map.
        EventTracker.report("edit_music_sticker", params.map)
    }
}
