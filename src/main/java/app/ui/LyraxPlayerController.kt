/*
 * Runs one pull-playback session. Construction creates and starts a GL thread and a worker thread.
 * The controller holds the engine, subscriber, audio and renderer, and release tears them down
 * from sink to source. setSurface creates the renderer on first use and makes it a video sink of
 * the subscriber. getStatValue answers numeric stat queries from fixed strings, renderer size,
 * mirrorEnabled, streamMode and reporter fields. Play-state and token changes are posted to the
 * worker handler as runnables instead of running on the caller's thread.
 */
package app.ui

import app.tasks.ControllerRunnable
import app.tasks.ControllerStateRunnable
import app.tasks.ControllerTokenRunnable

import android.os.Handler
import android.text.TextUtils
import android.view.Surface

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.lyrax.ILyraxAudio
import com.ss.lyrax.ILyraxEngine
import com.ss.lyrax.ILyraxSubscriber
import com.ss.lyrax.stream.LyraxNetworkQualityStats
import com.ss.lyrax.video.LyraxVideoPixelFormat
import com.ss.ttlivestreamer.core.opengl.GLThread
import com.ss.ttlivestreamer.core.opengl.GLThreadManager
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread

import org.json.JSONObject

class LyraxPlayerController(val playerOption: PlayerOption) {

    /**
     * Takes pull errors from applyTokenInfo and supplies the session, delay, framerate, biz and
     * ntp values that getStatValue reads.
     */
    val reporter = LyraxPlayerLogProcessor(playerOption)

    /**
     * Has its own lock; release clears its control and surface while holding that lock.
     */
    var surfaceHolder: SurfaceHandle? = null

    var engine: ILyraxEngine? = null
    var subscriber: ILyraxSubscriber? = null

    var audio: ILyraxAudio? = null

    var renderer: VideoFrameRenderer? = null
    var outputSurface: Surface? = null
    var playUrl: String? = null
    var rtpTokenKey: String? = null
    var rtpToken: String? = null
    var appSessionId: String? = null
    var urlHistory: ArrayList<String>? = null
    var retryLimit = 10
    var volume = 100

    var playState = PlayState.IDLE

    var lastErrorCode = -1
    var lastSurface: Surface? = null
    var networkStats: LyraxNetworkQualityStats? = null

    /**
     * Returned as is for stat type 303, so it can come back null if it is ever set to null.
     */
    var streamMode: String? = "origin"

    var glThread: GLThread? = null
    var glHandler: Handler? = null

    var workerThread: SafeHandlerThread? = null
    var workerHandler: Handler? = null

    var eventListener: PullPlayerEventForwarder? = null
    var mirrorEnabled = false

    var resetTask: ControllerRunnable? = null


    /**
     * GL settings are applied before the GL thread is created. Each handler field is read only
     * after its thread has been started.
     */
    init {
        GLThreadManager.setForceUseRealGLVersion(false, true)
        GLThreadManager.setEnableUpGradeGLESVersion(true)
        GLThreadManager.setGLAllocFailListener(LogSinkImpl(this))

        glThread = ThreadPolicies.createGLThread(ThreadRole.COMMON_GL, "TTLHCommonGLThread")
        glThread!!.start()
        glHandler = glThread?.handler

        workerThread = ThreadPolicies.createWorkerThread()
        workerThread!!.start()
        workerHandler = workerThread?.handler

    }

    /**
     * Each field is set to null after disposal, so a second call finds nothing left to release.
     */
    fun release() {
        // release surface handle
        val handle = this.surfaceHolder
        if (handle != null) {
            // Control and surface are released and cleared while the lock is held, so code that
            // takes the same lock sees either both present or both null.
            handle.lock.lock()
            handle.control?.release()
            handle.surface?.release()
            handle.control = null
            handle.surface = null
            handle.lock.unlock()
        }
        this.surfaceHolder = null

        // release renderer: renderer is sink of subscriber,
        // it should be dispose/release before subscriber.
        this.renderer?.release()
        this.renderer = null

        // release subscriber: subscriber is the source of renderer.
        this.subscriber?.dispose()
        this.subscriber = null

        // release audio
        this.audio?.dispose()
        this.audio = null

        // release engine last
        this.engine?.dispose()
        this.engine = null
    }

    // set video surface
    fun setSurface(surface: Surface?) {
        // do nothing when surface is null
        if (surface == null) {
            return
        }

        // Stored even when a renderer already exists, so lastSurface always holds the latest
        // non-null surface passed in.
        lastSurface = surface
        val renderer = renderer
        if (renderer != null) {
            renderer.attachSurface(surface)
        } else {
            // The renderer is created only for the first non-null surface. It is added as a sink
            // here only if a subscriber already exists at that moment.
            val newRenderer =
                VideoFrameRenderer(glThread, glHandler, PublisherEventForwarder(this))
            this.renderer = newRenderer

            // bind subscriber(source) with renderer(sink)
            newRenderer.attachSurface(surface)
            val subscriber = subscriber
            if (subscriber != null) {
                subscriber.addVideoFrameSink(newRenderer, LyraxVideoPixelFormat.UNKNOWN)
            }
        }
    }

