/*
 * Turns RTC engine events into typed calls on an optional RtcEventListener2. Each engine event
 * arrives as an integer type, a code, a sub-code and a loosely typed argument array. onRtcEvent
 * switches on the type, casts the positional arguments, and then either calls the listener on the
 * calling thread or hands the call to dispatch, which posts it through MainThreadExecutor. Three
 * feature flags are read once at construction and gate the network-quality, real-render and
 * message-routing branches; the first-frame warning flag is read on every event. After handling,
 * the event (unless branch 17 returns early) and each error are logged from a task posted with
 * AppThreadUtils.
 */
package app.ui

import android.view.SurfaceView
import com.bytedance.android.livesdk.livesetting.game.GameDualDeviceRtcConnectionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkUseRealFirstFrameRenderCallback
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestV3GuestMonitoringTipsSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRustRTCMsgDispatchSetting
import com.ss.bytertc.engine.type.ConnectionState

/**
 * A null listener is allowed and every branch guards against it. Events are then only logged, and
 * the first-frame branches 11, 14, 32 and 17 also report an error through ErrorReporter18.
 */
class DualDeviceRtcCallback(
    val listener: RtcEventListener2?
) : ClientEventListener {

    companion object {
        /**
         * Exposed as a static field for Java callers; its value is "[Callback]DualDeviceRtc".
         */
        @JvmField
        val TAG = "[Callback]" + "DualDeviceRtc"

        // specific event types
        private const val INTERACT_EVENT_TOKEN_WARNING = 302
        private const val INTERACT_EVENT_MESSAGE = 601
        private const val RTC_EVENT_CONFIG_INFO = 37
        private const val RTC_EVENT_TOKEN_EXPIRED = 2

        // Runs the callback against the listener on the main thread
        @JvmStatic
        fun dispatch(listener: RtcEventListener2, function: (RtcEventListener2) -> Unit) {
            MainThreadExecutor.execute {
                function(listener)
            }
        }
    }

    /**
     * Read once when the callback is built, so later changes to the setting do not affect this
     * instance; it gates branch 12.
     */
    val syncNetworkState = MultiGuestV3GuestMonitoringTipsSetting.getSyncNetworkState()
    /**
     * Read once at construction; when false, event 17 returns before dispatching and before the
     * trailing debug log.
     */
    val useRealFirstFrameRender = LivesdkUseRealFirstFrameRenderCallback.getValue()
    /**
     * Read once at construction; for event 204 it chooses between onUserMessage, posted to the
     * main thread, and onMessageReceived, called directly.
     */
    val rustMsgDispatchEnabled = LinkMicRustRTCMsgDispatchSetting.enable()

    /**
     * mTag and mMsg are logged as the event's code and sub-code, and each event type reads args at
     * its own positions. Listener calls made without dispatch run on whatever thread delivers the
     * event.
     */
    override fun onRtcEvent(
        interactPlayer: InteractPlayer?,
        eventType: Int,
        mTag: Long,
        mMsg: Long,
        vararg args: Any?
    ) {
        when (eventType) {
            RTC_EVENT_TOKEN_EXPIRED -> {
                val expiredMsg = args[0]
                when (expiredMsg) {
                    is Int -> {
                        expiredMsg.toLong()
                    }
                    is Long -> {
                        expiredMsg
                    }
                    else -> {
                    }
                }
                // onTokenExpired runs on the calling thread whatever type the first argument has.
                listener?.onTokenExpired()
            }
            24 -> {
                listener?.onReconnecting()
            }
            RTC_EVENT_CONFIG_INFO -> {
                // This setting is read per event, unlike the fields captured at construction.
                if (GameDualDeviceRtcConnectionSetting.isEnable()) {
                    // The code goes through its decimal string so that values outside Int range
                    // are dropped: mTag 3 gives ConnectionState.fromId(3), while 3000000000 parses
                    // to null and no callback fires.
                    mTag.toString().toIntOrNull()?.let { code ->
                        val connectionState = ConnectionState.fromId(code)
                        listener?.onConnectionStateChanged(connectionState)
                    }
                }
            }
            404 -> {
                listener?.onLeaveRoom()
            }
            INTERACT_EVENT_MESSAGE -> {
                if (args.isNotEmpty()) {
                    args[0] is InfoResult
                }
                // onConnect is called whether args is empty or not.
                listener?.onConnect()
            }
            INTERACT_EVENT_TOKEN_WARNING -> {
                listener?.onTokenWarning()
            }
            // Unlike 302, which calls the listener directly, 303 is posted to the main thread.
            303 -> {
                listener?.let {
                    dispatch(it) { callback -> callback.onTokenWillExpire() }
                }
            }
            4 -> {
                listener?.let {
                    dispatch(it) { callback -> callback.onRoomJoined() }
                }
            }
            5 -> {
                listener?.let {
                    dispatch(it) { callback -> callback.onRoomRejoined() }
                }
            }
            6 -> {
                listener?.onUserReady(args[0] as String?)
            }
            7 -> {
                // The warning appears only when no listener is set and the experiment flag is on.
                if (listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.value.enable) {
                    Logger.warn(TAG, "onUserJoined callback is null")
                }
                listener?.let {
                    // The cast of args[0] runs inside the posted lambda, so it happens on the main
                    // thread; a non-String first argument yields null.
                    dispatch(it) { callback -> callback.onUserJoined(args[0] as? String) }
                }
            }
            8 -> {
                listener?.let {
                    // The event's code, mTag, is passed to onUserOffline together with the user
                    // id.
                    dispatch(it) { callback -> callback.onUserOffline(args[0] as? String, mTag) }
                }
            }
            9 -> {
                // The event is dropped unless the first two arguments are both present and
                // non-null.
                if (args.size >= 2 && args[0] != null && args[1] != null) {
                    listener?.onLinkedInfo()
                }
            }
            10 -> {
                if (listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.value.enable) {
                    Logger.warn(TAG, "onFirstRemoteAudio callback is null")
                }
                listener?.let {
                    dispatch(it) { callback -> callback.onFirstRemoteAudio(args[0] as? String) }
                }
            }
            11 -> {
                // Code 1 selects the layer form, with stream info in args[0] and a RenderLayer in
                // args[1]. Any other code selects the SurfaceView form, with the width in args[3]
                // and the height in args[4]; args[2] is not read.
                if (mTag == 1L) {
                    val streamInfo = (args[0] as String?) ?: ""
                    val layer = args[1] as RenderLayer?
                    if (layer != null && listener != null) {
                        dispatch(listener) { callback -> callback.onFirstRemoteVideoLayer(streamInfo, layer) }
                    } else {
                        // This report is made when either the layer or the listener is null.
                        ErrorReporter18.report(
                            "layer is null in remote video",
                            Throwable()
                        )
                    }
                } else {
                    val streamInfo = (args[0] as String?) ?: ""
                    val surfaceView = args[1] as SurfaceView?
                    val width = (args[3] as? Int) ?: 0
                    val height = (args[4] as? Int) ?: 0
                    // A null SurfaceView is still dispatched; only a missing listener leads to the
                    // error report.
                    if (listener != null) {
                        dispatch(listener) { callback ->
                            callback.onFirstRemoteVideoFrame(streamInfo, surfaceView, width, height)
                        }
                    } else {
                        ErrorReporter18.report(
                            "surfaceView is null in remote video",
                            Throwable()
                        )
                    }
                }
                // This warning comes on top of the error report above, so a null listener with the
                // flag on yields both.
                if (listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.value.enable) {
                    Logger.warn(
                        TAG,
                        "onFirstRemoteVideoFrame callback is null"
                    )
                }
            }
            12 -> {
                if (syncNetworkState) {
                    val uid = args[0] as? String
                    val txQuality = args[1] as? Int
                    val rxQuality = args[2] as? Int
                    // onNetworkQuality fires only when uid is a String and both quality values are
                    // Ints.
                    if (uid != null && txQuality != null && rxQuality != null) {
                        listener?.onNetworkQuality()
                    }
                }
            }
            // Events 14 and 32 share one handler. It follows branch 11's layer-or-view split but
            // has no dimensions and calls the render variants.
            14, 32 -> {
                Logger.debug(
                    TAG,
                    "MSG_INFO_FIRST_REMOTE_VIDEO_RENDER, type=$eventType code=$mTag, subCode=$mMsg"
                )
                if (mTag == 1L) {
                    val streamInfo = (args[0] as String?) ?: ""
                    val layer = args[1] as RenderLayer?
                    if (layer != null && listener != null) {
                        dispatch(listener) { callback -> callback.onFirstRemoteVideoRenderLayer(streamInfo, layer) }
                    } else {
                        ErrorReporter18.report(
                            "layer is null in render",
                            Throwable()
                        )
                    }
                } else {
                    val streamInfo = (args[0] as String?) ?: ""
                    val surfaceView = args[1] as SurfaceView?
                    if (listener != null) {
                        dispatch(listener) { callback -> callback.onFirstRemoteVideoRender(streamInfo, surfaceView) }
                    } else {
                        ErrorReporter18.report(
                            "surfaceView is null in render",
                            Throwable()
                        )
                    }
                }
                if (listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.value.enable) {
                    Logger.warn(
                        TAG,
                        "onFirstRemoteVideoFrameRender callback is null"
                    )
                }
            }
            15 -> {
                // The listener is called directly, and only when the first argument is a String.
                if (args[0] is String) {
                    listener?.let {
                        args[1] is Boolean
                        it.onRemoteAudioStateChanged()
                    }
                }
            }
            16 -> {
                if (args[0] is String) {
                    listener?.let {
                        args[1] is Boolean
                        it.onRemoteVideoStateChanged()
                    }
                }
            }
            17 -> {
                if (!useRealFirstFrameRender) {
                    // This return leaves onRtcEvent entirely, so the debug log posted at the end
                    // is skipped for this event.
                    return
                }
                val userId = (args[0] as String?) ?: ""
                val view = args[1] as SurfaceView?
                if (listener != null) {
                    dispatch(listener) { callback -> callback.onFirstRemoteVideoRealRender(userId, view) }
                } else {
                    ErrorReporter18.report(
                        "callback is null in real render",
                        Throwable()
                    )
                }
                if (listener == null && LinkMicMultiGuestV3AddNotReceiveFirstFrameExpSetting.value.enable) {
                    Logger.warn(
                        TAG,
                        "onFirstRemoteVideoRealRender callback is null"
                    )
                }
            }
            28 -> {
                // The arguments for this event start at index 1, and nothing is dispatched without
                // a non-null view.
                val streamInfo = (args[1] as String?) ?: ""
                val view = args[2] as SurfaceView?
                if (view != null) {
                    listener?.let {
                        dispatch(it) { callback -> callback.onRemoteView(streamInfo, view) }
                    }
                }
            }
            29 -> {
                // Events 29 and 30 check only that args[1] is a String; nothing from args is
                // passed on.
                if (args[1] is String) {
                    listener?.onSubscribe()
                }
            }
            30 -> {
                if (args[1] is String) {
                    listener?.onPublish()
                }
            }
            31 -> {
                if (args.size >= 2) {
                    val mode = args[1]
                    if (mode is InteractMode2) {
                        // The is-check smart-casts mode, so the listener receives it typed as
                        // InteractMode2.
                        listener?.onStateInfo(mode)
                    }
                }
            }
            202 -> {
                val uid = args[0] as? String
                val payload = args[1] as? String
                listener?.let {
                    // uid and payload are safe-cast and may reach onRoomMessage as null.
                    dispatch(it) { callback -> callback.onRoomMessage(uid, payload) }
                }
            }
            203 -> {
                val result = args[0] as? Long
                val code = args[1] as? Int
                // Event 203 is only logged; the listener is not called.
                Logger.debug(TAG, "on message send result $result -> $code")
            }
            204 -> {
                val uid = args[0] as? String
                val payload = args[1] as? String
                Logger.debug(TAG, "call on message received: $args")
                if (rustMsgDispatchEnabled) {
                    listener?.let {
                        dispatch(it) { callback -> callback.onUserMessage(uid, payload) }
                    }
                } else {
                    listener?.onMessageReceived()
                }
            }
        }

        // The log is posted after the branch runs, so it is written even when no listener is set;
        // contentToString prints the array elements rather than the array reference.
        AppThreadUtils.post {
            Logger.debug(
                TAG,
                "onRtcEvent type=$eventType code=$mTag subCode=$mMsg args=${args.contentToString()}"
            )
        }
    }

    override fun onRtcError(
        interactPlayer: InteractPlayer?,
        eventType: Int,
        mTag: Long,
        mMsg: Long,
        extra: Exception?
    ) {
        MainThreadExecutor.execute {
            // The null check runs when the posted block executes, not when the error arrives.
            listener?.onError(eventType, mTag, mMsg, extra)
        }
        // The error log is posted separately from the listener call, and this code does not order
        // the two.
        AppThreadUtils.post {
            Logger.warn(TAG, "onRtcError type=$eventType code=$mTag subCode=$mMsg")
        }
    }
}
