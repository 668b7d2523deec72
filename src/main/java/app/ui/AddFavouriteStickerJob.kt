/*
 * Stores the favourite row, then emits an add event so subscribers to the repository's update
 * stream can react.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

class AddFavouriteStickerJob(
    private val repo: StickersRepoImpl,
    private val favourite: FavouriteStickerEntity,
    private val sticker: StickerItem,
) {
    suspend fun execute() {
        repo.database.favouriteStickerDao().insert(favourite)
        repo.favouriteStickerUpdates.emit(AddStickerEvent(sticker))
    }
}
