/*
 * Holds the immutable view state for the nearby page, which starts uninitialized, with no tracker
 * and a OneShot holding false.
 */
package app.ui

data class NearbyState(
    val response: AsyncValue<NearbyFeedModel> = PageUninitialized,
    val prfNetworkData: CacheStamp? = null,
    val pageLoadTracker: PageLoadTracker3? = null,
    val refreshItemDecoration: OneShot<Boolean> = OneShot(false),
) : ViewState2
