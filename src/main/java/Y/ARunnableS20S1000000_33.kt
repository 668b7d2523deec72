/*
 * Wraps one optional string in a Runnable whose type chooses what run() does: start a download,
 * record a first-frame time for a detail page, release trace properties, or start an ANR info file
 * observer. The string means something different for each type, such as an aweme id for type 1 or
 * a watched path for type 3. Each body is bracketed by TraceLogger begin and end calls with one
 * label, and every body but type 1 rethrows a Throwable only when ExceptionFilter.shouldSwallow
 * returns false.
 */
package Y

import common.AnrFeatureGate
import common.AnrInfoCollector
import common.AnrInfoFileObserver
import app.ui.AnrUploadConfig
import app.ui.DownloadManager5
import common.ExceptionFilter
import common.RecentAwemeInfo
import app.ui.RecentAwemeTracker
import app.ui.TraceLogger
import app.ui.TraceManager

import com.ss.android.ugc.aweme.detail.ui.DetailActivity

// type selects the body that run() executes.
open class ARunnableS20S1000000_33(s: String?, type: Int) : Runnable {
    /**
     * Any value outside 0 to 3 makes run() return without doing anything.
     */
    @JvmField
    val type: Int = type

    /**
     * Set in init from the constructor's string for every type, and mutable before run().
     */
    @JvmField
    var value: String? = null

    init {
        when (type) {
            0, 2, 3 -> value = s
            else -> value = s
        }
    }

    final override fun run() {
        when (type) {
            0 -> runMockPluginWork(this)
            1 -> runMonitorFirstFrame(this)
            2 -> runPageExited(this)
            3 -> runRegisterAnrObserver(this)
            else -> return
        }
    }

    override fun toString(): String {
        return type.toString() + "_" + super.toString()
    }

    companion object {
        @JvmStatic
        fun runMockPluginWork(runnable: ARunnableS20S1000000_33) {
            TraceLogger.begin("PluginMock\$MockHelper@c19.doWork$1$1")
            try {
                DownloadManager5.download(runnable.value, true)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("PluginMock\$MockHelper@c19.doWork$1$1")
        }

        @JvmStatic
        fun runMonitorFirstFrame(runnable: ARunnableS20S1000000_33) {
            val awemeId = runnable.value
            val pnsPageId = DetailActivity._pnsPageId
            TraceLogger.begin("DetailActivity@87eb.monitorDetailFirstFrameCost$1L")
            val currentTimeMillis = System.currentTimeMillis()
            // The time is stored only when the tracked recent aweme has the same id and no
            // first-frame time yet (zero or less), so later calls for that aweme keep the first
            // value.
            if (awemeId != null) {
                val recentAwemeInfo: RecentAwemeInfo? = RecentAwemeTracker.current
                if (recentAwemeInfo != null && recentAwemeInfo.awemeId == awemeId && recentAwemeInfo.firstFrameTime <= 0L) {
                    recentAwemeInfo.firstFrameTime = currentTimeMillis
                }
            }
            TraceLogger.end("DetailActivity@87eb.monitorDetailFirstFrameCost$1L")
        }

        @JvmStatic
        fun runPageExited(runnable: ARunnableS20S1000000_33) {
            TraceLogger.begin("LynxPageSession@1138.onPageExited$1$1")
            try {
                TraceManager.releaseProperties(runnable.value)
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("LynxPageSession@1138.onPageExited$1$1")
        }

        @JvmStatic
        fun runRegisterAnrObserver(runnable: ARunnableS20S1000000_33) {
            TraceLogger.begin("AnrManager@4d13.registerAnrInfoObserver$1")
            try {
                // Nothing is registered when the gate is off or no AnrUploadConfig instance
                // exists; otherwise value is passed as both path arguments of the observer.
                if (AnrFeatureGate.isEnabled()) {
                    val anrUploadConfig = AnrUploadConfig.instance
                    if (anrUploadConfig != null) {
                        val infoCollector: AnrInfoCollector = anrUploadConfig.infoCollector
                        val path = runnable.value
                        AnrInfoFileObserver(infoCollector, path, path).startWatching()
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e)) {
                    throw e
                }
            }
            TraceLogger.end("AnrManager@4d13.registerAnrInfoObserver$1")
        }
    }
}
