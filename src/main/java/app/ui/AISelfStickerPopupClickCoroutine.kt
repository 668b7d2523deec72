/*
 * Runs when a popup action is clicked on an AI self sticker cell. It reads the sticker's identity
 * from the item and forwards it to StickerStoreHelper.handleStickerAction, tagged "ai_self_tab"
 * and "long_press", with the cell's item view as the anchor view.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

// Coroutine body launched by AISelfStickerPageCell.onPopupActionClicked
suspend fun AISelfStickerPopupClickCoroutine(cell: AISelfStickerPageCell, item: StickerItem) {
    val anchorView = cell.itemView
    // If the sticker base, its id or its type is null, the coroutine returns before calling the
    // helper, so no action is sent.
    val stickerId = item.stickerBase?.id ?: return
    val stickerType = item.stickerBase?.stickerType ?: return
    // The author id is the empty string when the user info or creator uid is missing.
    val authorId = item.userInfo?.creatorUid?.toString() ?: ""
    val createSourceId = item.createSource ?: CreateSourceType.UNKNOWN.source
    // The item's variant is passed through as is, and may be null.
    val variantId = item.stickerVariant
    StickerStoreHelper.handleStickerAction(
        "ai_self_tab",
        "long_press",
        anchorView,
        stickerId,
        null,
        stickerType,
        authorId,
        null,
        null,
        null,
        false,
        createSourceId,
        variantId,
        false,
        null,
        StickerSource.TOP,
        null,
    )
}
