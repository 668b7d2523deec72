/*
 * Adds a card entry that opens the target's profile page. The entry is hidden only when the target
 * is the signed-in user.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService

class OtherUserItem(val params: OtherUserParams) : BaseModeratorItem(params) {
    val isSelf = params.user?.id == (UserService.getInstance().user()?.currentUserId ?: 0)

    override fun canAccess(operatorUser: UserRole): Boolean {
        return !isSelf
    }

    override val clickCallback: () -> Unit
        get() = ::gotoUserProfilePage

}
