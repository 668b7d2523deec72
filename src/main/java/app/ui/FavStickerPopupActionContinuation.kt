/*
 * Forwards a popup action clicked on a favourite-tab sticker cell to
 * StickerStoreHelper.handlePopupAction, between begin and end trace calls.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

class FavStickerPopupActionContinuation(private val cell: FavStickerPageCell, private val stickerId: Long?, private val stickerName: String?, private val sortIndex: Int?, private val item: MixedStickerItem, private val sceneId: Int?) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("FavStickerPageCell@1fba.onPopupActionClicked\$4")
        // A null sticker id or sort index is sent as 0, the set id comes from the item's set
        // sticker, and the AI label is read from the panel view model's current state.
        StickerStoreHelper.handlePopupAction(
            cell.itemView, stickerId ?: 0L, stickerName, sortIndex ?: 0, "favourite_tab", 
            item.setSticker?.setId, sceneId, null, cell.getStickerPanelAssemViewModel3().currentState().aiLabel
        )
        TraceLogger.end("FavStickerPageCell@1fba.onPopupActionClicked\$4")
    }
}
