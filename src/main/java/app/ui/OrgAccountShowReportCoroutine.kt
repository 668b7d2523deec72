/*
 * Same flow as the click report, for the org account identifier show event: entry params from a
 * possibly null session go to the analytics provider, then to the event tracker.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

internal suspend fun mobOrgAccountShow(sessionInfo: SessionInfo?) {
    TraceLogger.begin("IMB2CAnalytics@8870.mobOrgAccountShow\$1")
    val params = mutableMapOf(
        "enter_from" to (sessionInfo?.enterFromForMob ?: ""),
        "enter_method" to (sessionInfo?.enterMethod ?: "")
    )
    // A missing session or sender id gives an empty-string key.
    ChatAnalyticsProvider.provide()?.reportAsync(sessionInfo?.singleChatFromUserId ?: "", params)
    ServiceLocator15.getInstance().getCurrentUserId()
    EventTracker43.trackEventAll("im_profile_org_account_identifier_show", params)
    TraceLogger.end("IMB2CAnalytics@8870.mobOrgAccountShow\$1")
}
