/*
 * Re-applies the host's enabled state from its add-yours visibility once the optional sticker item
 * is ready.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class AddYoursRefreshTask(
    private val item: StickerItem2<StickerModel>?,
    private val host: AddYoursStickerRecordPresenter,
) {

    suspend operator fun invoke() {
        TraceLogger.begin("RecordAddYoursStickerComponent@8021.onCreate\$1\$3\$1\$1")
        // With no item, the state is refreshed immediately.
        if (item != null) {
            item.awaitReady(false)
        }
        host.setEnabled(host.isAddYoursVisible)
        TraceLogger.end("RecordAddYoursStickerComponent@8021.onCreate\$1\$3\$1\$1")
    }
}
