/*
 * Filters media items in two passes: every item runs through the interceptor chain concurrently on
 * a shared dispatcher, then each rejected item is rechecked in order against the pending tasks.
 * Items failing both passes are reported through onRemoved, and onFinished runs once, only if
 * anything was removed.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.interceptList(
    items: List<TikTokMediaModel>,
    chainField: MediaTaskQueue,
    contextField: Context,
    source: SelectCallback,
    onFinished: () -> Unit,
    onRemoved: (TikTokMediaModel) -> Unit,
) {
    val results = items.map { item ->
        async(Dispatchers2.dispatcher) {
            chainField.runChain(
                chainField.interceptors,
                contextField,
                item,
                source
            )
        }
    }.awaitAll()

    // Results are matched to items by index, so processing stops if the counts differ.
    if (results.size != items.size) return

    var removedCount = 0
    results.forEachIndexed { index, accepted ->
        if (!accepted) {
            val item = items[index]
            // Items rejected by the first pass are checked again against the pending tasks before removal.
            val passed = chainField.runChain(
                chainField.pendingTasks,
                contextField,
                item,
                source
            )
            if (!passed) {
                // Cancellation is checked before each removal, so onRemoved is not called after
                // the scope is cancelled.
                ensureActive()
                removedCount++
                onRemoved(item)
            }
        }
    }

    ensureActive()
    if (removedCount > 0) {
        onFinished()
    }
}
