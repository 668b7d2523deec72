/*
 * Bundles a logger, a monitor and a log sampling rate that defaults to 1.0; toString prints the
 * name MonitorConfig.
 */
package app.ui

import com.ss.ugc.live.sdk.message.interfaces.ILogger
import com.ss.ugc.live.sdk.message.interfaces.IMonitor

data class MonitorConfig5(
    val logger: ILogger,
    val monitor: IMonitor,
    val logSamplingRate: Double = 1.0
) {
    override fun toString() =
        "MonitorConfig(logger=$logger, monitor=$monitor, logSamplingRate=$logSamplingRate)"
}
