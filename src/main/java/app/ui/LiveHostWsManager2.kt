/*
 * Sends live-host uplink messages either over a shared websocket connection or through an HTTP
 * fallback API, and decodes downlink payloads for board callbacks. ensureInit registers the object
 * once as a state listener on LiveConnectionHolder. After that, onWsStateChanged keeps
 * connectionState and wsConnected current, and send reads wsConnected to pick a path. dispatch is
 * static and reads no connection state.
 */
package app.ui

import Y.PurchaseCallbackConsumer
import Y.SwitchingConsumer3
import android.util.Base64
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPingAnchorFallbackSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPingAnchorWsSampleRate
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostWsMigrationSwitch
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ws.LiveWebSocketApi
import java.io.ByteArrayInputStream
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import org.json.JSONObject

object LiveHostWsManager : WsStateListener, ILiveHostWsManager {
    @JvmField
    var extraTraceParams: Map<String, String>? = null

    @JvmField
    var wsInitialized = false

    @JvmField
    var wsConnected: Boolean? = null

    @JvmField
    val TAG = "LiveHostWsManager"

    @JvmField
    val pingSampleRate: Float = LiveAnchorPingAnchorWsSampleRate.getValue()

    @JvmField
    val pendingCallbacks = CopyOnWriteArrayList<BoardCallback<*>>()

    @JvmField
    val callbacks = CopyOnWriteArrayList<LiveWsCallback>()

    @JvmField
    val connectionListeners = HashSet<ConnectionListener>()

    @JvmField
    var connectionState: ConnectionState = ConnectionState.CONNECTION_UNKNOWN

    @JvmField
    val receiver = LiveWsMessageListener(this)

    @JvmField
    val seqCounter = LongCounter(0L)

    fun ensureInit() {
        if (wsInitialized) {
            return
        }
        wsInitialized = true
        Logger.logD("$TAG#init", "ensureInit: connectWs")

        LiveConnectionHolder.apply {
            setChannel("live_host")
            addListener(this@LiveHostWsManager)
        }
    }

    override fun onWsStateChanged(
        connectEvent: ConnectEvent,
        json: JSONObject?
    ) {
        val state = connectEvent.state
        if (connectionState == state) {
            return
        }
        connectionState = state
        Logger.logI("$TAG#connect", "onWsStateChanged: state=${state.name}")
        val connected = state == ConnectionState.CONNECTED
        // wsConnected changes only when the connected/not-connected split flips: going from
        // CONNECTING to DISCONNECTED updates connectionState but returns here with wsConnected
        // unchanged.
        if (wsConnected == connected) {
            return
        }
        wsConnected = connected
        Logger.logI("$TAG#connect", "onWsStateChanged: wsConnected=$wsConnected")
    }

