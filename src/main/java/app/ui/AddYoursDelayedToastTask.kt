/*
 * Once the sticker item reports ready, fetches a string-resource message and asks the sticker
 * manager to show it for the pending item, between trace begin and end calls.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.tiktok.lite.R

class AddYoursDelayedToastTask(
    private val item: StickerItem2<StickerModel>,
    private val host: AddYoursStickerRecordPresenter,
    private val manager: StickerManagerView,
    private val pendingItem: StickerItem2<StickerModel>,
) {

    suspend operator fun invoke() {
        TraceLogger.begin("RecordAddYoursStickerComponent@8021.onCreate\$1\$6\$1\$1")
        item.awaitReady(false)

        val message = getContext(host).getString(R.string.ccz)
        // The message is shown only when the short-video context has no add-yours topic or the
        // experiment check is on; otherwise the fetched string goes unused.
        if (!ShootContextHelper.hasAddYoursTopic(host.getShortVideoContext()) || ExperimentUtils4.isEnabled()) {
            manager.addStickerWithCallback(
                true,
                message,
                pendingItem,
                null,
                null,
                null,
            )
        }

        TraceLogger.end("RecordAddYoursStickerComponent@8021.onCreate\$1\$6\$1\$1")
    }
}
