/*
 * Loads the start-live widget asynchronously into its container, first pausing unless the global
 * restart-live flag is explicitly false; trace markers wrap the whole step.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewStartLiveWidget
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

private suspend fun GameModePreviewContainer.onSelect() {
    TraceLogger.begin("GameModeContainer@a90a.onSelect\$2")
    val restartLive = DataChannelGlobal.instance.get(RestartLiveChannel::class.java)
    if (restartLive == null || restartLive) {
        // 1000 ms / 2 gives a 500 ms pause, and an unset flag is treated as true.
        delay(TimeUnit.SECONDS.toMillis(1) / 2)
    }
    PreviewStartLiveWidget::class.loadWidget(startLiveContainerFromXml, async = true)
    TraceLogger.end("GameModeContainer@a90a.onSelect\$2")
}
