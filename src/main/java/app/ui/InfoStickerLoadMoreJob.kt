/*
 * Fetches the next page of collected stickers, starting from the positions held in the given
 * cursor, and appends it to the view model's list on the main thread. Results that arrive after
 * the view model's cursor has changed are dropped. Failures go to LoadMoreErrorHandler.
 */
package app.ui

import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.infoStickerLoadMoreJob(
    viewModel: InfoStickerCollectListViewModel,
    requestCursor: CollectRequestCursor,
) {
    // Both next-page positions come from the previous response, with a page size of 30 and the
    // flag set to true for paging.
    val dataResult = viewModel.collectStickerInfoDataFetcher
        .fetchCollectedStickers(
            requestCursor.nextCursor,
            requestCursor.imStickerNextCursor,
            30,
            true
        )
    dataResult.onSuccess { data ->
        val collectedEffects = data.assetList.map { it.convert() }
        withContext(Dispatchers.Main) {
            if (requestCursor != viewModel.requestCursor) {
                return@withContext
            }
            with(viewModel) {
                // When the server reports no more pages, the load state becomes EMPTY; otherwise
                // it returns to NONE.
                loadState.value = if (!data.hasMore) LoadState.EMPTY else LoadState.NONE
                this.collectedEffects.addAll(collectedEffects)
                // Replacing the cursor makes any other job still holding the old cursor see its
                // result as stale.
                this.requestCursor = CollectRequestCursor(
                    requestCursor,
                    collectedEffects,
                    data.nextCursor,
                    data.imStickerNextCursor,
                    data.hasMore
                )
                updateCategory(
                    1, true,
                    currentEffects
                )
            }
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            LoadMoreErrorHandler(viewModel)
        }
    }
}
