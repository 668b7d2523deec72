/*
 * Reports link-mic tracker events and node start/end calls to JniTrackerNativeApi, running async
 * work on one scope whose executor threads come from TrackerThreadFactory. initJob loads the
 * configs and sets up the native tracker once at object creation. sendWithInterceptor waits for
 * that job, enriches parameters through the native interceptor only if setup succeeded, and then
 * always passes the parameters to the callback. sendEvent hands events that have a room id to a
 * MapCallbackForwarder attached to the event's logger before sending. Events without a room id go
 * to NodesJsonWriter instead.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.linkcore.tracker.JniTrackerNativeApi
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAssertSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTrackerTraceSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRustMonitorConfigSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlinx.coroutines.async
import org.json.JSONObject

internal object LinkTracker : TrackerApi {
    val scope = CoroutineScopeFactory2.create(
        ExecutorDispatcher3(ExecutorOnly2.newExecutor(TrackerThreadFactory)) +
            JobFactory.create()
    )
    /**
     * Fixed once at object creation: stack traces are captured only in offline builds with the
     * trace setting on.
     */
    val traceEnabled = TrackerLogger.isOffline && LinkMicTrackerTraceSetting.enable()

    // resolves to (configs loaded, native setup succeeded)
    val initJob = scope.async { setupTracker() }

    suspend fun sendWithInterceptor(
        q: ParamsCallback?,
        se: LinkMicDebugTracker,
        stackTrace: String?,
        roomId: String,
        paramsWithStack: MutableMap<String, String>,
    ) {
        // Suspends until setup completes. If native setup failed, interception is skipped, but q
        // still receives the parameters unchanged.
        if (initJob.await().second) {
            val builtEventName = se.liveRoom.eventName
            var namedNode = ""
            val node = se.node
            // When no node config matches, empty name and id strings are passed to the native
            // interceptor.
            val config = ListUtils17.findNode(node)
            val nodePair = if (config != null) {
                namedNode = "with Node(${config.nodeName}, ${config.nodeId})"
                Pair(config.nodeName, config.nodeId)
            } else {
                Pair("", "")
            }
            val nodeName = nodePair.first
            val nodeId = nodePair.second
            DurationLogger.info("Event($builtEventName) $namedNode before Send \n StackTrace:\t$stackTrace", "Event")

            // attach the current user id unless the user owns the room
            val userId: Long = NumberUtils.parseLong(UserService.getInstance().user().currentUserId)
            val room: Room? = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
            // A null room counts as not being the anchor, so user_id is added in that case too.
            val isCurrentAnchor = room != null && userId == room.ownerUserId
            if (!isCurrentAnchor) {
                // An existing user_id entry is never overwritten.
                if (paramsWithStack["user_id"] == null) {
                    paramsWithStack["user_id"] = userId.toString()
                }
            }

            // The native interceptor returns a JSON string; a result that is not a JSON object
            // makes JSONObject throw, and the exception leaves this method.
            val res = JniTrackerNativeApi.nativeInterceptTrackEvent(roomId, builtEventName, nodeName, nodeId, paramsWithStack)
            val resObj = JSONObject(res)
            var needLog = false
            // merge the parameters added by the native interceptor without overriding existing ones
            resObj.keys().forEach {
                val value = resObj.optString(it)
                // Example: with result {"a":"1","b":"","c":"2"} and params {a:"0"}, only c is
                // added, because a already exists and b is empty, so needLog becomes true.
                if (value.isNotEmpty() && !paramsWithStack.containsKey(it)) {
                    paramsWithStack[it] = value
                    needLog = true
                }
            }
            if (needLog) {
                DurationLogger.info("[EventParamAdd]: $res", "Event")
            }
        }

        q?.onParams(paramsWithStack)
    }

    override fun reportNodeStart(ac: CapsuleAgreeEvent) {
        // Node start is reported only when a room is available, and it is launched on the scope
        // without waiting for the result.
        DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)?.idStr?.let { roomIdStr ->
            scope.async {
                ac.run {
                    JniTrackerNativeApi.nativeStartNode(nodeName, nodeId, roomIdStr)
                }
            }
        }
    }

    override fun reportNodeEnd(ac: CapsuleAgreeEvent) {
        val roomId = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)?.idStr ?: return
        // Frames 2 through 8, seven in all, are captured on the calling thread before the async
        // hop, so they describe the caller and not the tracker executor.
        val stackTrace = if (traceEnabled) {
            Throwable().stackTrace.slice(2..8).toString()
        } else {
            null
        }
        scope.async {
            ac.run {
                val stack = stackTrace
                if (stack != null) {
                    JniTrackerNativeApi.nativeEndNodeTracing(
                        nodeName,
                        nodeId,
                        roomId,
                        stack
                    )
                } else {
                    JniTrackerNativeApi.nativeEndNode(
                        nodeName,
                        nodeId,
                        roomId,
                    )
                }
            }
        }
    }

    override fun sendEvent(se: LinkMicDebugTracker) {
        val roomId = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)?.idStr
        val stackTrace = if (traceEnabled) {
            Throwable().stackTrace.slice(2..8).toString()
        } else {
            null
        }
        // With no usable room id, the event goes to NodesJsonWriter and is not sent through its
        // live room.
        if (roomId.isNullOrBlank()) {
            NodesJsonWriter.write(se)
            return
        }
        val liveRoom = se.liveRoom
        val eventLogger = liveRoom.eventLogger
        // The forwarder gets a 5000L value, the event, the trace, the room id, and the event
        // logger only when it is a ParamsCallback (otherwise null).
        val forwarder = MapCallbackForwarder(5000L, se, stackTrace, roomId, eventLogger as? ParamsCallback)
        eventLogger?.setAdInfo(forwarder)
        liveRoom.send()
    }

    suspend fun setupTracker(): Pair<Boolean, Boolean> {
        // The config load itself runs as a separate job on the tracker scope.
        val configs = scope.async { TrackerConfigLoader.load() }.await()
        if (configs.isNullOrBlank()) {
            DurationLogger.error("tracker configs load failed..", "Init")
            return Pair(false, false)
        }
        // Returns (false, false) for blank configs; otherwise the first value is true and the
        // second reports whether native setup threw nothing.
        val setupSucceeded = configs?.let {
            val result = runCatching {
                DurationLogger.info("call on Tracker Setup", "")
                JniTrackerNativeApi.nativeSetupTracker(it)
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                DurationLogger.error("call tracker native error: ${e.message}", "CallException")
                // In offline builds with the assert setting on, the failure is rethrown as
                // AssertionError, which fails initJob instead of producing a pair.
                if (TrackerLogger.isOffline && LinkMicAssertSetting.enable()) {
                    throw AssertionError(e)
                }
                if (LinkMicRustMonitorConfigSetting.canReport()) {
                    CoHostMonitor.report(520, "call tracker error", e, null)
                }
            }
            result.isSuccess
        }
        // orFalse turns a null let result into false.
        return Pair(true, setupSucceeded.orFalse())
    }
}
