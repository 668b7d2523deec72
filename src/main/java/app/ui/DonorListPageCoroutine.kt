/*
 * Watches a lazy list's scroll position and calls loadMoreCallback when the computed index reaches
 * threshold while loadMore is true. hasMoreData and loadMore are read once, so changing them needs
 * a new call.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun donorListPageCoroutine(
    hasMoreData: Boolean,
    state: LazyListState,
    loadMore: Boolean,
    threshold: Int,
    loadMoreCallback: () -> Unit
) {
    MethodTrace.begin("FundraiserDonorListPageComposeKt@241f.FundraiserDonorListPage\$1\$2\$1")
    if (!hasMoreData) {
        MethodTrace.end("FundraiserDonorListPageComposeKt@241f.FundraiserDonorListPage\$1\$2\$1")
        return
    }

    // The value is the last visible index plus 2: an empty list gives -1 + 2 = 1, and last index
    // 18 gives 20, which loads when threshold is 20.
    snapshotFlow { (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) + 2 }
        .collect { lastIndex ->
            if (loadMore && lastIndex >= threshold) {
                loadMoreCallback()
            }
        }
    // snapshotFlow never completes, so collect returns only by cancellation, which throws past
    // this line.
    MethodTrace.end("FundraiserDonorListPageComposeKt@241f.FundraiserDonorListPage\$1\$2\$1")
}
