/*
 * Handles the partial popup action for a favourite sticker by forwarding the item's id,
 * third-party id, type, set id and source, along with the cell's view and AI label sizing, to the
 * sticker store helper.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

suspend fun favPopupPartialJob(
    favStickerPageCell: FavStickerPageCell,
    stickerItem: StickerItem
) {
    MethodTrace.begin("FavStickerPageCell@1fba.onPopupActionClicked$2")
    // Nullable fields are passed through as they are; unlike the full action job, a null sticker
    // type does not stop the call.
    StickerStoreHelper.performStickerPartialAction(
        favStickerPageCell.itemView,
        stickerItem.stickerBase?.id,
        stickerItem.stickerBase?.thirdPartyStickerId,
        stickerItem.stickerBase?.stickerType,
        "favourite_tab",
        stickerItem.setId,
        stickerItem.thirdPartyStickerInfo?.source,
        null,
        favStickerPageCell.stickerPanelAssemViewModel.stickerSizing.aiLabel
    )
    MethodTrace.end("FavStickerPageCell@1fba.onPopupActionClicked$2")
}
