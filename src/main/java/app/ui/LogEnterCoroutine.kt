/*
 * Waits the configured number of seconds, then reports an outer push event tagged x_sec for the
 * session and its messages, all inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.experiment.IMClickPushXSecConfig
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMClickOutPushAnalytics

class LogEnterCoroutine(
    private val info: SessionInfo,
    private val messages: List<Message2>,
) {
    suspend fun run() {
        TraceSection.begin("IMClickOutPushAnalytics@34e.logEnter\$1")
        run {
            // xSec is in seconds; for example, 3 becomes a 3000 ms delay.
            DelayHelper.delay(((XSecConfigHolder.xSecConfigValue.value as IMClickPushXSecConfig).xSec * 1000L))
            IMClickOutPushAnalytics.reportOuterPush("x_sec", info, messages)
        }
        TraceSection.end("IMClickOutPushAnalytics@34e.logEnter\$1")
    }
}
