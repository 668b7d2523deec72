package app.ui

import com.bytedance.android.live.liveinteract.match.model.BattleInviteResult
import com.bytedance.android.livesdkapi.depend.model.live.match.MultiInviteResponse

/**
 * Represents the state of the two-match and multi-match invitation process.
 */
data class CombinedMatchInviteState(
    val twoMatchInviteResponse: BattleInviteResult.ResponseData? = null,
    val multiMatchInviteResponse: MultiInviteResponse? = null,
    val onInviteFailed: Throwable? = null,
    val onCancelSuccess: BattleCancelReason? = null,
    val onCancelFailed: Throwable? = null
)