    // stats getter
    fun getStatValue(statsType: Int): String? {
        // Types not listed return an empty string. Renderer and reporter values are interpolated
        // into strings, so a missing renderer or session gives the text "null", not an empty
        // string.
        return when (statsType) {
            58 -> {
                "origin"
            }

            60 -> {
                "rtc"
            }

            308 -> {
                "rtc"
            }

            317 -> {
                ""
            }

            318 -> {
                "origin"
            }

            305 -> {
                "${renderer?.bitmapWidth}"
            }

            306 -> {
                "${renderer?.bitmapHeight}"
            }

            310 -> {
                "origin"
            }

            319 -> {
                "$mirrorEnabled"
            }

            303 -> {
                streamMode
            }

            301 -> {
                "${reporter.session?.timestampMs}"
            }

            302 -> {
                "${reporter.session?.durationMs}"
            }

            304 -> {
                "${reporter.e2eDelayTotal}"
            }

            315 -> {
                "${reporter.realFramerate}"
            }

            313 -> {
                ""
            }

            316 -> {
                // Unlike 301 and 302, a missing session here gives an empty string rather than the
                // text "null".
                reporter.session?.count?.toString() ?: ""
            }

            309 -> {
                reporter.bizSource
            }

            307 -> {
                reporter.bizType
            }

            150 -> {
                ""
            }

            65 -> {
                ""
            }

            312 -> {
                "${reporter.ntpSynced}"
            }

            else -> ""
        }
    }


    /**
     * The timestamp is taken at call time, before posting, so it records when the change was
     * requested, not when the worker runs it. If there is no worker handler, nothing is posted.
     */
    fun postPlayState(isRetry: Boolean) {
        val timestampMs = System.currentTimeMillis()
        val handler = workerHandler
        if (handler != null) {
            SdkUtils.postRunnable(handler, ControllerStateRunnable(this, timestampMs, isRetry, 1))
        }
    }

    /**
     * Returns false after reporting an error when info is empty or no usable token is found.
     * Otherwise returns true, and posts a token runnable only when the key or value differs from
     * the stored pair.
     */
    fun applyTokenInfo(info: String?, avOption: String?): Boolean {
        if (TextUtils.isEmpty(info)) {
            reporter.reportPullError(
                PullLocation.LyraxPlayerPullLocation_Init,
                RenderErrorCode.DATA_SOURCE_INVALID.value()
            )
            return false
        }

        // Both boxes start empty, so any parse failure leaves them empty and falls through to the
        // TOKEN_INVALID report below.
        var tokenKey: ValueBox<String> = ValueBox<String>().apply { element = "" }
        var tokenValue: ValueBox<String> = ValueBox<String>().apply { element = "" }
        try {
            val root = JSONObject(info)
            val root_common = JSONObjectProtectorUtils.getJSONObject(root, "common")
            val mapJson = JSONObjectProtectorUtils.getJSONObject(root_common, "rtp_token_map")
            val keys = mapJson.keys()
            // Only the first key that the map's iterator yields is used; an empty map leaves both
            // boxes empty.
            if (keys.hasNext()) {
                tokenKey.element = keys.next()
                tokenValue.element =
                    JSONObjectProtectorUtils.getString(mapJson, tokenKey.element)
            }

            // read sessionId
            val common = root.optJSONObject("common")
            if (common != null) {
                val sessionId = common.optString("session_id")
                if (!sessionId.isNullOrEmpty()) {
                    reporter.sourceName = sessionId
                }
            }
        } catch (e: Exception) {
            // no logging
        }

        // 检查 TokenKey and TokenValue 是否合法
        if (TextUtils.isEmpty(tokenKey.element)
            || TextUtils.isEmpty(tokenValue.element)
        ) {
            reporter.reportPullError(
                PullLocation.LyraxPlayerPullLocation_Init,
                RenderErrorCode.TOKEN_INVALID.value()
            )
            return false
        }

        // check token is changed
        if (TextUtils.equals(rtpTokenKey, tokenKey.element)
            && TextUtils.equals(rtpToken, tokenValue.element)
        ) {
            return true
        }
        // The pair is stored before posting, so a repeated call with the same pair returns early
        // even if the runnable has not run yet.
        rtpTokenKey = tokenKey.element
        rtpToken = tokenValue.element
        // token changed
        val handler = workerHandler
        if (handler != null) {
            SdkUtils.postRunnable(
                handler,
                ControllerTokenRunnable(
                    this,
                    avOption,
                    tokenKey,
                    tokenValue,
                    2
                )
            )
        }
        return true
    }

    companion object {
        @JvmStatic
        fun toQualityEvent(type: Int, info: LyraxNetworkQualityStats?): QualityEvent {
            // fractionLost is scaled by 100 and truncated, e.g. 0.237 becomes 23. A null info
            // gives an event whose fields are all zero except the type.
            return if (info != null) {
                QualityEvent(
                    type,
                    info.rxQuality.value(),
                    info.totalBandwidth,
                    info.rtt,
                    info.timestamp_ms,
                    (info.fractionLost * 100).toInt(),
                    info.jitter
                )
            } else {
                QualityEvent(type, 0, 0, 0, 0, 0, 0)
            }
        }
    }
}
