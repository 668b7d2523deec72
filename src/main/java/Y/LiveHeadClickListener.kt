/*
 * Handles a tap on a live head avatar for a feed item host, reporting it to the live circle view
 * model that ILiveOuterService returns for the host's activity and position. Kind 0 only reports;
 * kind 1 reports the same way and then logs a follow event when the host's follow source is
 * "following_relation". Constructor arguments are kept in widened untyped fields and cast back on
 * each click, so they must match what the kind expects.
 */
package Y

import X.FeedItemHost
import X.FollowEnterFrom
import X.FollowLogEvent
import X.HostActivity
import X.IsFollowingChecker
import X.ResourceUtils
import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.ListLiveCircleItemVM
import com.ss.android.ugc.aweme.profile.model.User

open class LiveHeadClickListener(
    host: FeedItemHost?,
    position: Int,
    user: User?,
    source: String?,
    kind: Int,
) : View.OnClickListener {
    @JvmField
    val kind: Int = kind

    @JvmField
    var host: Any? = host

    @JvmField
    var position: Int = position

    @JvmField
    var user: Any? = user

    @JvmField
    var source: String? = source

    final override fun onClick(v: View) {
        when (kind) {
            // live head click
            0 -> {
                val host = this.host as FeedItemHost
                // A skipped click, a host with an empty awemeId, an activity that is not a
                // HostActivity and a position without a circle view model each end the click
                // without a report.
                if (FollowEnterFrom.shouldSkipClick(host)) return
                if (!ResourceUtils.isNotEmpty(host.awemeId())) return
                if (host.fragmentActivity is HostActivity) {
                    val mVMService = ServiceManager.get().getService(ILiveOuterService::class.java)
                    val mLiveCircleUtil = mVMService.getLiveCircle()
                    val mLiveCircleVM: ListLiveCircleItemVM? = mLiveCircleUtil.getCircleVm(position, host.fragmentActivity)
                    if (mLiveCircleVM == null) return
                    mLiveCircleVM.reportLiveHeadClick(
                        user as User?, FollowEnterFrom.enterFrom(host), source,
                        host.requestId(), host.eventType(), host.pageName(), v,
                    )
                }
            }
            // live head click, also logged for the following_relation source
            1 -> {
                val host = this.host as FeedItemHost
                if (FollowEnterFrom.shouldSkipClick(host)) return
                if (ResourceUtils.isNotEmpty(host.awemeId()) && host.fragmentActivity is HostActivity) {
                    val mVMService2 = ServiceManager.get().getService(ILiveOuterService::class.java)
                    val mLiveCircleUtil2 = mVMService2.getLiveCircle()
                    val mLiveCircleVM2: ListLiveCircleItemVM? = mLiveCircleUtil2.getCircleVm(position, host.fragmentActivity)
                    if (mLiveCircleVM2 != null) {
                        mLiveCircleVM2.reportLiveHeadClick(
                            user as User?, FollowEnterFrom.enterFrom(host), source,
                            host.requestId(), host.eventType(), host.pageName(), v,
                        )
                    }
                }
                // The follow log is still sent when the report was skipped for an empty id, a
                // non-HostActivity or a missing view model; only shouldSkipClick stops it.
                if (host.followSource() == "following_relation") {
                    val sce = FollowLogEvent()
                    // Missing user item fields fall back to rank -1, an empty label and uid, and
                    // "0" for the matched-friend flag.
                    sce.rank = host.userItem()?.rank ?: -1
                    sce.label = host.userItem()?.label ?: ""
                    sce.userId = host.userItem()?.user?.uid ?: ""
                    sce.matchedFriend = if (host.userItem()?.user?.matchedFriendStruct != null) "1" else "0"
                    sce.clickAction = "click_live_head"
                    val userDto = host.userItem()?.user
                    // followFlag is "1" only for a non-null user that IsFollowingChecker reports
                    // as followed.
                    val result = userDto != null && IsFollowingChecker.isFollowing(userDto)
                    sce.followFlag = if (result) "1" else "0"
                    // The unread count is the size of the unread id list as text, so three ids
                    // give "3" and a missing list gives "0".
                    sce.unreadCount = (host.userItem()?.user?.awemeUnreadInfo?.unreadIdList?.size ?: 0).toString()
                    sce.report()
                }
            }
        }
    }
}
