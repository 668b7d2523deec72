/*
 * Resolves the DM prominence analytics service on the first getAnalytics call and returns the same
 * cached, possibly null, result afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IImDmProminenceAnalytics

object ImAnalyticsFactory {
    val analyticsDelegate =
        lazy<IImDmProminenceAnalytics?> { ServiceManager.get().getService(IImDmProminenceAnalytics::class.java) }

    fun getAnalytics(): IImDmProminenceAnalytics? = analyticsDelegate.value
}
