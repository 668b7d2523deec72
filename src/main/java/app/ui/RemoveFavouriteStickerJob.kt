/*
 * Deletes a favourite sticker for the current user from both tables, then announces the removal.
 */
package app.ui

class RemoveFavouriteStickerJob(
    private val repo: StickersRepoImpl,
    private val stickerId: String,
) {
    suspend fun execute() {
        try {
            repo.database.setStickersDao().deleteGiphy(repo.currentUid, stickerId)
        } catch (e: Exception) {
            // The failure message is built but not reported anywhere.
            "Failed to delete giphy from db: ${e.message}"
        }
        // Runs even if the giphy delete threw, so the favourite row is still deleted and the event
        // is still emitted.
        repo.database.favouriteStickerDao().deleteById(repo.currentUid, stickerId)
        repo.favouriteStickerUpdates.emit(RemoveStickerEvent(stickerId))
    }
}
