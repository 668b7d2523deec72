/*
 * Sets the state to a FULL load in progress, requests the feed, and then folds the returned code
 * and feed back into the state with no previous data.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

suspend fun NearbyContainerViewModel.innerFullLoadInnerContinuation(trace: PageLoadTracker3) {
    setState({
        copy(response = PageLoading(LoadMode2.FULL, null))
    })
    val (code2, feed) = requestFeed(0, trace)
    setState {
        updateResponseWithFeedResponse(this, code2, feed, null, trace, LoadMode2.FULL)
    }
}
