/*
 * Carries four slots and a kind and runs one of seven handlers chosen by kind, with the slot
 * meanings changing per kind. Kind 0 builds a task from the slots and runs it, reporting a failure
 * to a fallback registered under the player id. Kinds 1 and 2 tell a play listener about a failure
 * and feed the error scanners. Kinds 3–6 pass the slots straight to report functions on a
 * SimDtReportService. Kinds 0–2 run inside trace markers, and kinds 1 and 2 also rethrow any
 * throwable that ExceptionFilter does not class as ignorable.
 */
package Y

import app.ui.ExceptionFilter
import app.ui.FallbackListener
import app.ui.FirstFinishInfo
import app.ui.IdleTaskScheduler2
import app.ui.PlayError
import app.ui.PlayInfo
import app.ui.PlayFailedInfo
import app.ui.PlayTimeInfo
import app.ui.PlayerStateException
import app.ui.RadarAnalyzerCache
import app.ui.TraceLogger
import app.ui.VideoStopInfo

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo
import com.ss.android.ugc.aweme.simreporterdt.SimDtReportService
import com.ss.android.ugc.playerkit.radar.SimRadar
import kotlin.jvm.internal.AwS78S1300000_23

open class ARunnableS13S1300000_23(
    @JvmField var listener: Any?,
    @JvmField var error: Any?,
    @JvmField var playerId: String?,
    @JvmField var errorInfo: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * A kind outside 0–6 does nothing.
     */
    final override fun run() {
        when (kind) {
            0 -> runScheduling(this)
            1 -> runPrepareInternal(this)
            2 -> runPrepareInternalHelper(this)
            3 -> runReportVideoPlayTime(this)
            4 -> runReportVideoPlayFirstFinish(this)
            5 -> runReportPlayFailed(this)
            6 -> runReportVideoStop(this)
            else -> return
        }
    }

    override fun toString(): String {
        return kind.toString() + "_" + super.toString()
    }

    /**
     * If listener is null, nothing happens. Otherwise the listener is told twice: first with the
     * error alone, then, after the radar scan and analysis, with the player id, the error and the
     * optional play info.
     */
    fun notifyPlayFailed() {
        val playListener = listener as OnUIPlayListener?
        if (playListener != null) {
            playListener.onPlayFailed(error as PlayError)
            SimRadar.errorScan("SimplifyPlayerImpl", "onPlayFailed-2", PlayerStateException((error as PlayError).toString()))
            SimRadar.analyzer()
            RadarAnalyzerCache.analyze("PF-2")
            (listener as OnUIPlayListener).onPlayFailed(playerId, error as PlayError, errorInfo as PlayInfo?)
        }
    }

    /**
     * Has the same body as notifyPlayFailed and is the entry used by kind 2.
     */
    fun notifyPlayFailedAgain() {
        val playListener = listener as OnUIPlayListener?
        if (playListener != null) {
            playListener.onPlayFailed(error as PlayError)
            SimRadar.errorScan("SimplifyPlayerImpl", "onPlayFailed-2", PlayerStateException((error as PlayError).toString()))
            SimRadar.analyzer()
            RadarAnalyzerCache.analyze("PF-2")
            (listener as OnUIPlayListener).onPlayFailed(playerId, error as PlayError, errorInfo as PlayInfo?)
        }
    }

    companion object {
        @JvmStatic
        fun runScheduling(_this: ARunnableS13S1300000_23) {
            val id = _this.playerId
            // For kind 0 the slots are reused: listener holds an optional priority Int, while
            // error and errorInfo hold the two functions passed to the task.
            val priority = _this.listener as Int?
            val startTime = _this.error as Function0<*>
            val block = _this.errorInfo as Function0<*>
            TraceLogger.begin("AsyncPriorityScheduler@a39f.scheduleling\$1L")
            val task = AwS78S1300000_23(priority, id, startTime, block, 3)
            // The fallback is looked up by player id; a null id looks up the null key, which
            // LinkedHashMap allows.
            val fallback = (IdleTaskScheduler2.pendingFallbacks as LinkedHashMap<String?, FallbackListener>)[id]
            if (fallback != null) {
                // Run the task and notify the fallback if it fails
                runCatching {
                    task.invoke() as Unit?
                }.onFailure {
                    fallback.onFailure()
                }
            } else {
                // With no fallback, a failure propagates from here and the trace end below is
                // skipped.
                task.invoke()
            }
            TraceLogger.end("AsyncPriorityScheduler@a39f.scheduleling\$1L")
        }

        @JvmStatic
        fun runPrepareInternal(_this: ARunnableS13S1300000_23) {
            TraceLogger.begin("SimplifyPlayerImpl@37de.prepareInternal\$1")
            try {
                run {
                    // Kind 1 runs under its own trace name, so traces can tell it apart from kind
                    // 2, which runs the same steps.
                    _this.notifyPlayFailed()
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SimplifyPlayerImpl@37de.prepareInternal\$1")
        }

        @JvmStatic
        fun runPrepareInternalHelper(_this: ARunnableS13S1300000_23) {
            TraceLogger.begin("SimplifyPrepareInternalHelper@a4a9.prepareInternal\$1")
            try {
                run {
                    _this.notifyPlayFailedAgain()
                }
            } catch (throwable: Throwable) {
                if (!ExceptionFilter.isIgnorable(throwable)) {
                    throw throwable
                }
            }
            TraceLogger.end("SimplifyPrepareInternalHelper@a4a9.prepareInternal\$1")
        }

        @JvmStatic
        fun runReportVideoPlayTime(_this: ARunnableS13S1300000_23) {
            // Kinds 3–6 have no trace markers or exception filtering; listener must hold the
            // service instance and playerId is passed through unchanged.
            SimDtReportService.`_lambda$semisugar$reportVideoPlayTime$lambda$18$lambda$17$0`(
                _this.listener as SimDtReportService,
                _this.playerId,
                _this.error as PlayTimeInfo,
                _this.errorInfo as VideoInfo,
            )
        }

        @JvmStatic
        fun runReportVideoPlayFirstFinish(_this: ARunnableS13S1300000_23) {
            SimDtReportService.`_lambda$semisugar$reportVideoPlayFirstFinish$lambda$16$lambda$15$0`(
                _this.listener as SimDtReportService,
                _this.playerId,
                _this.error as FirstFinishInfo,
                _this.errorInfo as VideoInfo,
            )
        }

        @JvmStatic
        fun runReportPlayFailed(_this: ARunnableS13S1300000_23) {
            SimDtReportService.`_lambda$semisugar$reportPlayFailed$lambda$14$lambda$13$0`(
                _this.listener as SimDtReportService,
                _this.playerId,
                _this.error as PlayFailedInfo,
                _this.errorInfo as VideoInfo,
            )
        }

        @JvmStatic
        fun runReportVideoStop(_this: ARunnableS13S1300000_23) {
            // Unlike kinds 3–5, kind 6 takes the VideoInfo from error and the stop info from
            // errorInfo.
            SimDtReportService.`_lambda$semisugar$reportVideoStop$lambda$12$lambda$11$0`(
                _this.listener as SimDtReportService,
                _this.playerId,
                _this.error as VideoInfo,
                _this.errorInfo as VideoStopInfo,
            )
        }
    }
}
