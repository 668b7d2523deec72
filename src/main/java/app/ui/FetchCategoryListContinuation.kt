/*
 * Loads sticker categories in two stages and saves each usable result merged with the synced
 * categories. First it uses the cached effects, or the top categories when the cache is empty.
 * Then, if the repository is enabled, it fetches category details; a non-empty detail list
 * replaces the first-stage result. When both stages come back empty, it emits an error event.
 * Cancellation is rethrown, and any other exception becomes an error event.
 */
package app.ui

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun fetchCategoryList(
    model: StickerEffectViewModel,
    lo: CoroutineScope,
) {
    TraceLogger.begin("StickerEffectViewModel@d809.fetchCategoryList$1")
    try {
        val cached = model.repository.loadCachedEffects()
        var usePanelProvider = cached

        // The synced list m is merged into every list saved below, in both stages.
        val m = model.syncCategories()

        if (usePanelProvider.isEmpty()) {
            usePanelProvider = model.repository.fetchTopCategories()
        }
        if (usePanelProvider.isNotEmpty()) {
            val merged = model.mergeCategories(usePanelProvider, m)
            model.saveCategories(merged)
        }

        // Details are fetched only when the repository is enabled; otherwise the first-stage save
        // is the final result. Because await follows async directly, this waits on the details as
        // if they were called inline, though they run in scope lo.
        if (model.repository.isEnabled()) {
            val job = lo.async {
                model.fetchCategoryDetails()
            }
            val both = job.await()

            // For example, empty details with a non-empty cached list re-save the cached list
            // merged with m; only two empty lists raise the toast.
            if (both.isEmpty() && usePanelProvider.isEmpty()) {
                model.eventFlow.emit(FetchError(showToast = true, "categoryList is empty"))
            } else {
                if (both.isNotEmpty()) {
                    val merged = model.mergeCategories(both, m)
                    model.saveCategories(merged)
                } else {
                    val merged = model.mergeCategories(usePanelProvider, m)
                    model.saveCategories(merged)
                }
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation out of the generic handler below, so it is not
        // reported as a fetch failure.
        throw e
    } catch (e: Exception) {
        model.eventFlow.emit(FetchError(showToast = true, "fetchCategoryList failed"))
    }
    TraceLogger.end("StickerEffectViewModel@d809.fetchCategoryList$1")
}
