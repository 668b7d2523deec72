/*
 * Queues an effect in pendingRequests under the ioDispatcher lock, then reloads effects for each
 * distinct category index among all pending requests, loading the category list on the main thread
 * for each index.
 */
package app.ui

import app.sticker.PropPanelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun groupCategoryEffects(
    source: PropPanelViewModel,
    effect: CategorizedEffect,
) {
    onSubscribeTraceBegin("DefaultStickerSource@cf79.<init>\$1\$1")
    source.ioDispatcher.withLock {
        source.pendingRequests.add(effect)
    }
    // groupBy yields one key per categoryIndex, so pending effects with indices 0, 0 and 2 trigger
    // only two reloads; the snapshot is taken while holding the lock.
    val grouped = source.ioDispatcher.withLock { source.pendingRequests.groupBy { it.categoryIndex } }
    for ((index, _) in grouped) {
        val categories = withContext(Dispatchers.Main) {
            StickerCategoryListLoader(source)
        }
        val category = ListUtils.findCategoryModel(index, categories)
        if (category != null) {
            val model = source.getCategoryModel(category.key)
            if (model != null) {
                source.loadCategoryEffects(model, false)
            }
        }
    }
    onSubscribeTraceEnd("DefaultStickerSource@cf79.<init>\$1\$1")
}
