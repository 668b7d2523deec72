/*
 * Saves the shown feed before switching the state to PULL_DOWN loading, then requests the feed and
 * merges the result into the state.
 */
package app.ui

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel

suspend fun NearbyContainerViewModel.pullRefreshInnerContinuation(trace: PageLoadTracker3) {
    val previousData = getState().response.value
    setState({
        copy(response = PageLoading(LoadMode2.PULL_DOWN, null))
    })
    val (code2, feed) = requestFeed(0, trace)
    // On LOC_UNAVAILABLE the old feed is dropped and null is passed on. Any other code keeps the
    // saved feed as the previous data.
    val preData: NearbyFeedModel? = if (code2 == ErrorCode5.LOC_UNAVAILABLE) {
        null
    } else {
        previousData
    }
    setState {
        updateResponseWithFeedResponse(this, code2, feed, preData, trace, LoadMode2.PULL_DOWN)
    }
}
