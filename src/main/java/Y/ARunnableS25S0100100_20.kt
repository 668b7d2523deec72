/*
 * Bundles nineteen small tasks into one Runnable: caseIndex picks which static runN method runs,
 * and each method reads the shared timeOffset and target fields and casts target to the type it
 * needs. Every task writes TraceLogger.begin and end markers around its work. Ten of the tasks
 * also catch Throwable and rethrow it only when ExceptionFilter does not class it as ignorable.
 * The tasks cover ANR stack reporting, a self-rescheduling worker task, trace span limits, player
 * stall and first-frame records, RTC event logging, SEI time-shift updates, screenshot encoding,
 * compression under a lock and camera texture drawing. Case 15 hands its result to case 16 by
 * posting a new instance to the main thread.
 */
package Y

import app.ui.AnrMonitor2
import app.ui.AppContextProvider4
import app.ui.ApmClient
import app.ui.ApmConfigHolder
import app.ui.BatchEvent2
import app.ui.BatchPayload
import app.ui.CameraVideoCapturer
import app.ui.CompressRequest
import app.ui.CompressTask3
import app.ui.EventReporter36
import app.ui.ExceptionFilter
import app.ui.ExpireInfoManager
import app.ui.GlMatrixUtils
import app.ui.InteractHandler
import app.ui.JsonFactory
import app.ui.LiveCoreImpl
import app.ui.LyraxPlayerController
import app.ui.MainThreadExecutor18
import app.ui.MatrixPool
import app.ui.MediaType13
import app.ui.MetaDataHolder
import app.ui.MonitorEvent4
import app.ui.MonitorSwitch2
import app.ui.PullLocation
import app.ui.RtmpPushSession
import app.ui.SamplingGate2
import app.ui.StackTraceUtils2
import app.ui.StringBuilderUtils
import app.ui.SurfaceRenderListener
import app.ui.TraceLogConfigProvider
import app.ui.TraceLogger
import app.ui.TracingContext
import app.ui.ViewUtils5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.pumbaa.inventory.ReportManager
import com.bytedance.pumbaa.utility.worker.PumbaaWorkerThread
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.zenlafen.tasm.base.TraceEvent
import com.ss.ttlivestreamer.core.utils.AVLog

import java.io.ByteArrayOutputStream
import java.util.Arrays

import kotlin.jvm.internal.AwS379S0200000_20

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * timeOffset and target are the only inputs, and each case reads them differently: a delay offset
 * in seconds for case 1, an SEI shift for cases 3 and 14, and a value passed to drawFrame for case
 * 18. A caller must pair caseIndex with a target of the matching type, or the unchecked cast
 * throws ClassCastException.
 */
