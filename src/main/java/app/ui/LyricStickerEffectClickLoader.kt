/*
 * An extension that starts a lyrics fetch for a clicked resource item through dataApi and reports
 * the results to an EffectValueListener bound to this panel.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.ugc.android.editor.base.resource.ResourceItem

// Loads the lyrics of the clicked effect for the current music.
suspend fun LyricEffectPanel.loadLyricStickerEffect(
    item: ResourceItem,
    ) {
    MethodTrace.begin("LyricStickerEffectUIComponent@df9c.handleEffectClick\$loadJob\$1")
    // Cache use follows isEditPro. request_id is edit_pro_sound in edit-pro mode,
    // edit_page_stickers when entered from the sticker panel, and edit_page_music otherwise.
    dataApi.fetchLyricsForResource(
        fetchCache = params.isEditPro,
        musics = MusicModelUtils.asList(editModel.creativeModel.musicBuzModel).map {
            it.extractAVMusic()
        },
        currentResourceItem = item,
        request_id = if (params.isEditPro) {
            "edit_pro_sound"
        } else if ((stateModel as LyricStickerEffectState).enterSource == LyricFunction.STICKER_PANEL) {
            "edit_page_stickers"
        } else "edit_page_music",
        listener = EffectValueListener(this)
    )
    MethodTrace.end("LyricStickerEffectUIComponent@df9c.handleEffectClick\$loadJob\$1")
}
