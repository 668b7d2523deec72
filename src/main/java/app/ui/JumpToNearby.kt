/*
 * Sends the user from a nearby entry point into a live room, preferring data already cached in the
 * data source. A tapped position inside the cached list opens that room at once. Otherwise
 * location permission is asked for when needed, and the first cached room is opened if one exists.
 * Failing that, prepareNearby shows loading and waits for data. Only this last path calls the
 * listener.
 */
package app.ui

import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdkapi.host.IHostAppContext
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun jumpToNearby(
    position: Int?,
    nearbyData: NearbyDataSource?,
    enterFrom: String,
    host: HostActivity,
    needLocation: Boolean,
    listener: NearbyListener?
) {
    if (position != null && nearbyData != null) {
        // Example: with 5 cached items, position 4 opens directly, while position 5 falls through
        // to the permission step.
        val response = nearbyData.currentResponse?.takeIf {
            it.data.isNotEmptyCollection() && position < it.data.size
        }

        if (response != null) {
            NearbyNavigator.openRoom(response, position, enterFrom, host)
            return
        }
    }

    if (needLocation && !LocationPermissionChecker.isLocationGranted(host)) {
        // Suspends until LocationPermissionCallback resumes with the grant result. A denial ends
        // the jump with no room opened and no listener call.
        val response = suspendCancellableCoroutine<Boolean> { con ->
            ServiceLocator.getCallComposer(IHostAppContext::class.java)
                .requestLocationPermission(
                    "global_live",
                    "nearby_live",
                    host,
                    EnterFromInfo(enterFrom, "nearby_live_feed"),
                    LocationPermissionCallback(con)
                )
        }

        if (!response) {
            return
        }
    }

    val response = nearbyData?.currentResponse?.takeIf {
        it.data.isNotEmptyCollection()
    }

    if (response != null) {
        NearbyNavigator.openFirstRoom(nearbyData, enterFrom, host)
        return
    }

    NearbyNavigator.prepareNearby(host, nearbyData, needLocation)

    var nearbyResponse: BaseListResponse<FeedItem, FeedExtra>? = null
    val response2 = nearbyData?.currentResponse

    // prepareNearby waits on the data source, so the response is read again here. The listener
    // gets null when the data is still empty or the source is null.
    if (response2 != null && response2.data.isNotEmptyCollection()) {
        NearbyNavigator.openFirstRoom(nearbyData, enterFrom, host)
        nearbyResponse = response2
    }

    listener?.onDataLoaded(nearbyResponse)
}
