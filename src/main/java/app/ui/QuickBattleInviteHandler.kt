/*
 * Handles a group invite request as one link in a handler chain. On PrimaryRoute it completes the
 * callback with a "quick_battle" result and returns true. Any other target is passed to
 * nextHandler, and false is returned when there is none.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupResult

class QuickBattleInviteHandler :
    BaseEventHandler<InviteGroupRequest, ReplyInviteGroupResult>(null) {
    override fun handle(
        source: InviteGroupRequest,
        target: RouteTarget,
        callback: CallCallback<ReplyInviteGroupResult>
    ): Boolean {
        return when (target) {
            RouteTarget.PrimaryRoute -> {
                callback.onSuccess(ReplyInviteGroupResult("quick_battle"))
                true
            }
            else -> nextHandler?.handle(source, target, callback) ?: false
        }
    }
}
