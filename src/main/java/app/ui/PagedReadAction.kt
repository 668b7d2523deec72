/*
 * Reads the remaining feed chunks from the paged reader, then finishes the reader and clears
 * preloadJob whether reading succeeds or throws.
 */
package app.ui

import X.DiffItem
import X.PagedReadResult
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

suspend fun FeedSkylightListViewModel.startFeedRemainingPagedRead(
    pagedReader: PagedReadResult<DiffItem>,
    firstRender: Int,
    suffixStart: Int,
) {
    try {
        readAllChunks(
            pagedReader,
            firstRender = firstRender,
            suffixStart = suffixStart,
            traceName = "FeedPagedRead",
        )
    } finally {
        // Failures while finishing the reader are ignored
        runCatching { pagedReader.finish() }
        // Still runs when finish fails, because runCatching absorbs that error.
        preloadJob = null
    }
}
