/*
 * Within a trace span, sends the monitor's extra parameters to the analytics provider, keyed by
 * the conversation id passed through getSettingLong and turned back into text.
 */
package app.ui

internal suspend fun initMonitor(monitor: MessageListFpsMonitor) {
    TraceLogger.begin("MessageListFPSMonitor@16f6.initMonitor\$2")
    val provider = ChatAnalyticsProvider.provide()
    if (provider != null) {
        val extraParams = monitor.extraParams
        val conversationId = ImSettingsHelper.getSettingLong(monitor.sessionInfo.conversationId).toString()
        provider.reportAsync(conversationId, extraParams)
    }
    TraceLogger.end("MessageListFPSMonitor@16f6.initMonitor\$2")
}
