/*
 * Asks the shared sticker store helper to add a sticker to favorites from the chat save-sticker
 * button. It passes the sticker's ids, type and creator uid, a StickerFavCallback that wraps the
 * view model, and the caller's source, all between a trace begin and end.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sticker.impl.stickerfav.AddStickerToFavViewModel
import com.ss.android.ugc.aweme.util.IStickerStoreHelper

suspend fun addStickerToFavCoroutine(
    info: StickerInfo,
    view: View,
    callback: StickerSource,
    viewModel: AddStickerToFavViewModel,
) {
    TraceLogger.begin(
        "AddStickerToFavViewModel@9ec0.addToFavorites\$1"
    )
    // The arguments are positional, so they must keep the helper's parameter order. The null and
    // false values leave the optional settings unset.
    IStickerStoreHelper.Companion.stickerStoreHelper.addToFavorites(
        "chat", "save_sticker_button", view, info.stickerId, info.thirdPartyStickerId,
        info.stickerType, info.creatorUid, null, StickerFavCallback(viewModel),
        null, false, CreateSourceType.UNKNOWN.source, null,
        false, null, callback, null
    )
    TraceLogger.end(
        "AddStickerToFavViewModel@9ec0.addToFavorites\$1"
    )
}
