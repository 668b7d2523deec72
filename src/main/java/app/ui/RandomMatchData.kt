/*
 * Mutable state of one random match: status, timing, matched anchor and room, and the auto-permit
 * flag.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User

data class RandomMatchData(
    var state: RandomMatchState = RandomMatchState.IDLE,
    var startTimeMs: Long = 0L,
    var endTimeMs: Long = 0L,
    var countDownDuration: Long = 0L,
    var anchorUser: User? = null,
    var anchorRoomId: Long = 0L,
    var isAutoPermitUser: Boolean = false
)
