/*
 * Handles a long-press action on a sticker by passing its id, type, creator and source fields to
 * StickerStoreHelper.handleSticker, then reporting the sticker to the callback's
 * onLongPressAction.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReplyToStickerLongPressCollector(
    private val view: View,
    private val item: StickerItem,
    private val callback: StickerPanelView.Callback?,
) {
    suspend fun onLongPressActionClick() {
        // A missing id or stickerType becomes 0 and a missing createSource becomes
        // CreateSourceType.UNKNOWN.source, so the call proceeds even for an incomplete item; the
        // lambda reports completion through onStickerActionDone.
        StickerStoreHelper.handleSticker("chat", "sticker_pop_up", view, item.stickerBase?.id ?: 0L, item.stickerBase?.thirdPartyStickerId, item.stickerBase?.stickerType ?: 0, item.userInfo?.creatorUid?.toString(), item.thirdPartyStickerInfo?.source, null, {
            callback?.onStickerActionDone()
        }, false, item.createSource?.toInt() ?: CreateSourceType.UNKNOWN.source, item.stickerVariant, false, null, StickerSource.BOTTOM, null)

        // Runs after handleSticker returns, on the main dispatcher; a null callback does nothing.
        withContext(Dispatchers.Main) {
            callback?.onLongPressAction(item)
        }
    }
}
