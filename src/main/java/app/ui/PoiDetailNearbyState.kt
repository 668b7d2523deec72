/*
 * Immutable view state wrapping the nearby-places load result, which starts uninitialized;
 * equality, hashing and text form all depend only on that result.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.nearby.PoiNearbyModel

class PoiDetailNearbyState(val response: LoadState3<PoiNearbyModel> = AsyncUninitialized) : ViewState {

    /**
     * Two states are equal exactly when their responses are equal, which keeps this consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiDetailNearbyState) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "PoiDetailNearbyState(response=$response)"
    }
}
