/*
 * Reports a click on a sticker chat message through StickerStoreHelper inside a named trace
 * section. The report is skipped silently when the view, position or index is missing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

class AddToFavoriteAction(
    private val view: View?,
    private val position: Long?,
    private val index: Int?,
    private val text: String?,
    private val groupId: Int,
    private val extra: Int?,
) {
    suspend operator fun invoke() {
        TraceSection.begin("StickerStoreHelper@b376.getAddToFavAction\$1\$1")
        try {
            val helper = StickerStoreHelper
            // Each early return still runs the finally block, so the trace section is closed on
            // every path.
            val view = view ?: return
            val pos = position ?: return
            val idx = index ?: return
            // Text and extra are passed through even when null; only view, position and index must
            // be present.
            helper.reportClick(
                "video_sticker_chat_message",
                "click",
                view,
                pos,
                null,
                idx,
                text,
                null,
                null,
                null,
                false,
                groupId,
                extra,
                false,
                null,
                StickerSource.BOTTOM,
                null,
            )
        } finally {
            TraceSection.end("StickerStoreHelper@b376.getAddToFavAction\$1\$1")
        }
    }
}
