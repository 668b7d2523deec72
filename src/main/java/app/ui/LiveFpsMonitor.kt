/*
 * Measures frame rate for live screens by attaching a tick listener to a host fps collector and
 * answering fps and slow-frame queries from one shared FrameWindow. start clears the window's
 * buckets and begins collection, and stop records when it stopped. The smoothed queries read
 * bucketsLazy, while the raw and fallback queries read buckets. While not started, queries return
 * 60 fps or a 0 ratio, except for the fallback variants. Adding listeners, notifying them and
 * destroying the monitor are synchronized on the monitor.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.performance.PerfFluencyOptimizeSetting
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor

class LiveFpsMonitor(
    val activityNames: Set<String>
) : DataSource15() {

    @Volatile
    var started = false
    var stoppedAtMillis = 0L
    val fpsCollector = ServiceLocator26.provide(IHostPerformanceMonitor::class.java).createFpsCollector()
    val windowLazy = LazyFactory2.defer { FrameWindow(fallback = 60f, targetFps = 60) }
    val listeners = mutableSetOf<(Float) -> Unit>()

    val frameWindow: FrameWindow
        get() = windowLazy.value

    /**
     * Duplicate names collapse in the set. With both flags off, it holds only the three distinct
     * live activities; with both on, it holds five.
     */
    constructor() : this(
        setOf(
            "com.ss.android.ugc.aweme.live.LivePlayActivity",
            "com.ss.android.ugc.aweme.live.LiveBroadcastActivity",
            "com.ss.android.ugc.aweme.live.LiveBroadcastSceneWrapperActivity",
            if (HostSingleActivityFlag.hostSingleActivityEnabled) "com.ss.android.ugc.aweme.adaptation.saa.SAAActivity"
            else "com.ss.android.ugc.aweme.live.LiveBroadcastSceneWrapperActivity",
            if (FeatureToggle14.isEnabled()) "com.ss.android.ugc.aweme.main.MainActivity"
            else "com.ss.android.ugc.aweme.live.LivePlayActivity",
        )
    )

    /**
     * A second call does nothing until stop runs. started is set last, after the buckets are
     * cleared and the collector is running.
     */
    override fun start() {
        if (started) return
        fpsCollector.attach(FluencyTickListener(this))
        val stats = frameWindow
        for (it in stats.buckets) {
            it.durationMs = 0
            it.intervalSum = 0
            it.frameCount = 0
            stats.cursor = 0
            stats.lastSecond = 0
        }
        // bucketsLazy is cleared only when this setting is on. Otherwise it is first built by a
        // smoothed query.
        if (PerfFluencyOptimizeSetting.enable) {
            val crossWindow = stats.bucketsLazy.value
            for (it in crossWindow) {
                it.durationMs = 0
                it.intervalSum = 0
                it.frameCount = 0
                stats.cursor = 0
                stats.lastSecond = 0
            }
        }
        fpsCollector.start()
        started = true
    }

    override fun stop() {
        started = false
        stoppedAtMillis = SystemClock.elapsedRealtime()
        fpsCollector.stop()
    }

    /**
     * The smoothed value comes from bucketsLazy and is clamped to the range from 0 to targetFps.
     * The raw variant below reads buckets and is not clamped.
     */
    override fun getFps(window: Int) = if (started) {
        val stats = frameWindow
        stats.getFps(stats.bucketsLazy.value, window).clamp(0f, stats.targetFps.toFloat())
    } else 60f

    override fun getRawFps(window: Int) = if (started) {
        val stats = frameWindow
        stats.getFps(stats.buckets, window)
    } else 60f

    override fun getFpsWithFallback(window: Int) = if (started) {
        val stats = frameWindow
        stats.getFps(stats.buckets, window)
    } else {
        // Shortly after stopping, report the target rate instead of stale data
        if (
            SystemClock.elapsedRealtime() - stoppedAtMillis > 5000
        ) frameWindow.getFps(frameWindow.buckets, window) else 60f
    }

    /**
     * Every ratio variant clamps its result to the range from 0 to 1.
     */
    override fun getSlowFrameRatio(window: Int) = if (started) {
        val stats = frameWindow
        stats.getFrameRatio(stats.bucketsLazy.value, window).clamp(0f, 1f)
    } else 0f

    override fun getRawSlowFrameRatio(window: Int) = if (started) {
        val stats = frameWindow
        stats.getFrameRatio(stats.buckets, window).clamp(0f, 1f)
    } else 0f

    override fun getSlowFrameRatioWithFallback(window: Int) = if (started) {
        val stats = frameWindow
        stats.getFrameRatio(stats.buckets, window).clamp(0f, 1f)
    } else {
        if (
            SystemClock.elapsedRealtime() - stoppedAtMillis > 5000
        ) frameWindow.getFrameRatio(frameWindow.buckets, window).clamp(0f, 1f) else 0f
    }

    @Synchronized
    override fun addListener(listener: (Float) -> Unit) {
        listeners.add(listener)
    }

    @Synchronized
    override fun destroy() {
        stop()
        listeners.clear()
    }

    @Synchronized
    override fun notifyListeners() {
        // Listeners receive the raw 15-second fps, and they are invoked while the monitor lock is
        // held.
        if (
            listeners.isNotEmpty() && started
        ) {
            val frameRate = getRawFps(15)
            for (it in listeners) {
                it.invoke(frameRate)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