    /**
     * Sends an uplink message over the websocket when connected, otherwise through the HTTP fallback API.
     * Returns the generated client message id.
     */
    fun send(msg: UpLinkMessageParam): String {
        ensureInit()

        val logId = UuidUtil.randomUuid()
        val realHeaders = HashMap<String, String>().apply {
            msg.headers?.let { putAll(it) }
        }
        // When true the message goes over HTTP even if the socket is connected, because the caller
        // forced it or the fallback switch is on.
        val flexSample = msg.forceHttp || LiveAnchorPingAnchorFallbackSwitch.isEnable()
        val sendTime = System.currentTimeMillis()
        var isTrace = false
        realHeaders["livesdk_ws_up_msg_id"] = logId
        realHeaders["livesdk_ws_up_client_time_ms"] = sendTime.toString()
        // Sent as is_long in the trace; unlike the path choice below, it does not consider the
        // fallback switch.
        val isLong = wsConnected.orFalse() && !msg.forceHttp
        // Traces with probability of about pingSampleRate: nextFloat is in [0,1), so a rate of 0.1
        // traces roughly one send in ten and a rate of 1 or more traces every send.
        if (!(Random.nextFloat() > pingSampleRate)) {
            val event = EventLogger.event("livesdk_ws_flex_client_send")
            event.append(msg.serviceId, "service")
            event.append(msg.methodId, "method")
            event.append(msg.payloadEncoding, "paylod_encoding")
            event.append(logId, "client_msg_id")
            event.append(sendTime, "local_time_ms")
            event.append(if (isLong) 1 else 0, "is_long")
            extraTraceParams?.let { event.appendAll(it) }
            event.report()
            isTrace = true
            realHeaders["livesdk_ws_trace_enable"] = "1"
        }

        if (LiveHostWsMigrationSwitch.isEnable()) {
            val sec = ServiceManager.get().getService(IUserService::class.java).currentUser.secUid
            Logger.logI("LiveHostWs#header", "sec: $sec")
            realHeaders["livesdk_ws_uid_sec"] = sec
        }

        Logger.logD("$TAG#logid", logId)

        // The socket is used only when connected and neither forceHttp nor the fallback switch
        // applies. A seqId of -1 takes the next counter value.
        if (wsConnected.orFalse() && !flexSample) {
            Logger.logD("$TAG#send", "send now: $msg")
            LiveConnectionHolder.sendMessage(
                if (msg.seqId == -1L) seqCounter.count.incrementAndGet() else msg.seqId,
                TimeHelper.currentTime(),
                msg.serviceId,
                msg.methodId,
                msg.payload,
                msg.payloadType,
                msg.payloadEncoding,
                realHeaders
            )
        } else {

            // The payload is Base64 encoded without line breaks and the encoding name gets a
            // suffix, so "pb" becomes "pb_base64". The trace flag goes as "1" or "0". The first
            // consumer takes the response and the second takes errors.
            Logger.logD("$TAG#fallback", "send later: ${String(msg.payload, Charsets.UTF_8)}")

            (ServiceLocator.getInstance().create(LiveWebSocketApi::class.java) as LiveWebSocketApi).fallbackSendMessage(
                if (msg.seqId == -1L) seqCounter.count.incrementAndGet() else msg.seqId,
                msg.serviceId,
                msg.methodId,
                "${msg.payloadEncoding}_base64",
                Base64.encodeToString(msg.payload, Base64.NO_WRAP),
                logId,
                System.currentTimeMillis(),
                (if (isTrace) 1 else 0).toString()
            ).compose(IoMainSchedulerTransformer<MessageResponse>())
                .subscribe(SwitchingConsumer3(msg, logId, 2), PurchaseCallbackConsumer(msg, 78))
        }
        // The same id is in the header or fallback argument and in any trace event, so callers can
        // correlate them.
        return logId
    }

    /**
     * Decodes a downlink payload ("pb" or "json") into the callback's message class and delivers it.
     */
    @JvmStatic
    fun dispatch(
        methodId: Int,
        headers: Map<String, String>,
        payloadEncoding: String,
        payload: ByteArray,
        boardCallback: BoardCallback<*>
    ) {
        val clazz = boardCallback.messageClass()
        var any: Any? = null
        // Any other encoding skips decoding and the callback receives null.
        if ("pb" == payloadEncoding) {
            val reader = ProtoReader()
            val bis = ByteArrayInputStream(payload)
            reader.setInput(ProtoInputStream(bis))
            try {
                // A protobuf decode failure is only logged; any stays null and onMessage is still
                // called.
                any = AbsInfoSerializer.deserialize(payload, clazz)
                Logger.logI("LiveHostWsManager#decodePayload", "suc: ${GsonHolder.gson().toJson(any)}")
            } catch (e: Exception) {
                Logger.logI("LiveHostWsManager#decodePayload", "fail: ${e.message}")
            }
        } else if ("json" == payloadEncoding) {
            val json = String(payload, Charsets.UTF_8)
            // This call is not inside a try, so if it throws, onMessage is not reached.
            any = GsonProtectorUtils.fromJson(GsonHolder.gson(), json, clazz)
        }
        @Suppress("UNCHECKED_CAST")
        (boardCallback as BoardCallback<Any?>).onMessage(methodId, any, headers)
    }
}
