/*
 * Sends a GIF, chosen by its key and index, through the sticker store service looked up for the
 * given view, between begin and end trace calls.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

class GifFavouriteActionContinuation(private val view: View, private val gifKey: String, private val index: Int) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("GifCardProtocolKt@f0b4.buildGifFavouriteAction\$1\$1")
        // Apart from the view, key and index, every argument is fixed: the Unknown create scene,
        // source TOP and a 0L value.
        IMStickerApi.getApiForView(view, true).imStickerStoreService
            .sendStickerWithMenu(
                "reaction_view_store_button", view, 0L, gifKey, index, null, null, null, false,
                StickerCreateScene.StickerCreateScene_Unknown.getValue(), null, null,
                StickerSource.TOP
            )
        TraceLogger.end("GifCardProtocolKt@f0b4.buildGifFavouriteAction\$1\$1")
    }
}
