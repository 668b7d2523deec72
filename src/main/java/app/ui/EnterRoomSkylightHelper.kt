/*
 * Decides whether a room entry is a live cover entry. It derives a skylight position and flag from
 * the entry config and the room stack snapshot, then stores that state on the session info and
 * publishes it on the skylight channel.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object EnterRoomSkylightHelper {
  @JvmStatic
  fun isLiveCoverEntry(config: EnterRoomConfig): Boolean {
    // Calling equals on the literal makes a null merge source or method fail the check instead of
    // throwing.
    if (!"live_merge".equals(config.mRoomsData.enterFromMerge) || !"live_cover".equals(config.mRoomsData.enterMethod)) {
      return false
    }
    val stack = RoomStack.getInstance()
    if (stack.active) {
      // An active small-window snapshot rules out the live cover entry even when both strings
      // match.
      val snapshot = stack.snapshot
      if (snapshot != null && snapshot.isSmallWindow) {
        return false
      }
    }
    return true
  }

  @JvmStatic
  fun applySkylightState(position: Int, config: EnterRoomConfig) {
    var position = position
    var flag = 1
    var resolved = false
    if (position == 0 && !isLiveCoverEntry(config)) {
      val roomsData = config.mRoomsData
      // The stored position applies unless the entry comes from the nearby feed without an active small window
      var useStoredPosition = true
      if (LiveInfeedSkylightEntranceSetting.matchNearbyFeed(roomsData.enterFromMerge, roomsData.enterMethod)) {
        val stack = RoomStack.getInstance()
        val snapshot = if (stack.active) stack.snapshot else null
        useStoredPosition = snapshot != null && snapshot.isSmallWindow
      }
      if (useStoredPosition) {
        val stack = RoomStack.getInstance()
        val snapshot = if (stack.active) stack.snapshot else null
        // For example, position 0 from a non-nearby feed with no active stack gives position -1
        // and flag 0.
        position = snapshot?.position ?: -1
        flag = 0
        resolved = true
      }
    }
    // An input position of 0 always ends with flag 0. A nonzero position keeps flag 1 unless the
    // entry is a live cover, so position 3 outside a live cover gives SkylightState(3, 1).
    if (!resolved && (position == 0 || isLiveCoverEntry(config))) {
      flag = 0
    }
    val state = SkylightState(position, flag)
    val channel = DataChannelGlobal
    val sessionInfo = channel.get(RoomSessionChannel::class.java) as RoomSessionInfo?
    sessionInfo?.status = state
    channel.put(SkylightStateChannel::class.java, state)
  }
}
