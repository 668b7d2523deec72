/*
 * Runs one of three deferred tasks chosen by taskIndex: recording a battery-time sample, stopping
 * a player and emitting its stop metrics, or reporting a successful image network request. longArg
 * and boolArg carry the time or duration value and the flag that each task needs. Every task
 * brackets its work with TraceLogger begin and end calls. Only the battery task filters throwables
 * through ExceptionFilter, so exceptions in the other two propagate.
 */
package Y

import app.ui.AbsBatteryTimeStats
import app.ui.BatteryTimeRecord
import app.ui.BatteryTimeStats
import app.ui.ExceptionFilter
import app.ui.LyraxPlayerController
import app.ui.PlayState
import app.ui.TraceLogger
import app.ui.ViewUtils
import android.net.Uri
import android.text.TextUtils
import com.ss.android.ugc.aweme.api.ITerminalMonitorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

/**
 * Runnable that runs one of several small tasks on [target], selected by [taskIndex].
 */
open class ARunnableS3S0110100_20(
    @JvmField var target: Any?,
    @JvmField var longArg: Long,
    @JvmField var boolArg: Boolean,
    @JvmField val taskIndex: Int,
) : Runnable {

    /**
     * Builds one record from the current wall-clock time, longArg, the target's tag and boolArg,
     * in that order, and passes it to BatteryTimeStats.
     */
    private fun runRecord() {
        val str = target as AbsBatteryTimeStats
        val j = longArg
        val z = boolArg
        TraceLogger.begin("AbsBatteryTimeStats@d6d8.record\$1")
        try {
            BatteryTimeStats.record(BatteryTimeRecord(System.currentTimeMillis(), j, str.tag, z))
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        TraceLogger.end("AbsBatteryTimeStats@d6d8.record\$1")
    }

    /**
     * Does nothing once playState is STOPPED. Otherwise it closes out the reporter's stats and
     * events, detaches and releases the video sink, and sets STOPPED last, so a repeat run is a
     * no-op. longArg is used as the stop time for no-frame play time and render stall. boolArg set
     * to true marks a player end, and false marks a switch.
     */
    private fun runStop() {
        val lyraxPlayerImpl = target as LyraxPlayerController
        val j = longArg
        val z = boolArg
        TraceLogger.begin("LyraxPlayerImpl@d373.stop\$1L")
        if (lyraxPlayerImpl.playState != PlayState.STOPPED) {
            val lyraxPlayerLogProcessor = lyraxPlayerImpl.reporter
            if (lyraxPlayerLogProcessor != null) {
                // Any scheduled report task is cancelled and cleared so it cannot fire after the
                // stop.
                lyraxPlayerLogProcessor.reportTask?.cancel()
                lyraxPlayerLogProcessor.reportTask = null
                if (!lyraxPlayerLogProcessor.firstRenderSucceeded && !lyraxPlayerLogProcessor.stopped) {
                    lyraxPlayerLogProcessor.reportPlayerSwitchCost()
                }
                val currentTimeMillis = System.currentTimeMillis()
                val j2 = lyraxPlayerLogProcessor.pendingTimestamp
                // A stall counts only when its start timestamp is positive and more than 200 ms
                // old. For example, with a timestamp of 1000 and now at 1350, the count goes up by
                // one and the time by 350. With now at 1150, nothing changes.
                if (j2 > 0 && currentTimeMillis - j2 > 200) {
                    lyraxPlayerLogProcessor.demuxStallCount++
                    lyraxPlayerLogProcessor.demuxStallTime += currentTimeMillis - j2
                }
                val j3 = lyraxPlayerLogProcessor.serverTimeBase
                if (j3 > 0 && currentTimeMillis - j3 > 200) {
                    lyraxPlayerLogProcessor.decodeStallCount++
                    lyraxPlayerLogProcessor.decodeStallTime += currentTimeMillis - j3
                }
                lyraxPlayerLogProcessor.recordRenderStall(j)
                // A value of -1 marks a metric that does not apply. For example, with
                // playStartTime 1200 and firstRenderTime 1500 after a successful render,
                // first_frame_view is 300 and play_time_on_no_frame is -1.
                val jSONObjectPut = JSONObject().put("event_key", "lyrax_play_stop")
                    .put("stop_type", if (z) "player_end" else "player_switch")
                    .put("is_stream_received", if (lyraxPlayerLogProcessor.firstRenderSucceeded) 1 else 0)
                    .put(
                        "first_frame_view",
                        if (lyraxPlayerLogProcessor.firstRenderSucceeded) {
                            lyraxPlayerLogProcessor.firstRenderTime - lyraxPlayerLogProcessor.playStartTime
                        } else {
                            -1
                        },
                    )
                    .put(
                        "play_time_on_no_frame",
                        if (!lyraxPlayerLogProcessor.firstRenderSucceeded) {
                            j - lyraxPlayerLogProcessor.playStartTime
                        } else {
                            -1
                        },
                    )
                    .put(
                        "first_video_frame_demux_time",
                        if (lyraxPlayerLogProcessor.firstDemuxTime != 0L) {
                            lyraxPlayerLogProcessor.firstDemuxTime - lyraxPlayerLogProcessor.playStartTime
                        } else {
                            -1
                        },
                    )
                    .put(
                        "first_video_frame_decoded_time",
                        if (lyraxPlayerLogProcessor.firstDecodeTime != 0L) {
                            lyraxPlayerLogProcessor.firstDecodeTime - lyraxPlayerLogProcessor.playStartTime
                        } else {
                            -1
                        },
                    )
                    .put("init_code", lyraxPlayerLogProcessor.initStage)
                    .put("subscribe_code", lyraxPlayerLogProcessor.subscribeStage)
                    .put("decode_code", lyraxPlayerLogProcessor.decodeStage)
                    .put("render_code", lyraxPlayerLogProcessor.renderStage)
                    .put("start", lyraxPlayerLogProcessor.session?.startTime ?: 0L)
                lyraxPlayerLogProcessor.sendMonitorEvent(jSONObjectPut)
                val session = lyraxPlayerLogProcessor.session
                // Playing stats are flushed when there is no session, or when the session has a
                // nonzero endTime.
                if (session == null || session.endTime != 0L) {
                    lyraxPlayerLogProcessor.flushPlayingStats()
                }
                // The extra play_stop event is sent only on a player end. is_stream_received is 0
                // only when the session's endTime is exactly 0. A null session gives 1, because
                // null does not equal 0L.
                if (z) {
                    lyraxPlayerLogProcessor.sendMonitorEvent(
                        JSONObject().put("event_key", "play_stop")
                            .put("is_low_latency_used", 1)
                            .put("start", lyraxPlayerLogProcessor.session?.startTime ?: 0L)
                            .put("is_stream_received", if (lyraxPlayerLogProcessor.session?.endTime == 0L) 0 else 1)
                            .put(
                                "first_frame_render_end",
                                lyraxPlayerLogProcessor.session?.endTime,
                            ),
                    )
                }
            }
            // The sink is removed from the subscriber before unsubscribing, and it is released
            // only after that. A null subscriber or null sink skips its own step.
            val iLyraxSubscriber = lyraxPlayerImpl.subscriber
            if (iLyraxSubscriber != null) {
                iLyraxSubscriber.removeVideoFrameSink(lyraxPlayerImpl.videoSink)
            }
            val iLyraxSubscriber2 = lyraxPlayerImpl.subscriber
            if (iLyraxSubscriber2 != null) {
                iLyraxSubscriber2.unsubscribe()
            }
            val videoFrameRenderer = lyraxPlayerImpl.videoSink
            if (videoFrameRenderer != null) {
                videoFrameRenderer.release()
            }
            lyraxPlayerImpl.videoSink = null
            lyraxPlayerImpl.playState = PlayState.STOPPED
        }
        TraceLogger.end("LyraxPlayerImpl@d373.stop\$1L")
    }

    /**
     * A null target or an empty URL string skips all reporting.
     */
    private fun runOnRequestSuccess() {
        val uri = target as Uri?
        val j = longArg
        val z = boolArg
        TraceLogger.begin("ImageNetworkRequestsMonitor@817e.onRequestSuccess\$1L")
        val string = uri?.toString()
        if (!TextUtils.isEmpty(string)) {
            val json = JSONObject()
            try {
                json.put("url", string)
                json.put("fromNetwork", z)
                json.put("url_convert", false)
                if (!TextUtils.isEmpty("")) {
                    json.put("caller_id", "")
                }
                // longArg is reported as the request duration and boolArg as fromNetwork.
                json.put("duration", j)
            } catch (e: Exception) {
                ViewUtils.logException(e)
            }
            // The service may be absent, in which case nothing is reported. reportDuration is
            // called only for a positive duration, so 0 or less sends just the event.
            val terminalMonitorService = pluggableSpi(ITerminalMonitorService::class.java) as ITerminalMonitorService?
            terminalMonitorService?.reportEvent(0, json)
            if (j > 0 && terminalMonitorService != null) {
                terminalMonitorService.reportDuration(j)
            }
        }
        TraceLogger.end("ImageNetworkRequestsMonitor@817e.onRequestSuccess\$1L")
    }

    /**
     * A taskIndex other than 0, 1 or 2 does nothing.
     */
    final override fun run() {
        when (taskIndex) {
            0 -> runRecord()
            1 -> runStop()
            2 -> runOnRequestSuccess()
        }
    }

    /**
     * Prefixes the default description with the task index, for example "1_" for the stop task.
     */
    override fun toString(): String {
        return taskIndex.toString() + "_" + super.toString()
    }
}
