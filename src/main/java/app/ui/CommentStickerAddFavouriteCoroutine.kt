/*
 * Adds a sticker to favourites from a comment by passing its fields to the shared sticker store
 * helper between a trace begin and end. When no helper is available it does nothing, and the
 * callback is never handed over.
 */
package app.ui

import android.view.View

suspend fun commentStickerAddFavouriteCoroutine(
    imId: Long?, stickerId: String?, stickerMd5: String?,
    view: View, imsessionId: String?, stickerType: Int,
    scene: String?, callback: RemoveFavStickerCallback?, extraType: Int?,
) {
    TraceLogger.begin("CommentStickerClickHelper\$Companion@fa5e.addStickerToFavourite\$1")
    val helper = StickerStoreHelperProvider.getStickerStoreHelper()
    if (helper != null) {
        // A missing imId is sent as 0.
        val id = imId ?: 0L
        helper.addFavouriteSticker(
            stickerId,
            stickerMd5,
            view,
            id,
            imsessionId,
            stickerType,
            scene,
            null,
            callback,
            null,
            false,
            CreateSourceType.UNKNOWN.source,
            null,
            false,
            null,
            StickerSource.TOP,
            extraType
        )
    }
    TraceLogger.end("CommentStickerClickHelper\$Companion@fa5e.addStickerToFavourite\$1")
}
