/*
 * Resolves IIMRecUserAnalytics through MainServiceAnalytics on the first getUserAnalytics call and
 * returns that cached instance afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.analytics.IIMRecUserAnalytics

object IMRecUserAnalyticsHolder {

    private val analytics = lazy {
        val service = ServiceManager.get()
            .getService(MainServiceAnalytics::class.java) as MainServiceAnalytics
        return@lazy service.decoupleImRecUserAnalytics()
    }

    fun getUserAnalytics(): IIMRecUserAnalytics = analytics.value
}
