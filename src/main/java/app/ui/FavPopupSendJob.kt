/*
 * Performs the favourite-tab long-press sticker action from values the caller has already
 * extracted rather than from a sticker item. It uses the cell's view and avatar container sizing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

suspend fun favPopupSendJob(
    favStickerPageCell: FavStickerPageCell,
    stickerType: Long?,
    thirdPartyId: String?,
    thirdPartySource: Int?,
    creatorUid: Long?,
    stickerVariantVal: Int?
) {
    MethodTrace.begin("FavStickerPageCell@1fba.onPopupActionClicked$3")
    // A null type becomes 0L and a null source becomes 0. The creator uid is stringified only when
    // present, and the create source is always UNKNOWN.
    StickerStoreHelper.performStickerAction(
        "favourite_tab",
        "long_press",
        favStickerPageCell.itemView,
        stickerType ?: 0L,
        thirdPartyId,
        thirdPartySource ?: 0,
        creatorUid?.toString(),
        stickerVariantVal,
        null,
        null,
        false,
        CreateSourceType.UNKNOWN.source,
        null,
        false,
        null,
        StickerSource.TOP,
        favStickerPageCell.stickerPanelAssemViewModel.stickerSizing.avatarContainer
    )
    MethodTrace.end("FavStickerPageCell@1fba.onPopupActionClicked$3")
}