class ARunnableS25S0100100_20(
    var timeOffset: Long,
    var target: Any?,
    val caseIndex: Int
) : Runnable {

    // Each caseIndex selects one of the merged tasks below
    override fun run() {
        // An index outside 0 to 18 matches no branch, so run returns without doing anything.
        when (caseIndex) {
            0 -> run0(this)
            1 -> run1(this)
            2 -> run2(this)
            3 -> run3(this)
            4 -> run4(this)
            5 -> run5(this)
            6 -> run6(this)
            7 -> run7(this)
            8 -> run8(this)
            9 -> run9(this)
            10 -> run10(this)
            11 -> run11(this)
            12 -> run12(this)
            13 -> run13(this)
            14 -> run14(this)
            15 -> run15(this)
            16 -> run16(this)
            17 -> run17(this)
            18 -> run18(this)
        }
    }

    override fun toString(): String {
        // Prefixing caseIndex lets two instances with different cases print differently, even
        // though they share one class.
        return caseIndex.toString() + "_" + super.toString()
    }


    companion object {
        @JvmStatic
        fun run0(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("StackThread@c87f.forceReportLogData\$1")

            try {
                param.reportAnrStack()
            } catch (th: Throwable) {
                // When the filter rejects the Throwable, it propagates out of run and the
                // TraceLogger.end call below is never reached. Every guarded case follows this
                // same pattern.
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("StackThread@c87f.forceReportLogData\$1")
        }

        @JvmStatic
        fun run1(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("ReportManager@2394.init\$1\$task\$1")

            try {

                ReportManager.LJ()
                // LIZIZ() supplies the base time in seconds, because it is combined with uptime
                // seconds before the sum is scaled by 1000. It is read after ReportManager.LJ()
                // runs.
                val lastTime = ReportManager.LIZIZ()
                // uptimeMillis() / 1000 gives the uptime in whole seconds, so the delay is
                // computed in seconds and scaled by 1000 when posted. With LIZIZ() = 100, uptime
                // 40,000 ms and timeOffset 30: elapsed = 40, delay = (100 + 30 - 40 +
                // 10) * 1000 = 100,000.
                val elapsed = SystemClock.uptimeMillis() / 1000
                // Posting param itself makes this task reschedule itself on the worker handler
                // every time it runs.
                ViewUtils5.postDelayed(
                    (lastTime +
                            param.timeOffset -
                            elapsed
                            + 10) * 1000,
                    PumbaaWorkerThread.getHandler(),
                    param
                )
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("ReportManager@2394.init\$1\$task\$1")
        }

        @JvmStatic
        fun run2(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("TraceKitManager@707.scheduleTaskSafety\$1")
            try {
                // Any Throwable from the callback or from the span check is swallowed here, so a
                // failing callback still lets the end marker be written.
                try {
                    (param.target as ((Long) -> Unit))(param.timeOffset)
                    // target is invoked as a (Long) -> Unit with timeOffset first. Then the span
                    // count is compared with logMaxSpanCount, or with 400 when the config leaves
                    // it null. For example, with no configured limit, 401 spans trigger the check.
                    if (TraceLogConfigProvider.spanLimitCheckEnabled &&
                        TraceLogConfigProvider.spans.size >
                        (TraceLogConfigProvider.config().logMaxSpanCount ?: 400)
                    ) {
                        // The flag is cleared before the listener is notified, so limitSpans fires
                        // once and not again until something sets spanLimitCheckEnabled back to
                        // true.
                        TraceLogConfigProvider.spanLimitCheckEnabled = false
                        TraceLogConfigProvider.spanLimitListener?.limitSpans()
                    }
                } catch (ignored: Throwable) {
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.end("TraceKitManager@707.scheduleTaskSafety\$1")
        }

        @JvmStatic
        fun run3(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("LiveCoreImpl@e164.setSeiCurrentShiftDiffTime\$1")

            // Forwards timeOffset as the SEI shift to the live stream. A null liveStream turns the
            // call into a no-op through the safe call.
            try {

                (param.target as LiveCoreImpl).liveStream?.updateSeiShift(param.timeOffset)
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("LiveCoreImpl@e164.setSeiCurrentShiftDiffTime\$1")
        }

        @JvmStatic
        fun run4(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("SlardarConfigFetcher@1ebb.updateCurrentConfig\$1\$reportCost\$1")

            try {
                // A JSONException from any put drops the apm_cost report silently, and the end
                // marker is still written.
                try {

                    // timeOffset goes out as the looper_monitor value. The is_main_process flag
                    // from the ApmConfigHolder target is placed in a separate object, and both
                    // objects are passed to EventReporter36.report.
                    val jSONObject2 = JSONObject()
                    jSONObject2.put("looper_monitor", param.timeOffset)

                    val jSONObject = JSONObject()
                    jSONObject.put(
                            "is_main_process",
                            (param.target as ApmConfigHolder).config.isMainProcess
                    )

                    EventReporter36.report("apm_cost", jSONObject, jSONObject2, null)
                } catch (ignored: JSONException) {
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("SlardarConfigFetcher@1ebb.updateCurrentConfig\$1\$reportCost\$1")
        }

        @JvmStatic
        fun run5(param: ARunnableS25S0100100_20) {
            // Cases 5 to 10 share one shape: cast target to LyraxPlayerController, then hand
            // timeOffset to its reporter. A null reporter receives nothing, and these cases have
            // no ExceptionFilter guard, so a failed cast propagates.
            val lyraxPlayerImpl = (param.target as LyraxPlayerController)
            val timeOffset = param.timeOffset
            TraceLogger.begin("LyraxPlayerImpl\$registerListener\$1@37cf.onAudioRenderStallStart\$1L")

            lyraxPlayerImpl.reporter?.recordStallStart(
                MediaType13.AUDIO,
                timeOffset
            )

            TraceLogger.end("LyraxPlayerImpl\$registerListener\$1@37cf.onAudioRenderStallStart\$1L")
        }

        @JvmStatic
        fun run6(param: ARunnableS25S0100100_20) {
            val lyraxPlayerImpl = (param.target as LyraxPlayerController)
            val timeOffset = param.timeOffset
            TraceLogger.begin("LyraxPlayerImpl\$registerListener\$1@37cf.onAudioRenderStallEnd\$1L")

            lyraxPlayerImpl.reporter?.recordStallEnd(
                MediaType13.AUDIO,
                timeOffset
            )

            TraceLogger.end("LyraxPlayerImpl\$registerListener\$1@37cf.onAudioRenderStallEnd\$1L")
        }

        @JvmStatic
        fun run7(param: ARunnableS25S0100100_20) {
            val lyraxPlayerImpl = (param.target as LyraxPlayerController)
            val timeOffset = param.timeOffset
            TraceLogger.begin("LyraxPlayerImpl\$setupLyraxSurfaceRender\$1@b0d9.onFirstFrameRendered\$1L")

            // When eventListener is non-null it must be a SurfaceRenderListener, because the cast
            // is unchecked. The first-frame notice is sent before the render pull is recorded.
            val listener = lyraxPlayerImpl.eventListener
            if (listener != null) {
                (listener as SurfaceRenderListener).preparedCallback?.notifyFirstFrame(true)
            }
            lyraxPlayerImpl.reporter?.recordPull(
                PullLocation.LyraxPlayerPullLocation_Render,
                timeOffset
            )

            TraceLogger.end("LyraxPlayerImpl\$setupLyraxSurfaceRender\$1@b0d9.onFirstFrameRendered\$1L")
        }

        @JvmStatic
        fun run8(param: ARunnableS25S0100100_20) {
            val lyraxPlayerImpl = (param.target as LyraxPlayerController)
            val timeOffset = param.timeOffset
            TraceLogger.begin("LyraxPlayerImpl\$setupLyraxSurfaceRender\$1@b0d9.onRenderStallEnd\$1L")

            // Cases 8 and 9 mirror cases 6 and 5, with VIDEO in place of AUDIO.
            lyraxPlayerImpl.reporter?.recordStallEnd(
                MediaType13.VIDEO,
                timeOffset
            )

            TraceLogger.end("LyraxPlayerImpl\$setupLyraxSurfaceRender\$1@b0d9.onRenderStallEnd\$1L")
        }

        @JvmStatic
        fun run9(param: ARunnableS25S0100100_20) {
            val lyraxPlayerImpl = (param.target as LyraxPlayerController)
            val timeOffset = param.timeOffset
            TraceLogger.begin("LyraxPlayerImpl\$setupLyraxSurfaceRender\$1@b0d9.onRenderStallStart\$1L")

            lyraxPlayerImpl.reporter?.recordStallStart(
                MediaType13.VIDEO,
                timeOffset
            )

            TraceLogger.end("LyraxPlayerImpl\$setupLyraxSurfaceRender\$1@b0d9.onRenderStallStart\$1L")
        }

        @JvmStatic
        fun run10(param: ARunnableS25S0100100_20) {
            val lyraxPlayerImpl = (param.target as LyraxPlayerController)
            val timeOffset = param.timeOffset
            TraceLogger.begin("LyraxPlayerImpl@d373.setNtpTimeDiff\$1L")

            // Assigns timeOffset directly as the reporter's ntpTime, with no conversion.
            lyraxPlayerImpl.reporter?.ntpTime = timeOffset

            TraceLogger.end("LyraxPlayerImpl@d373.setNtpTimeDiff\$1L")
        }

        @JvmStatic
        fun run11(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("TracingContext@bb15.endWithTime\$1")

            try {

                // target must be a TracingContext, and timeOffset becomes the finish timestamp of
                // the trace.
                val tracingContext = (param.target as TracingContext)
                val tracer = (tracingContext.tracer)
                val currentTime = param.timeOffset
                // The trace is reported only once
                if (!tracer.finished.get()) {
                    // finished is set before any JSON is built. A failure in prepare or in
                    // serialization therefore still leaves the trace marked finished, and it is
                    // never reported again.
                    tracer.finished.set(true)
                    try {
                        tracer.prepare()

                        // The head record carries the start timestamp, the finish timestamp and
                        // fixed values for is_finished, report_mode, insert_mode and log_type.
                        val jSONObject = JSONObject()
                        jSONObject.put(
                                "start_timestamp",
                                tracer.startTimestamp
                        )
                        jSONObject.put(
                                "finish_timestamp",
                                currentTime
                        )
                        jSONObject.put(
                                "is_finished",
                                1
                        )
                        jSONObject.put(
                                "report_mode",
                                1
                        )
                        jSONObject.put(
                                "insert_mode",
                                2
                        )
                        jSONObject.put(
                                "log_type",
                                "tracer"
                        )

                        val jSONObject2 = JSONObject()
                        jSONObject2.put("trace_type", (tracer.context.traceType))
                        jSONObject.put("movingline", jSONObject2)
                        tracer.attachCommon(jSONObject, false)
                        // tags are copied into a nested object only when present; a null or empty
                        // map leaves the key out.
                        if (!(tracer.tags.isNullOrEmpty())) {
                            jSONObject.put("tags", JSONObject(tracer.tags))
                        }

                        // The head record comes first, followed by each pending item in order, so
                        // the array holds one plus pending.size entries. For example, three
                        // pending items give four entries.
                        val tempArray = JSONArray()
                        tempArray.put(jSONObject)
                        for (pendingItem in tracer.pending) {
                            tempArray.put(pendingItem)
                        }

                        val arrayData = (JSONObject().put(
                                "wrapper_array_data",
                                tempArray
                        ))
                        // The wrapped array is also passed as text to StringBuilderUtils.report
                        // before sampling decides where the trace goes.
                        StringBuilderUtils.report(
                                StringBuilderUtils.newBuilder().append(arrayData).append("")
                        )
                        val context: Context? = AppContextProvider4.appContext
                        val traceJson = (JSONObject().put(
                                "wrapper_array_data",
                                tempArray
                        ))
                        val gate: SamplingGate2 = SamplingGate2.instance

                        // When the gate accepts the traceId and sampleKey pair, the payload goes
                        // out through the gate's reportChannel via
                        // TraceLogConfigProvider.dispatch, and it is dropped if no channel is set.
                        // Otherwise it is sent as a BatchEvent2 through ApmClient.
                        if (gate.shouldSample(
                                        tracer.context.traceId,
                                        tracer.context.sampleKey

                                )
                        ) {
                            val payload = BatchPayload(traceJson)
                            val channel = gate.reportChannel
                            if (channel != null) {
                                TraceLogConfigProvider.dispatch(
                                        AwS379S0200000_20(channel.reporter, payload, 10)
                                )
                            }
                        } else {
                            ApmClient.instance().report(
                                    BatchEvent2(
                                            tracer.context.traceId,
                                            traceJson,
                                            tracer.context.sampleKey
                                    )
                            )
                        }
                    } catch (e: JSONException) {
                        // Only JSONException is caught here. Its message is reported and the trace
                        // is not sent.
                        StringBuilderUtils.report(
                                StringBuilderUtils.newBuilder()
                                        .append("error when BatchTracing end trace: ")
                                        .append(e.localizedMessage)
                        )
                    } finally {
                        // pending is cleared on both success and failure, so buffered items never
                        // carry over into a later report.
                        tracer.pending.clear()
                    }
                }
                // The tracer reference is dropped even when the trace was already finished, so
                // later reads of tracingContext.tracer get null.
                tracingContext.tracer = null
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("TracingContext@bb15.endWithTime\$1")
        }

        @JvmStatic
        fun run12(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("InteractLogService@7e74.onReconnected\$1")

            try {

                val json: JSONObject?
                val handler = (param.target as InteractHandler)
                val refresh = param.timeOffset
                val cfg = (handler.interactCfg)
                if (!(cfg != null && cfg.LJIIZILJ())) {
                    json = handler.buildEvent(refresh, "rtc_reconnected")
                } else {
                    json = handler.buildEvent(refresh, "rtc_engine_api_callback")
                }

                // A null result from buildEvent means nothing is sent.
                if (json != null) {
                    val completed = try {
                        // elapsed is forced to 0. The config is read again, and when LJIIZILJ() is
                        // true the api field is set to rtc_reconnected.
                        json.put("elapsed", 0L)
                        val cfg2 = (handler.interactCfg)
                        if (cfg2 != null && cfg2.LJIIZILJ()) {
                            json.put("api", "rtc_reconnected")
                        }
                        true
                    } catch (e: JSONException) {

                        AVLog.ioe("live_client_monitor_log", ("$e"))
                        false
                    }
                    // The event is sent only if every put succeeded. A JSONException is logged
                    // under live_client_monitor_log and the event is discarded.
                    if (completed) {
                        handler.sendEvent(json)
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("InteractLogService@7e74.onReconnected\$1")
        }

        @JvmStatic
        fun run13(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("InteractLogService@7e74.onCallJoinChannel\$1")

            try {
                val handler = (param.target as InteractHandler)
                // Unlike case 12, the call_join_channel event is sent exactly as built, and only
                // when buildEvent returns non-null.
                val builtEvent = (handler.buildEvent(param.timeOffset, "call_join_channel"))
                builtEvent?.let { json ->
                    handler.sendEvent(json)
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("InteractLogService@7e74.onCallJoinChannel\$1")
        }

        @JvmStatic
        fun run14(param: ARunnableS25S0100100_20) {
            val metaDataHolder = (param.target as MetaDataHolder)
            val shiftDiffTime = param.timeOffset
            TraceLogger.begin("VeLiveSEIMetaDataWrapper@de0a.setSeiCurrentShiftDiffTime\$1L")

            // seiShiftTime is stored whether or not sessionRef yields a session, so the value is
            // kept even when no push session is available.
            val session = (metaDataHolder.sessionRef.get() as RtmpPushSession?)
            metaDataHolder.seiShiftTime = shiftDiffTime
            // Parameters are pushed only when the session, its transport and its configBundle all
            // exist. The bundle gets sei_ntp_time_shift first and is then handed to setParameter.
            if (session != null &&
                session.transport != null &&
                session.configBundle != null
            ) {
                session.configBundle?.setLong(
                        "sei_ntp_time_shift",
                        shiftDiffTime
                )
                session.transport?.setParameter(session.configBundle)
            }

            TraceLogger.end("VeLiveSEIMetaDataWrapper@de0a.setSeiCurrentShiftDiffTime\$1L")
        }

        @JvmStatic
        fun run15(param: ARunnableS25S0100100_20) {
            // target may be null. A null bitmap still posts case 16, just with an empty map.
            val bitmap = (param.target as Bitmap?)
            val currentTime = param.timeOffset
            TraceLogger.begin("MeaningfulContentSnapshot@e2a4.takeScreenshot\$1L")
            val map = HashMap<String?, String?>()
            if ((bitmap != null)) {
                var bitmap2 = bitmap

                // A bitmap larger than 600 on either side is scaled by the smaller of the two
                // ratios, which keeps the aspect ratio and leaves both sides at most 600. For
                // example, 1200x800 gives ratios 0.5 and 0.75, so it becomes 600x400.
                val screenshotSize = (600)
                if ((bitmap2.width) > (screenshotSize) || bitmap2.height > (screenshotSize)) {
                    val widthRatio =
                            (screenshotSize).toFloat() / (bitmap2.width.toFloat())
                    val heightRatio = (screenshotSize).toFloat() / (bitmap2

                        .height.toFloat())
                    val min = Math.min(widthRatio, heightRatio)
                    bitmap2 = Bitmap.createScaledBitmap(
                            bitmap2,
                            Math.round(bitmap2.width.toFloat() * min),
                            Math.round(bitmap2.height.toFloat() * min),
                            true
                    )
                }

                val byteArrayOutputStream = ByteArrayOutputStream()
                // The JPEG quality is 30 on the 0 to 100 scale that Bitmap.compress uses.
                val screenshotQuality = (20 + 10)

                bitmap2.compress(
                        Bitmap.CompressFormat.JPEG,
                        screenshotQuality,
                        byteArrayOutputStream
                )
                val byteArrayData = byteArrayOutputStream.toByteArray()
                // A failure to close the stream is only logged; the bytes have already been copied
                // out by toByteArray.
                try {
                    byteArrayOutputStream.close()
                } catch (e: Exception) {

                    ViewUtils5.logException(e)
                }

                // Only the scaled copy is recycled, and its recycle point is recorded. The
                // caller's bitmap is left untouched.
                if (bitmap2 !== bitmap) {
                    bitmap2.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap2)
                }

                // The value is a data URI made of the jpeg prefix and Base64 with flag 0, which is
                // Base64.DEFAULT and so includes line breaks.
                map.put(
                        "data",
                        "data:image/jpeg;base64," +
                                Base64.encodeToString(byteArrayData, 0)
                )
            }
            // Scaling and encoding run on the calling thread. The resulting map is then handed to
            // the main thread as a new case 16 task that carries the same timeOffset.
            MainThreadExecutor18.post(
                ARunnableS25S0100100_20(currentTime, map, 16)
            )
            TraceLogger.end("MeaningfulContentSnapshot@e2a4.takeScreenshot\$1L")
        }

        @JvmStatic
        fun run16(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("MeaningfulContentSnapshot@e2a4.takeScreenshot\$1L\$1L")
            // Receives the map built by case 15, which may be empty, and passes it with timeOffset
            // and the FSPSnapshotBase64Bitmap key to TraceEvent.LJIILIIL.
            TraceEvent.LJIILIIL(
                param.timeOffset,
                (param.target as Map<String?, String?>?),
                "FSPSnapshotBase64Bitmap"
            )
            TraceLogger.end("MeaningfulContentSnapshot@e2a4.takeScreenshot\$1L\$1L")
        }

        @JvmStatic
        fun run17(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("Compressor@97d.compressDirToZstdAsync\$2")

            try {

                // CompressTask3 is built from timeOffset and the CompressRequest target. Its
                // invoke runs while ExpireInfoManager.lock is held, so it never overlaps other
                // work that takes the same lock.
                val zstdJniCompressor =
                        (CompressTask3(
                                param.timeOffset,
                                (param.target as CompressRequest)
                        ))
                val lock = (ExpireInfoManager.lock)
                lock.lock()
                try {
                    zstdJniCompressor.invoke()

                } finally {

                    // The finally block releases the lock even when invoke throws, before the
                    // filter decides whether to rethrow.
                    ExpireInfoManager.lock.unlock()
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("Compressor@97d.compressDirToZstdAsync\$2")
        }

        @JvmStatic
        fun run18(param: ARunnableS25S0100100_20) {
            TraceLogger.begin("CameraVideoCapturer@8f5e.onTextureFrame\$1\$1")

            try {
                // target is another task object whose state must be the CameraVideoCapturer. The
                // frameId and timeNanos passed to the draw calls also come from it.
                val frameTask = (param.target as ARunnableS0S0200200_20)
                val cVideoCapturer = (frameTask.state as CameraVideoCapturer)

                // A running capturer draws with a Matrix built here. Otherwise the rotation and
                // the raw texture matrix go to drawFrameWithTexture instead.
                if (cVideoCapturer.isRunning()) {
                    val poolMatrix: Matrix
                    // Pre-operations apply in reverse, so points are shifted by -0.5, mirrored,
                    // rotated, shifted back by 0.5 and then passed through the texture transform.
                    // The turn and the flips therefore happen about (0.5, 0.5). For example, at
                    // rotation 90 with no flips, (0, 0) maps to (1, 0) before the texture
                    // transform.
                    if (!(MatrixPool.reuseMatrix)) {
                        poolMatrix = Matrix()
                        poolMatrix.preTranslate(0.5f, 0.5f)
                        poolMatrix.preRotate(cVideoCapturer.frameRotation.toFloat())
                        poolMatrix.preScale(
                                if (cVideoCapturer.flipHorizontal) -1.0f else 1.0f,
                                if (cVideoCapturer.flipVertical) -1.0f else 1.0f
                        )
                        poolMatrix.preTranslate(-0.5f, -0.5f)
                        poolMatrix.postConcat(
                                GlMatrixUtils.textureTransform(0, cVideoCapturer.textureMatrix)
                        )
                    } else {

                        // Rebuild the cached matrix only when rotation, flips or texture matrix changed
                        val poolContainer = (cVideoCapturer.matrixCache)
                        val videoRotate = (cVideoCapturer.frameRotation)
                        val mirrorHorizontal = (cVideoCapturer.flipHorizontal)
                        val mirrorVertical = (cVideoCapturer.flipVertical)
                        val processMatrix = (cVideoCapturer.textureMatrix)
                        // The texture values are compared by content, and two nulls count as
                        // unchanged. A copy is stored below because holding the caller's array
                        // would hide later in-place edits to textureMatrix.
                        if ((poolContainer.matrix == null ||
                                        poolContainer.rotation != videoRotate ||
                                        poolContainer.flipX != mirrorHorizontal ||
                                        poolContainer.flipY != mirrorVertical ||
                                        ((processMatrix != null || poolContainer.values != null) &&
                                                !Arrays.equals(processMatrix, poolContainer.values)
                                                )
                                        )
                        ) {

                            poolContainer.rotation = videoRotate
                            poolContainer.flipX = mirrorHorizontal
                            poolContainer.flipY = mirrorVertical

                            poolContainer.values =
                                            if (processMatrix == null) null else Arrays.copyOf(
                                                    processMatrix,
                                                    processMatrix.size
                                            )

                            val poolMatrix2 = Matrix()
                            poolMatrix2.preTranslate(0.5f, 0.5f)
                            poolMatrix2.preRotate(videoRotate.toFloat())

                            poolMatrix2.preScale(
                                    if (mirrorHorizontal) -1.0f else 1.0f,
                                    if (mirrorVertical) -1.0f else 1.0f
                            )
                            poolMatrix2.preTranslate(-0.5f, -0.5f)
                            poolMatrix2.postConcat(
                                    GlMatrixUtils.textureTransform(0, processMatrix)
                            )

                            poolContainer.matrix = poolMatrix2
                        }
                        // The matrix is read back from matrixCache, so one Matrix object is shared
                        // across frames until rotation, a flip or the texture values change.
                        poolMatrix = cVideoCapturer.matrixCache.matrix
                    }

                    // The two draws exclude each other: with useSecondaryPath true only
                    // primaryBuffer is drawn, and with it false only secondaryBuffer is drawn. A
                    // null buffer on the chosen path means no frame is drawn.
                    var drawn = false
                    if (cVideoCapturer.useSecondaryPath) {
                        val captured = cVideoCapturer.primaryBuffer
                        if (captured != null) {
                            cVideoCapturer.drawFrame(
                                    captured.textureId,
                                    false,
                                    cVideoCapturer.outputWidth,
                                    cVideoCapturer.outputHeight,
                                    poolMatrix,
                                    param.timeOffset,
                                    frameTask.frameId,
                                    0L
                            )
                            drawn = true
                        }
                    }
                    if (!drawn && !cVideoCapturer.useSecondaryPath) {
                        val matrixCache = (cVideoCapturer.secondaryBuffer)
                        if (matrixCache != null) {
                            cVideoCapturer.drawFrame(
                                    matrixCache.textureId,
                                    false,
                                    cVideoCapturer.outputWidth,
                                    cVideoCapturer.outputHeight,
                                    poolMatrix,
                                    param.timeOffset,
                                    frameTask.frameId,
                                    0L
                            )
                        }
                    }
                } else {
                    // The buffer choice is the same as above, but drawFrameWithTexture also
                    // receives frameTask.timeNanos, where the matrix path passes 0.
                    var drawn = false
                    if (cVideoCapturer.useSecondaryPath) {
                        val textureBytes = cVideoCapturer.primaryBuffer
                        if (textureBytes != null) {
                            cVideoCapturer.drawFrameWithTexture(
                                    textureBytes.textureId,
                                    false,
                                    cVideoCapturer.outputWidth,
                                    cVideoCapturer.outputHeight,
                                    cVideoCapturer.frameRotation,
                                    cVideoCapturer.textureMatrix,
                                    param.timeOffset,
                                    null,
                                    frameTask.frameId,
                                    frameTask.timeNanos
                            )
                            drawn = true
                        }
                    }
                    if (!drawn && !cVideoCapturer.useSecondaryPath) {
                        val matrixCache2 = (cVideoCapturer.secondaryBuffer)
                        if (matrixCache2 != null) {
                            cVideoCapturer.drawFrameWithTexture(
                                    matrixCache2.textureId,
                                    false,
                                    cVideoCapturer.outputWidth,
                                    cVideoCapturer.outputHeight,
                                    cVideoCapturer.frameRotation,
                                    cVideoCapturer.textureMatrix,
                                    param.timeOffset,
                                    null,
                                    frameTask.frameId,
                                    frameTask.timeNanos
                            )
                        }
                    }
                }
            } catch (th: Throwable) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }

            TraceLogger.end("CameraVideoCapturer@8f5e.onTextureFrame\$1\$1")
        }
    }

    /**
     * Builds a stack from the current uptime and StackTraceUtils2.collectSamples(0L, timeOffset),
     * reports it as a drop_frame_stack event, then flushes the monitor's pending events tagged as
     * preceding the ANR.
     */
    private fun reportAnrStack() {
        val monitor = target as AnrMonitor2
        val timeOffset = timeOffset
        // The try covers the whole stack report, so any Throwable there is dropped and the
        // pending-event flush below still runs.
        try {
            val stackTime = StackTraceUtils2.buildStack(
                SystemClock.uptimeMillis(),
                StackTraceUtils2.collectSamples(0L, timeOffset)
            )
            // An empty stack string skips the ANR event, but the pending events are still flushed.
            if (!TextUtils.isEmpty(stackTime)) {
                val custom = MonitorSwitch2.instance().customData()
                // block_duration, cost_time and method_time are fixed at 5000 and are not
                // measured.
                val stackJson = JSONObject().apply {
                    put("is_main_process", AppContextProvider4.isMainProcess())
                    put("block_duration", 5000L)
                    put("stack", stackTime)
                    put("stack_key", "4194302\n")
                    put("scene", "anr")
                    put("cost_time", 5000L)
                    put("method_time", 5000L)
                    put("message", "anr")
                    put("event_type", "lag_drop_frame")
                }

                // The filters from buildFilters(true) are extended with the crash section for the
                // current wall-clock time and with trace_type ANR.
                val filters = JsonFactory.create()
                    .buildFilters(true).apply {
                        put(
                            "crash_section",
                            AppContextProvider4.crashSection(System.currentTimeMillis())
                        )
                        put("trace_type", "ANR")
                    }
                stackJson.put("custom", custom)
                stackJson.put("filters", filters)
                ApmClient.instance().report(MonitorEvent4("drop_frame_stack", stackJson))
            }
        } catch (ignored: Throwable) {
        }
        // Each pending event is reported even when tagging it fails. Tagging writes before_anr
        // into the event's filters object and sets beforeAnr.
        for (event in monitor.pendingEvents) {
            try {
                JSONObjectProtectorUtils.getJSONObject(event.payload, "filters")
                    .put("before_anr", "true")
                event.beforeAnr = true
            } catch (ignored: Throwable) {
            }
            ApmClient.instance().report(event)
        }
        // Clearing the list after the loop means a later run does not resend these events.
        monitor.pendingEvents.clear()
    }
}
