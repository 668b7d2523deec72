/*
 * Looks up the remind-users analytics service on first access to analytics and caches it, possibly
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersAnalytics

object RemindUsersAnalyticsHolder {

    val analytics: IRemindUsersAnalytics? by lazy {
        ServiceManager.get().getService(IRemindUsersAnalytics::class.java)
    }
}
