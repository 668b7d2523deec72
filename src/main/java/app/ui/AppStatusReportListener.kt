/*
 * Forwards app foreground and background switches to the probe service as an internal SDK event,
 * but only while the heartbeat scheduler's flag is on. Each call is wrapped in a begin/end trace
 * pair.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.probe.IProbeService

class AppStatusReportListener : Consumer2<BackgroundSwitchEvent> {
    companion object {
        @JvmField
        val instance = AppStatusReportListener()
    }

    override fun accept(value: BackgroundSwitchEvent) {

        TraceLogger.begin("RegularlyReportManager@a316.startReportWhenAppStatusChanged$1")
        if (ProbeHeartbeatScheduler.heartbeatEnabled) {
            // If the service lookup returns null, reporting is skipped without any error.
            val probeService = pluggableSpi(IProbeService::class.java)
            probeService?.reportEntrance(
                ProbeSDKEvent(
                    tag = "sdk_internal",
                    event = if (value.background) "appEnterBackground" else "appEnterForeground",
                    dataObject = null,
                )
            )
        }
        TraceLogger.end("RegularlyReportManager@a316.startReportWhenAppStatusChanged$1")
    }
}
