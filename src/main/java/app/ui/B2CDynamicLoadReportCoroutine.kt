/*
 * Within a trace span, sends the session's entry source and entry method to the analytics
 * provider, keyed by the single-chat sender id, then logs them as the b2c dynamic-load perf event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

internal suspend fun reportDynamicLoadBusinessAssem(sessionInfo: SessionInfo) {
    TraceLogger.begin("B2CDynamicLoadAssemAnalytics@34d5.reportDynamicLoadBusinessAssem\$1")
    val params = LinkedHashMap<String, String>()
    params["enter_from"] = sessionInfo.enterFromForMob
    params["enter_method"] = sessionInfo.enterMethod
    // A null sender id becomes an empty string, and the call is skipped when no provider is
    // available.
    ChatAnalyticsProvider.provide()?.reportAsync(sessionInfo.singleChatFromUserId ?: "", params)
    ServiceLocator15.getInstance().getCurrentUserId()
    EventTracker43.trackEventAll("im_dynamic_load_b2c_perf", params)
    TraceLogger.end("B2CDynamicLoadAssemAnalytics@34d5.reportDynamicLoadBusinessAssem\$1")
}
