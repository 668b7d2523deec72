/*
 * Loads the first page of collected stickers for the view model, replacing whatever list it held.
 * The fetch and conversion run in the caller's context, then results are applied on the main
 * thread. A result is dropped if the view model's request cursor changed meanwhile, and failures
 * go to RequestErrorHandler on the main thread.
 */
package app.ui

import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.infoStickerCollectRequestJob(
    viewModel: InfoStickerCollectListViewModel,
    requestCursor: CollectRequestCursor,
) {
    val dataResult = viewModel.collectStickerInfoDataFetcher
        .fetchCollectedStickers(0, 0L, 30, false)
    dataResult.onSuccess { data ->
        val collectedEffects = data.assetList.map { it.convert() }
        withContext(Dispatchers.Main) {
            // A newer request has replaced this cursor, so this result is stale and must not
            // overwrite the newer data.
            if (requestCursor != viewModel.requestCursor) {
                return@withContext
            }
            viewModel.hasLoadError = false
            with(viewModel) {
                // This is a full refresh, so the old list is cleared before the new page is added.
                this.collectedEffects.clear()
                this.collectedEffects.addAll(collectedEffects)
                // The new cursor carries the next-page positions that infoStickerLoadMoreJob
                // reads.
                this.requestCursor = CollectRequestCursor(
                    requestCursor,
                    collectedEffects,
                    data.nextCursor,
                    data.imStickerNextCursor,
                    data.hasMore
                )
                updateCategory(
                    1, false,
                    currentEffects
                )
            }
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            RequestErrorHandler(viewModel)
        }
    }
}
