/*
 * Waits for the optional music sticker item, re-applies the presenter's enabled state, then after
 * a 300L delay shows a string-resource message for the item, passing that same enabled state
 * first.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.tiktok.lite.R

class MusicStickerRemindTask(
    private val item: StickerItem2<StickerModel>?,
    private val presenter: MusicStickerPresenter,
    private val manager: StickerManagerView,
) {

    suspend operator fun invoke() {
        TraceLogger.begin("RecordMusicStickerComponent@c17e.onCreate\$1\$3\$1\$1")
        item?.awaitReady(false)

        presenter.setStickerEnabled(presenter.stickerEnabled)

        // The enabled state is refreshed even with no item; only the delayed message is skipped.
        val currentItem = item ?: run {
            TraceLogger.end("RecordMusicStickerComponent@c17e.onCreate\$1\$3\$1\$1")
            return
        }
        DelayHelper2.delay(300L)
        manager.addStickerWithCallback(
            presenter.stickerEnabled,
            getActivity(presenter).getResources().getString(R.string.l_l),
            currentItem,
            null,
            null,
            null,
        )

        TraceLogger.end("RecordMusicStickerComponent@c17e.onCreate\$1\$3\$1\$1")
    }
}
