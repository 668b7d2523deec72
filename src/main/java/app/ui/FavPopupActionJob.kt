/*
 * Handles a long-press popup action on a favourite sticker by reading the item's base data and
 * passing it to the sticker store helper. The helper is called only when a sticker type exists,
 * and the trace is closed on both exit paths.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

suspend fun favPopupActionJob(
    favStickerPageCell: FavStickerPageCell,
    stickerItem: StickerItem
) {
    MethodTrace.begin("FavStickerPageCell@1fba.onPopupActionClicked$1")
    // A missing base or id becomes 0L rather than stopping the action.
    val sticker_id = stickerItem.stickerBase?.id ?: 0L
    val third_party_sticker_id = stickerItem.stickerBase?.thirdPartyStickerId
    val performStickerAction = stickerItem.stickerBase?.stickerType
    // Without a sticker type, no action can be performed, so the job ends here.
    if (performStickerAction == null) {
        MethodTrace.end("FavStickerPageCell@1fba.onPopupActionClicked$1")
        return
    }
    // The call is tagged as coming from the favourite tab via long press. The creator uid is
    // passed as a string when present, and a missing create source falls back to UNKNOWN.
    StickerStoreHelper.performStickerAction(
        "favourite_tab",
        "long_press",
        favStickerPageCell.itemView,
        sticker_id,
        third_party_sticker_id,
        performStickerAction,
        stickerItem.userInfo?.creatorUid?.toString(),
        stickerItem.thirdPartyStickerInfo?.source,
        null,
        null,
        false,
        stickerItem.createSource ?: CreateSourceType.UNKNOWN.source,
        stickerItem.stickerVariant,
        false,
        null,
        StickerSource.TOP,
        favStickerPageCell.stickerPanelAssemViewModel.stickerSizing.avatarContainer
    )
    MethodTrace.end("FavStickerPageCell@1fba.onPopupActionClicked$1")
}
