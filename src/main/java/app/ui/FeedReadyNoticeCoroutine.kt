/*
 * After a 500 ms delay, sends the feed-ready signal with an empty bundle to the monitor's
 * gatekeeper service, inside a trace section; a null service skips the signal.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService

internal suspend fun FeedReadyNoticeCoroutine(monitor: VideoPlayComplianceMonitor) {
    TraceSection.begin("PNSVideoPlayerListener@961f.onPlayerControllerRenderFrameVideoCounter\$1")
    DelayHelper.delay(500L)
    (monitor.gatekeeperService.value as IGatekeeperService?)?.sendSignal("FeedReadyForNoticeSignal", Bundle(), null)
    TraceSection.end("PNSVideoPlayerListener@961f.onPlayerControllerRenderFrameVideoCounter\$1")
}
