/*
 * Decides whether a video counts as shown in the homepage_friends scene. It must be in that scene,
 * authored by the signed-in user, created within the last day, and have its aid in a three-entry
 * history. It also exposes a lazily opened store and a same-calendar-day check on millisecond
 * timestamps.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.profile.model.User

import java.text.SimpleDateFormat
import java.util.Date

object HomepageFriendsFilter {
    val curUser: User
        get() = (ServiceLocator31.getAccountUserService() as IAccountUserService).curUser
    private val kevaLazy = LazyFactory2.lazyOf {
       Repository.getInstance("keva_m_share_panel")
    }
    var enabled = false
    val feedRecentAids = BoundedItemHistory<String>(10)
    val homepageFriendsAids = BoundedItemHistory<String>(3)

    /**
     * Runs once, on first access of the object. Flags sync before the user is first read, and
     * curUser reflects the current account on every read.
     */
    init {
        val settings = AppConfigHolder5.instance.settings
        settings.abTests.flags.sync()
    }

    fun isHomepageFriendsShown(aweme: Aweme?, scene: String?): Boolean {
        if (scene != "homepage_friends") return false
        if (!isCurrentUserAweme(aweme)) return false
        // createTime is compared in seconds, and a missing value counts as 0, so the age exceeds
        // 86400 and the check returns false.
        if (System.currentTimeMillis() / 1000 - (aweme?.createTime ?: 0L) > 24 * 60 * 60) return false
        val aid = aweme?.aid ?: ""
        return homepageFriendsAids.items.contains(aid)
    }

    val keva: Keva
        get() = kevaLazy.value

    fun isCurrentUserAweme(aweme: Aweme?): Boolean {
        return aweme?.getAuthorUid() == curUser.uid
    }

    fun isSameDay(timestamp: Long): Boolean {
        // Only the year-month-day text is compared, both formatted in the default time zone, so
        // 23:59 and 00:01 of the next day differ.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(Date(timestamp)) == dateFormat.format(Date(System.currentTimeMillis()))
    }
}
