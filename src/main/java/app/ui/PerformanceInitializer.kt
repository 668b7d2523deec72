/*
 * Starts process-wide performance tracking. It captures a realtime and thread-CPU timestamp,
 * initializes the track manager unless that has already happened, then fetches the init track and
 * opens an "init_perf_inside" child span stamped with that timestamp. The track and its skip flag
 * are kept in object fields for other readers. Any failure is caught and logged instead of thrown.
 */
package app.ui

import android.os.Debug
import android.os.SystemClock
import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

object PerformanceInitializer {

    @JvmField
    val isStarted = AtomicBoolean(false)

    @JvmField
    val pendingEvents =
        Collections.synchronizedList(mutableListOf<NamedAction>())

    @JvmField
    val completedEvents =
        Collections.synchronizedList(mutableListOf<NamedAction>())

    @JvmField
    var currentTrack: RealTimeTrack? = null

    @JvmField
    var trackerHolder: PerformanceTracker? = null

    @JvmField
    var isSkipped = false

    @JvmStatic
    fun initAndStart(enableLog: Boolean) {
        runCatching {
            val ts = TimeStamp().also {
                it.startRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                it.cpuNanos = Debug.threadCpuTimeNanos()
            }
            val anchorRealtimeNanos = ts.startRealtimeNanos
            var performed = false
            // Only the first caller initializes the manager; performed records that this call did
            // it, and the captured start time becomes the uptime anchor.
            if (!PumbaaPerformanceTrackManager.initialized.get()) {
                performed = true
                var config = PerfTrackConfigProvider.getPerformanceTrackConfig()
                PumbaaPerformanceTrackManager.initialize(
                    config,
                    SettingsCache.getValue(String::class.java, "pns_pumbaa_perf_expr_tag", null) as String?,
                    enableLog,
                    { intArrayOf(60) },
                    AppUptimeSupplier(anchorRealtimeNanos)
                )
            }
            val pair = PumbaaPerformanceTrackManager
                .getOrCreateInitTrackerFromInside(true)
            currentTrack = pair?.first
            isSkipped = pair?.second ?: false
            // A skipped track does not receive the captured start timestamp.
            if (!isSkipped) {
                currentTrack?.copyTimeStamp(ts)
            }
            ts.accumulateElapsed()
            val child = currentTrack?.startChildWithTimeStamp("init_perf_inside", ts)
            // When the manager was already initialized elsewhere, the child span is marked
            // "not_do_init".
            if (!performed && child != null) {
                var initChild: TraceSpan = child
                initChild.status = "not_do_init"
                return@runCatching
            }
            return@runCatching
        }.onFailure { t ->
            PerfUtils.logError("initAndStartPerformanceTracker_error", t)
        }
    }
}
