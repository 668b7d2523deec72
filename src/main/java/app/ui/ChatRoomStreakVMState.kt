/*
 * Immutable streak view state whose four fields all default to null, with the two event fields
 * wrapped in OneShot.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakInlineMsgInfo

public data class ChatRoomStreakVMState(
    val playVideoEvent: OneShot<StreakPlayVideoInfo>? = null,
    val inlineMsgTypes: Map<Int, StreakInlineMsgInfo>? = null,
    val isStreakRestorable: Boolean? = null,
    val streakInlineExitEvent: OneShot<List<String>>? = null,
) : ViewState
