/*
 * Logs a friends-tab notice as shown and queues it with the red-dot service. When invoked, it
 * picks one of four notice types from whether the ability has avatar info and whether dot style is
 * on. It then logs a homepage_friends_notice show event with counts, source and cold-launch
 * timing. Finally it builds the matching notice object and enqueues it for the friends scene on
 * the homepage.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility
import com.ss.android.ugc.aweme.reddot.RedDotService

/** 提示呈现：延迟追踪 + 创建 NoticeBase + 入队 */
class FriendsTabNoticeTask(
    private val notificationCount: Int,
    private val friendsNumberCount: Int,
    private val realNumberCount: Int,
    private val friendsAbility: IBottomFriendsTabAvatarAbility?,
    private val source: DotSource?,
    private val enterFrom: String,
    private val noticeReason: String,
    private val composition: String,
) : Function0<Any> {

    override fun invoke(): Any {
        // Only the first show sets the start time; later calls keep the earlier value because it
        // is no longer zero.
        if (FriendsHeadsReporter.startTimeMs == 0L) {
            FriendsHeadsReporter.startTimeMs = System.currentTimeMillis()
        }
        val tabInfo = friendsAbility?.getAvatarInfo()
        // 有头像信息时用头像样式，否则用普通红点/数字
        val isDotStyle = FriendsNoticeStyle.isDotStyle()
        val noticeType = if (tabInfo != null) {
            if (isDotStyle) "head_dot" else "head_number"
        } else if (isDotStyle) {
            "red_dot"
        } else {
            "number_dot"
        }
        val sourceInfo = FriendsHeadsReporter.getSourceInfo()

        // 上报 homepage_friends_notice
        EventLogger13.trackEventAll("homepage_friends_notice", EventParams3().apply {
            putSanitized("enter_from", enterFrom)
            putSanitized("notice_type", noticeType)
            putSanitized("action_type", "show")
            putSanitized("icon", "friends")
            putInt(friendsNumberCount, "friends_tab_number_cnt")
            putInt(realNumberCount, "friends_tab_real_number_cnt")
            putSanitized("notice_reason", noticeReason)
            putObject(sourceInfo.first, sourceInfo.second)
            FriendsHeadsReporter.addTabParams(this, tabInfo, noticeType)
            putSanitized("composition", composition)
            putSanitized("notice_from", "new_publish")
            // number_cnt is added only for a positive count, so a zero or negative count is left
            // out of the event.
            if (notificationCount > 0) {
                putInt(notificationCount, "number_cnt")
            }
            val dotSource = source
            if (dotSource != null) {
                // Cold-launch timing is logged only when a source is given and it is COLD_START;
                // both deltas subtract the stored launch and first-frame times from the current
                // elapsedRealtime.
                val isColdLaunch = dotSource == DotSource.COLD_START
                putInt(if (isColdLaunch) 1 else 0, "is_from_coldlaunch")
                if (isColdLaunch) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    putLong(elapsedRealtime - AbSettingsHolder.get().launchTime, "launch_to_show")
                    putLong(elapsedRealtime - AbSettingsHolder.get().firstFrameTime, "firstframe_to_show")
                }
            }
        }.params)

        // 创建 NoticeBase 并入队
        val noticeBase = when (noticeType) {
            "number_dot" -> NumberDotNotice(notificationCount)
            "red_dot" -> RedDotNotice()
            "head_number" -> SpecialNumberNotice(notificationCount, tabInfo) {
                    // The avatar variants carry a comparator on Social2TabAvatarInfo, which their
                    // isDifferent checks use to compare two notices.
                    js: Social2TabAvatarInfo?, js2: Social2TabAvatarInfo? ->
                FriendsTabDotHelper.isTwoInfElementsEqual(js, js2)
            }
            "head_dot" -> SpecialDotNotice(tabInfo) {
                    js: Social2TabAvatarInfo?, js2: Social2TabAvatarInfo? ->
                FriendsTabDotHelper.isTwoInfElementsEqual(js, js2)
            }
            else -> return Unit
        }

        // When getService returns null the notice is not queued, even though the show event above
        // was already logged.
        val service = RedDotServiceHolder.getService()
        service?.enqueue(
            RedDotNoticeRequest(MallScene.FRIENDS, noticeBase, HomepageScene.HOMEPAGE, null)
        )

        return Unit
    }
}
