/*
 * Pages mention recommendations for BasePageSource. Refresh starts at offset 1, and load-more
 * continues from the Long anchor returned with the previous page. Each load runs on a background
 * dispatcher and builds item states. It then dedupes the items against the shared seenUids set and
 * resumes the caller with either the next offset or a final result.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch

class MentionListLoadMoreHandler(
    config: ListConfig3,
    val viewModel: MentionListComponent
) : BasePageSource(config) {

    override fun onRefresh(continuation: Continuation<Result3<Long>>) {
        loadMentions(1L, continuation)
    }

    override fun onLoadMore(continuation: Continuation<Result3<Long>>, anchor: Any) {
        loadMentions(anchor as Long, continuation)
    }

    fun loadMentions(offset: Long, continuation: Continuation<Result3<Long>>) {
        val job = viewModel.lifecycleScope.launch(TaskDispatchers.background + viewModel.coroutineExceptionHandler) {
            val finalOffset = offset.toInt()
            // Only the first page passes the insert list's uids, and entries whose uid is null or
            // not numeric are dropped.
            val insertPositionUids = if ((offset == 1L)) {
                viewModel.dataSource.insertItemList
                    ?.mapNotNull { it.uid?.toLongOrNull() }
            } else null

            val (contacts, hasMore) = viewModel.fetchRecommendationsByIds(finalOffset, insertPositionUids)
            var items = contacts?.mapIndexed { index, mentionDataItem ->
                viewModel.buildItemState(mentionDataItem, index)
            } ?: emptyList()

            if (viewModel.lastSelectedItem != null && offset == 1L && items.size > 1) {
                val lastSelectedItem = viewModel.lastSelectedItem
                if (lastSelectedItem != null) {
                    // Brings the last selected user to the top of the first page
                    val reordered = ArrayList(items)
                    MentionListOrdering.moveToTop(reordered, { it.dataItem.uid }) {
                        viewModel.buildItemState(lastSelectedItem, items.size)
                    }
                    items = reordered
                }
            }

            // A null contacts list replaces any items built above with the fallback
            // recommendations.
            if (contacts == null) {
                items = viewModel.loadRecommendations() ?: emptyList()
            }

            // Set.add returns false for a uid already seen, so repeats across pages are dropped,
            // and all null uids share one key, so only the first of them is kept.
            items = items.filter {
                viewModel.seenUids.add(it.dataItem.uid ?: "")
            }

            // When more pages remain, the next anchor is offset + 1: page 1 yields 2, which
            // onLoadMore later casts back to Long.
            if (hasMore) {
                continuation.resume(
                    Result3.createWithDefaults(
                        nextData = offset + 1,
                        listData = items
                    )
                )
            } else {
                continuation.resume(Result3.Companion.SuccessResult3(items))
            }
        }
        // Stop loading when the waiting caller is cancelled
        (continuation as? CancellableContinuation<*>)?.invokeOnCancellation { job.cancel() }
    }
}
