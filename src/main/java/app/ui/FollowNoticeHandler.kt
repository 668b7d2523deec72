/*
 * Shows a notice card for the followed user through the pluggable notice service. The cell
 * supplies the host activity and the enter-from value, and the user state supplies the avatar.
 * Clearing does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.user.repository.UserState

class FollowNoticeHandler(
    val userState: UserState,
    val cell: FollowItemCell
) : FollowNoticeAction {
    override fun onClear() {
    }

    override fun showFollowNoticeCard() {
        // If no notice service can be found, no card is shown.
        val service = pluggableSpi(INoticeService::class.java) as? INoticeService ?: return
        val activity = cell.fragmentActivity
        val enterFrom = FollowEnterFrom.resolve(cell)
        // The avatar URLs are joined into one string; if the avatar or its list is missing, the
        // value stays null.
        val avatarUrl = userState.user.avatarThumb?.urlList?.let(ListUtils::join)
        val param = GuideOutPushParam(
            activity = null,
            enterFrom = enterFrom,
            fromUserId = null,
            noticeFrom = "follow",
            toUserAvatar = avatarUrl,
            content = null,
            title = null,
            linkScheme = null,
            diggType = "ug_338_follow_fans"
        )
        service.showNoticeCard(activity, param)
    }
}
