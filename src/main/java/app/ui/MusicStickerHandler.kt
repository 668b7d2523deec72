/*
 * Turns sticker listener callbacks for the music sticker type into flag changes on a
 * MusicStickerController. Transform and add events each set one flag, and removal resets the music
 * edits. An event change first picks which change flag to raise, then clears the saved last state
 * and resets the edits.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel

class MusicStickerHandler(
    private val controller: MusicStickerController,
    clazz: Class<MusicStickerModel>
) : AbstractStickerListener<StickerModel, MusicStickerModel>(clazz) {

    private val stickerType = StickerType4.MUSIC_STICKER

    override fun createHandler(): StickerType4 = stickerType

    override fun onStickerTransformed(model: StickerModel) {
        controller.transformed = true
    }

    override fun onStickerRemoved(model: StickerModel) {
        controller.resetMusicEdits()
    }

    override fun onStickerAdded(model: StickerModel) {
        controller.volumeChanged = true
    }

    override fun onStickerEventChanged(
        model: StickerModel,
        eventType: String
    ) {
        // Only this event string counts as an effect change; every other string, including unknown
        // ones, is treated as a music change.
        if (eventType == "MUSIC_OR_LYRIC_STICKER_CHANGE") {
            controller.musicChanged = false
            controller.effectChanged = true
        } else {
            controller.musicChanged = true
        }

        controller.shortVideoContext.creativeModel.stickerModel.musicStickerLastState = false
        controller.resetMusicEdits()
    }
}
