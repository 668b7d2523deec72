/*
 * Removes sticker sets, passing the current wall-clock time as lastModified.
 */
package app.ui

class ExpiredCacheCleanJob(private val repo: IMStickerRepository) {

    suspend operator fun invoke() {
        repo.database.stickerDataSource().removeStickerSet(lastModified = System.currentTimeMillis())
    }
}
