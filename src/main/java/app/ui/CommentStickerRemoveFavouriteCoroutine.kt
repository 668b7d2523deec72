/*
 * Removes a sticker from favourites from a comment by passing its fields to the sticker store
 * helper between a trace begin and end. Without a helper the call is skipped.
 */
package app.ui

import android.view.View

suspend fun commentStickerRemoveFavouriteCoroutine(
    view: View, imId: Long?, stickerMd5: String?,
    stickerType: Int, scene: String?, setId: Long?,
    callback: RemoveFavStickerCallback?, extraType: Int?,
) {
    TraceLogger.begin("CommentStickerClickHelper\$Companion@fa5e.removeStickerFromFavourite\$1")
    val helper = StickerStoreHelperProvider.getStickerStoreHelper()
    if (helper != null) {
        // The helper takes the type boxed, while imId and setId pass through and may still be
        // null.
        val boxedType = Integer.valueOf(stickerType)
        helper.removeFavouriteSticker(
            view,
            imId,
            stickerMd5,
            boxedType,
            scene,
            setId,
            null,
            callback,
            extraType
        )
    }
    TraceLogger.end("CommentStickerClickHelper\$Companion@fa5e.removeStickerFromFavourite\$1")
}
