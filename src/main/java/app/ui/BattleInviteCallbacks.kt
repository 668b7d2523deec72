/*
 * Pairs a handler for a successful invite response with a handler that receives the failure's
 * Throwable.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.model.BattleInviteResult

class BattleInviteCallbacks(
    val onSuccess: (BattleInviteResult.ResponseData) -> Unit,
    val onFailure: (Throwable) -> Unit
)
