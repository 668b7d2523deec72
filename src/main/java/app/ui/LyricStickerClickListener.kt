/*
 * Passes gestures on lyric stickers to LyricStickerPresenter2 and reports the lyric sticker type
 * from createHandler. Five of the six callbacks close the sticker panel first. Tap and edit also
 * bind the lyric effect panel to CLICK_STICKER, and only tap records a monitoring event.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel

class LyricStickerClickListener(
    private val presenter: LyricStickerPresenter2,
    clazz: Class<LyricStickerModel>
) : AbstractStickerListener(clazz) {
    private val stickerType: StickerType4 = StickerType4.LYRIC_STICKER

    override fun createHandler(): StickerType4 = stickerType

    override fun onStickerTap(stickerModel: StickerModel) {
        presenter.infiniStickerApi?.dismissPanel()
        presenter.lyricStickerEffectPanelApi?.bindModel(LyricFunction.CLICK_STICKER)
        PublishEditHelper3.monitorStickerEnterEvent(
            presenter.editModel,
            "click_on_video_edit_page",
            false
        )
    }

    override fun onStickerEdit(stickerModel: StickerModel) {
        presenter.infiniStickerApi?.dismissPanel()
        presenter.lyricStickerEffectPanelApi?.bindModel(LyricFunction.CLICK_STICKER)
    }

    override fun onStickerSelected(stickerModel: StickerModel) {
        presenter.infiniStickerApi?.dismissPanel()
    }

    override fun onStickerSlide(
        stickerModel: StickerModel,
        direction: String
    ) {
        // Only an upward slide commits all lyric stickers with COMMIT and then fires lyricsEvent,
        // so observers run after the commit. Any other direction does nothing.
        if (direction == "SLIDE_UP") {
            presenter.commitChanges(CommitMode.COMMIT)
            presenter.lyricsEvent.emit(Unit)
        }
    }

    override fun onStickerDelete(stickerModel: StickerModel) {
        presenter.infiniStickerApi?.dismissPanel()
    }

    override fun onStickerRemove(stickerModel: StickerModel) {
        presenter.infiniStickerApi?.dismissPanel()
    }
}
