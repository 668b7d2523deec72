/*
 * Packs several deferred jobs into one Runnable: each instance carries a target object, a string
 * value and a kind code, and run() routes to a static runner by kind. Each runner casts target to
 * the type its kind expects, so a target of the wrong type fails at that cast. Kinds 3 and 4
 * chain: the set-source runner decodes the source and posts a fresh kind-4 instance to the main
 * thread, which stores it on the video and starts loading. The other kinds hand work onward:
 * websocket feedback and messages to listeners, settings and parsed SVG to UI runnables, base64
 * results to an image callback, and pruning of an exposure map.
 */
package app.tasks

import android.graphics.Bitmap
import app.ui.AppSettingsManager
import app.ui.AssetPaths
import app.ui.Base64Images
import app.ui.DataLoader
import app.ui.DelayedExecutor
import app.ui.ErrorLogger
import app.ui.ErrorUtils
import app.ui.ExceptionFilter
import app.ui.ExposureTracker
import app.ui.ImageCallback
import app.ui.ImageErrorCallback
import app.ui.ImageLoadCallback
import app.ui.ImageRequest
import app.ui.KryptonLogger
import app.ui.LoginButtonHost
import app.ui.MainThreadExecutor
import app.ui.MotionUiEvent
import app.ui.ServiceHub
import app.ui.StringBuilderUtils
import app.ui.SvgDocument
import app.ui.SvgView
import app.ui.TraceLogger
import app.ui.WsChannelListener
import app.ui.WsChannelRef
import com.bytedance.common.wschannel.channel.IWsChannelClient
import com.bytedance.ies.xelement.alphavideo.LynxAlphaVideo
import com.zenlafen.tasm.eventreport.LynxEventReporter
import com.zenlafen.tasm.service.ILynxTrailService
import com.ttnet.org.chromium.net.impl.CronetWebsocketConnection
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class DispatchRunnable(
    @JvmField var target: Any?,
    @JvmField var value: String?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * A kind outside 0 to 7 matches no branch, so run() does nothing.
     */
    override fun run() {
        when (kind) {
            0 -> runRemoveUi(this)
            1 -> runFeedbackLog(this)
            2 -> runMessage(this)
            3 -> runSetSrc(this)
            4 -> runSetSrcLambda(this)
            5 -> runToolTipSettings(this)
            6 -> runSetContent(this)
            7 -> runDecodeBase64(this)
        }
    }

    /**
     * Prefixes the kind to the default identity string, e.g. kind 3 gives
     * "3_app.tasks.DispatchRunnable@" followed by the hash, so log lines show which job ran.
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }

    /**
     * Most runners bracket their work with TraceLogger.begin/end and swallow only throwables that
     * ExceptionFilter reports as recoverable; a rethrown one skips the matching end call.
     * runSetSrc, runSetSrcLambda and runToolTipSettings have no such guard.
     */
    companion object {
        @JvmStatic
        fun runRemoveUi(it: DispatchRunnable) {
            TraceLogger.begin("UIExposure@d6e7.removeUIFromExposedMap\$1")
            try {
                it.removeFromExposedMap()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("UIExposure@d6e7.removeUIFromExposedMap\$1")
        }
        @JvmStatic
        fun runFeedbackLog(it: DispatchRunnable) {
            TraceLogger.begin("CronetWebsocketConnection@25f3.onFeedbackLog\$1")
            try {
                // The inner catch logs any Exception from the listener's callback; the outer catch
                // only sees Errors and other Throwables that escape it.
                try {
                    (it.target as CronetWebsocketConnection).LIZIZ.onFeedbackLog(it.target as CronetWebsocketConnection, it.value)
                } catch (e: Exception) {
                    ErrorLogger.logError("Exception in callback: ", e)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("CronetWebsocketConnection@25f3.onFeedbackLog\$1")
        }
        @JvmStatic
        fun runMessage(it: DispatchRunnable) {
            TraceLogger.begin("WsOkClient\$WsListener@cf21.onMessage\$2")
            try {
                val channelRef: WsChannelRef? = (it.target as WsChannelListener).owner.channelRef
                // A missing channel reference or client drops the message without any callback.
                if (channelRef != null) {
                    val message = it.value
                    val client: IWsChannelClient? = channelRef.client
                    if (client != null) {
                        try {
                            // The text is passed on as UTF-8 bytes, e.g. "é" becomes two bytes; a
                            // null value throws at the !! and goes to the outer filter.
                            client.onMessage(message!!.toByteArray(charset("UTF-8")))
                        } catch (e: UnsupportedEncodingException) {
                            ErrorUtils.propagate(e)
                        }
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("WsOkClient\$WsListener@cf21.onMessage\$2")
        }
        @JvmStatic
        fun runSetSrc(it: DispatchRunnable) {
            val video = it.target as LynxAlphaVideo
            val src: String? = it.value
            TraceLogger.begin("LynxAlphaVideo@e3ce.setSrc\$1L")
            // Both fields are reset before the decoded source is posted, so runSetSrcLambda later
            // writes the new source into LLIZLLLIL.
            video.LLILLIZIL = null
            video.LLIZLLLIL = ""
            // When LLILZIL is set, src is first resolved through AssetPaths; the result is then
            // URL-decoded, e.g. "a%20b.mp4" becomes "a b.mp4".
            val decode: String = URLDecoder.decode(if (video.LLILZIL) AssetPaths.resolve(video.mContext, src, false) else src, "UTF-8")
            // Kind 4 routes to runSetSrcLambda on the main thread with the decoded source as its
            // value.
            MainThreadExecutor.post(DispatchRunnable(video, decode, 4))
            // The report needs a non-empty source, a context, and LLJJ still false; LLJJ is set
            // once the trail key reads "true", so each video reports at most once.
            if (src != null && src.length != 0 && video.mContext != null && !video.LLJJ) {
                val service: ILynxTrailService? = ServiceHub.getDefault().getService(ILynxTrailService::class.java)
                if (service?.stringValueForTrailKey("enable_motion_ui_report") == "true") {
                    video.LLJJ = true
                    LynxEventReporter.onEvent("lynxsdk_motion_ui_event", video.mContext.LLJL, MotionUiEvent(src))
                }
            }
            TraceLogger.end("LynxAlphaVideo@e3ce.setSrc\$1L")
        }
        @JvmStatic
        fun runSetSrcLambda(it: DispatchRunnable) {
            val video = it.target as LynxAlphaVideo
            val src: String? = it.value
            TraceLogger.begin("LynxAlphaVideo@e3ce.setSrc\$lambda-5\$1L")
            video.LLIZLLLIL = src
            val loader: DataLoader<ImageRequest>? = video.LLILZLL
            // With a loader, both callbacks get the same video and source; without one, the source
            // goes straight to LJJJ.
            if (loader != null) {
                loader.load(
                        src,
                        ImageLoadCallback(
                            video,
                            src,
                        ),
                        ImageErrorCallback(
                            video,
                            src,
                        ),
                    )
            } else {
                video.LJJJ(src)
            }
            TraceLogger.end("LynxAlphaVideo@e3ce.setSrc\$lambda-5\$1L")
        }
        @JvmStatic
        fun runToolTipSettings(it: DispatchRunnable) {
            val button = it.target as LoginButtonHost
            TraceLogger.begin("LoginButton@e48b.checkToolTipSettings\$1L")
            // Settings are read on whichever thread runs this job; only the UiRunnable is moved to
            // the activity's UI thread.
            val settings = AppSettingsManager.getAppSettings(it.value)
            button.activity.runOnUiThread(UiRunnable(settings, button, 104))
            TraceLogger.end("LoginButton@e48b.checkToolTipSettings\$1L")
        }
        @JvmStatic
        fun runSetContent(it: DispatchRunnable) {
            TraceLogger.begin("UISvg@cb14.setContent\$1")
            try {
                // A parse failure is caught below, so no UiRunnable is scheduled and the trace
                // still ends.
                val document: SvgDocument = SvgDocument.parse(it.value)
                DelayedExecutor.runOnMain(UiRunnable((it.target as SvgView), document, 105))
            } catch (e: Throwable) {
                try {
                    e.toString()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.isRecoverable(e)) throw e
                }
            }
            TraceLogger.end("UISvg@cb14.setContent\$1")
        }
        @JvmStatic
        fun runDecodeBase64(it: DispatchRunnable) {
            TraceLogger.begin("LynxKryptonLoaderServiceImpl@6a62.handleBase64Image\$1")
            try {
                it.decodeBase64Image()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isRecoverable(e)) throw e
            }
            TraceLogger.end("LynxKryptonLoaderServiceImpl@6a62.handleBase64Image\$1")
        }
    }

    /**
     * Looks up the entry for value; a missing entry stops here with no removal and no cleanup.
     */
    fun removeFromExposedMap() {
        if ((target as ExposureTracker).exposedMap.get(value) == null) {
            return
        }
        // The entry is removed only while its reference still holds an object; an entry whose
        // referent is gone stays in the map.
        if ((target as ExposureTracker).exposedMap.get(value)!!.ref.get() != null) {
            (target as ExposureTracker).exposedMap.remove(value)
        }
        // Once the map is empty, a CleanupRunnable is queued to run when the main thread is idle.
        if ((target as ExposureTracker).exposedMap.isEmpty()) {
            MainThreadExecutor.postOnIdle(CleanupRunnable(target as ExposureTracker, 36))
        }
    }

    fun decodeBase64Image() {
        // The split form of the string is used only in log and reject messages; decoding uses the
        // full value.
        val splitEncodedStringImage = Base64Images.splitEncodedStringImage(value)
        try {
            val bitmap: Bitmap? = Base64Images.decodeBitmap(value)
            // A null bitmap is treated as an empty image and rejected below instead of throwing.
            if (bitmap != null) {
                val successBuilder = StringBuilderUtils.newBuilder()
                successBuilder.append("Decode base64 image success with image: ").append(splitEncodedStringImage)
                val successInfo = StringBuilderUtils.build(successBuilder)
                KryptonLogger.logInfo("LynxKryptonLoaderServiceImpl", successInfo)
                (target as ImageCallback).onSuccess(bitmap)
                return
            }

            val builder = StringBuilderUtils.newBuilder()
            builder.append("Empty base64 image: ").append(splitEncodedStringImage)
            val errorInfo = StringBuilderUtils.build(builder)
            KryptonLogger.logInfo("LynxKryptonLoaderServiceImpl", errorInfo)
            (target as ImageCallback).reject(errorInfo)
        } catch (e: java.lang.Exception) {
            val builder = StringBuilderUtils.newBuilder()
            builder.append("Decode base64 image: ").append(splitEncodedStringImage).append(" with error: ").append(e.message)
            val errorInfo = StringBuilderUtils.build(builder)
            (target as ImageCallback).reject(errorInfo)
        }
    }
}
