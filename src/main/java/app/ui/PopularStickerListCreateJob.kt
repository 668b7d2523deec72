/*
 * Hooks the popular-sticker manager to favourite updates, creating and caching its repository
 * first if needed.
 */
package app.ui

import com.ss.android.ugc.aweme.util.PopularStickerListManager

class PopularStickerListCreateJob(
    private val manager: PopularStickerListManager,
) {
    suspend fun execute() {
        // Resolve the repository once, guarded by the manager's lock.
        val repository = manager.repository
            ?: synchronized(manager) {
                manager.repository
                    ?: ServiceLocator.provideStickerSetDataSource().also {
                        manager.repository = it
                    }
            }
        // With no update flow, execute returns at once. Otherwise each event triggers a full
        // refresh, and the event's content is ignored.
        repository.favouriteStickerUpdateFlow?.collect {
            StarWindowExtensions.refreshStickers(manager)
        }
    }
}
