/*
 * Reads the remaining chunks between the two indices through the view model, then closes the paged
 * read and clears loadMoreJob whether or not reading throws.
 */
package app.ui

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel

suspend fun startFriendsV3RemainingPagedRead(model: FeedSkylightListViewModel, pagedRead: PagedReadResult<DiffItem>, startIndex: Int, endIndex: Int) {
    TraceSection.begin("FeedSkylightListViewModel@458.startFriendsV3RemainingPagedRead\$1")
    try {
        model.readAllChunks(pagedRead, startIndex, endIndex, "FriendsV3PagedRead")
    } catch (e1: Throwable) {
        // Close errors are swallowed so that the original read failure is the one rethrown.
        try {
            pagedRead.close()
        } catch (e2: Throwable) {
        }
        model.loadMoreJob = null
        throw e1
    }
    try {
        pagedRead.close()
    } catch (e: Throwable) {
    }
    model.loadMoreJob = null
    TraceSection.end("FeedSkylightListViewModel@458.startFriendsV3RemainingPagedRead\$1")
}
