package app.ui

import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig

/**
 * Matches when both configs point to the same room and the second one does not come from the nearby feed.
 */
class RoomConfigComparator : EnterRoomFilter {
    override fun test(config: EnterRoomConfig?, otherConfig: EnterRoomConfig): Boolean {
        // A null config matches only when otherConfig has no rooms data, since both sides are then
        // null.
        return if (config?.mRoomsData?.roomId == otherConfig.mRoomsData?.roomId &&
            !LiveInfeedSkylightEntranceSetting.matchNearbyFeed(otherConfig.mRoomsData?.enterFromMerge,
                otherConfig.mRoomsData?.enterMethod)
        ) {
            true
        } else false
    }
}
