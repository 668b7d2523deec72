/*
 * Drives the block toggle on a live-room user card: it tracks whether the target user is blocked,
 * decides who may see the toggle, and logs unblock clicks. The blocked flag starts from the card's
 * user, is refreshed by onUser, pushed into the view by bindView and rewritten by onBlockChanged.
 * onBlockFailed restores the switch from it. canAccess reads the user held in cutSameHelper, so
 * the item stays disabled until that user is set.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class BlockItem(params: BaseUserCardDialog) : BaseModeratorItem(params), UserCallback2, DialogListener3 {
    /**
     * Compares the card user's id with the signed-in user's id, which falls back to 0. A null card
     * user gives null on the left, which never equals the fallback, so isSelf is false. It is
     * computed once at construction, so later onUser calls do not change it.
     */
    val isSelf: Boolean =
        params.user?.id == (UserService.getInstance().user()?.currentUserId ?: 0)
    var blocked = params.user?.isBlock == true

    /**
     * Hands toggle results straight to onBlockChanged, which updates blocked and the cached user.
     */
    override val callback: (Boolean) -> Unit
        get() = ::onBlockChanged

    /**
     * Replaces the cached user and re-reads its block state, so a later bindView shows the fresh
     * value.
     */
    override fun onUser(user: User) {
        cutSameHelper.user = user
        blocked = user.isBlock
    }

    override fun bindView(actions: ProfileActionView?, context: Context?) {
        this.actions = actions
        this.context = context
        actions?.checked = blocked
    }

    /**
     * Checked in order: with no cached user it denies. An anchor may block anyone but themselves.
     * Anyone else must be admin, must not target themselves, must pass the target's
     * admin-attribute check and must not target the channel owner. Last, the user-manage service
     * must allow management.
     */
    override fun canAccess(operatorUser: UserRole): Boolean {
        val targetUser = cutSameHelper.user ?: return false
        if (cutSameHelper.isAnchor) {
            return if (isSelf) {
                // 主播不能拉黑自己
                false
            } else {
                true
            }
        }
        if (!cutSameHelper.isAdmin) return false
        if (isSelf) return false
        if (!targetUser.userAttr?.isAdmin.isFalse()) return false
        if (cutSameHelper.dataChannel?.getOwnerUser()?.id == cutSameHelper.user?.id) return false
        return ServiceLocator26.get(IUserManageService::class.java).isManageAllowed()
    }

    /**
     * Also requires a cached user, although canAccess already returns false without one.
     */
    override fun isEnabled(operatorUser: UserRole): Boolean {
        return cutSameHelper.user != null && canAccess(operatorUser)
    }

    /**
     * Stores the new state locally and on the cached user. The toast shows only when the new state
     * is not blocked.
     */
    override fun onBlockChanged(result: Boolean) {
        blocked = result
        cutSameHelper.user?.isBlock = result
        actions?.updating = true
        if (!result) {
            ToastUtils.show(R.string.nkk)
        }
    }

    override fun onUnblockSuccess() {
    }

    /**
     * Puts the switch back to the value held in blocked.
     */
    override fun onBlockFailed(isBlock: Boolean, throwable: Exception) {
        actions?.updating = true
        actions?.checked = blocked
    }

    override fun onUnblockFailed(unblockTaskResult: IUnblockResult?, throwable: Exception) {
    }

    /**
     * For user_type the anchor check comes before the admin check, so an operator flagged as both
     * is logged as anchor, and one flagged as neither as viewer.
     */
    fun reportUnblockClick(enterAction: String) {
        val builder = LiveEventFactory.createEvent("unblock_popup_click")
        builder.setDataChannelLogs(cutSameHelper.dataChannel)
        builder.putValue(cutSameHelper.user?.id, "to_user_id")
        builder.putValue(
            when {
                cutSameHelper.isAnchor -> "anchor"
                cutSameHelper.isAdmin -> "admin"
                else -> "viewer"
            },
            "user_type"
        )
        builder.putValue(enterAction, "click_position")
        builder.putValue(cutSameHelper.enterFrom, "enter_from")
        builder.putValue(BroadcastUtils.resolveAdminTypeByChannel(cutSameHelper.dataChannel), "admin_type")
        builder.send()

    }

}
