/*
 * Tracks per-room black-screen episodes from room-monitor messages that arrive either as WebSocket
 * frames or as signaling downlink live-status lists. Both entry points refresh isInflow from the
 * global data channel and build a FeedUserRoomMonitorMessage. Each passes that message to
 * handleRoomMessage only when its detected status is non-negative and isInflow is true.
 * handleRoomMessage keeps open episodes in blackScreens, keyed by room id, each with a timeout
 * task posted on the main-looper handler: status 1 opens or extends an episode, and status 0
 * closes it and sends a black_screen_report event. registerInnerFeedScene must run for the
 * downlink callback to be attached.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.dataChannel.GlobalInflowMessage
import com.bytedance.android.livesdk.livesetting.watchlive.RoomScreenStatusObserveNewSetting
import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage
import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkLiveStatusData
import com.bytedance.android.livesdkapi.message.ProtoMessageFetchResult
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.toplive.model.MultiTopLiveRoomMatchScene
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.AwS118S0110000_3
import kotlin.jvm.internal.AwS400S0200000_6
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.math.max
import kotlin.reflect.KClass
import org.json.JSONObject

object BlackScreenMonitor : WsMessageListener, DownlinkListener<DownlinkLiveStatusData> {
    /**
     * Overwritten from the data channel at the start of every incoming message; here it only gates
     * handling and is written into log text.
     */
    var isInflow = false
    /**
     * Evaluated once on first access, so later changes to the setting are not seen by
     * registerInnerFeedScene.
     */
    val enabled by lazy { RoomScreenStatusObserveNewSetting.isRoomMonitorEnabled() }
    /**
     * Set once the callback has been added, so repeated calls to registerInnerFeedScene do
     * nothing; it is a plain field with no locking.
     */
    var initialized = false
    /**
     * Every timeout task is posted to and removed from this one main-looper handler, so
     * removeCallbacks always targets the same queue the task was posted on.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Room id to open episode: an entry exists from the first status 1 until a status 0 removes
     * it. The map is concurrent because both the WebSocket path and the downlink path write to it.
     */
    val blackScreens = ConcurrentHashMap<Long, BlackScreenInfo>()
    /**
     * A room in this set never opens a new episode on status 1; nothing in this file adds to it.
     */
    val excludedRooms: MutableSet<Long> = CopyOnWriteArraySet()

    /**
     * Looks up or creates the InnerFeedSubscriber scene in ServiceCache.scenes, registers a newly
     * created scene with SceneRegistry, then subscribes this object to the "live_inner_feed"
     * channel; does nothing when disabled or already initialized.
     */
    fun registerInnerFeedScene(){
        if (enabled && !initialized) {
            val scenes = ServiceCache.scenes
            var scene: Any? = scenes[InnerFeedSubscriber::class]
            if (scene == null) {
                // Double-checked creation of the cached scene instance
                synchronized(ServiceCache) {
                    // Read again under the lock because another thread may have created and stored
                    // the scene between the first check and acquiring the lock.
                    scene = scenes[InnerFeedSubscriber::class]
                    if (scene == null) {
                        val key: KClass<*> = InnerFeedSubscriber::class
                        // The key is fixed to InnerFeedSubscriber::class, so only the first branch
                        // can match here.
                        val created: SignalingScene? = when (key) {
                            InnerFeedSubscriber::class -> InnerFeedSubscriber()
                            LiveSignalHandler::class -> LiveSignalHandler()
                            InRoomEntryType::class -> InRoomEntryType()
                            PreviewCardEntryType::class -> PreviewCardEntryType()
                            EpiSignalHandler::class -> EpiSignalHandler()
                            FeedHintSubscriber::class -> FeedHintSubscriber()
                            ProfileSubscriber::class -> ProfileSubscriber()
                            GiftSubscriber::class -> GiftSubscriber()
                            StarshipSignalHandler::class -> StarshipSignalHandler()
                            MultiTopLiveRoomMatchScene::class -> MultiTopLiveRoomMatchScene()
                            else -> null
                        }
                        scene = created
                        scenes[InnerFeedSubscriber::class] = created
                        if (created != null) {
                            SceneRegistry.register(created)
                        }
                    }
                }
            }
            (scene as? InnerFeedSubscriber)?.addCallback(this, listOf("live_inner_feed"))
            initialized = true
        }
    }

    /**
     * Copies the report fields into one JSON object under fixed keys, attaches it to a new
     * black_screen_report event, and calls dispatchEvent, startEvent and reportEvent on it in that
     * order.
     */
    fun reportBlackScreen(blackScreenReport: BlackScreenReport){
        val jsonObject = JSONObject()
        val paramsObject = jsonObject.apply {
            put("room_id", blackScreenReport.roomId)
            put("startTime", blackScreenReport.startTime)
            put("revTime", blackScreenReport.revTime)
            put("duration", blackScreenReport.duration)
            put("recovery_from", blackScreenReport.recoveryReason)
        }
        val event=LiveEventFactory.createEvent("black_screen_report").apply {
            putOrgJsonObject(paramsObject)
            dispatchEvent()
            startEvent()
            reportEvent()
        }
    }

    // Tracks black-screen start and recovery per room from the sequence detection result
    fun handleRoomMessage(feedUserRoomMonitorMessage: FeedUserRoomMonitorMessage?) {
        // The text is built but not passed on
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("RoomMsg room id = ")
                .append(feedUserRoomMonitorMessage?.roomId).append(" detectedStatus = ")
                .append(feedUserRoomMonitorMessage?.seqDetectResult?.detectedStatus).append(" isInflow = ")
                .append(isInflow)
        )
        if (!RoomScreenStatusObserveNewSetting.enableLog()) {
            return
        }
        // A missing status is treated as -1 and dropped, as is a null message; statuses above 1
        // pass this check but match no branch below.
        if ((feedUserRoomMonitorMessage?.seqDetectResult?.detectedStatus ?: -1L) >= 0 && feedUserRoomMonitorMessage != null) {
            val roomId = feedUserRoomMonitorMessage.roomId
            when (feedUserRoomMonitorMessage.seqDetectResult?.detectedStatus) {
                0L -> {
                    // Removing first means a duplicate status 0 finds no entry and reports nothing
                    // a second time.
                    val blackScreenInfo = blackScreens.remove(roomId)
                    blackScreenInfo?.let { info ->
                        info.timeoutTask?.let { handler.removeCallbacks(it) }
                        val endTime = feedUserRoomMonitorMessage.seqDetectResult?.detectTimestamp
                            ?: (System.currentTimeMillis() / 1000)
                        // Clamped at zero, so clock skew cannot give a negative value: startTime
                        // 1000 and endTime 1012 give 12, while endTime 995 gives 0.
                        val duration = max(0L, endTime - info.startTime)
                        val revTs =info.revTime
                        reportBlackScreen(BlackScreenReport(1,roomId,info.startTime,
                            revTs,duration))
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("Black screen recovered for room ")
                                .append(roomId).append(", timestamp = ")
                                .append(feedUserRoomMonitorMessage.seqDetectResult?.detectTimestamp)
                                .append("  duration: ").append(duration).append('s')
                        )
                    }
                }
                1L -> {
                    // A new episode opens only when the room has no open entry and is not
                    // excluded.
                    val isRoomInManualSet = blackScreens.containsKey(roomId)
                    val isRoomExlcuded = excludedRooms.contains(roomId)
                    if (!isRoomInManualSet && !isRoomExlcuded) {
                        val timestamp = feedUserRoomMonitorMessage.seqDetectResult?.detectTimestamp
                            ?: System.currentTimeMillis()
                        // The entry stores the detection timestamp, a BlackScreenTimeoutTask for
                        // the room and the local receive time, and the task is posted to run after
                        // getTimeoutMs().
                        blackScreens[roomId] =BlackScreenInfo(
                            timestamp,
                            BlackScreenTimeoutTask(roomId),
                            System.currentTimeMillis()
                        )
                            .also {
                                ViewUtils.postDelayed(
                                    RoomScreenStatusObserveNewSetting.getTimeoutMs(),
                                    handler,
                                    it.timeoutTask as Runnable
                                )
                            }
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("Black screen started for room ")
                                .append(roomId).append("} timestamp = ")
                                .append(feedUserRoomMonitorMessage.seqDetectResult?.detectTimestamp)
                        )
                    } else {
                        // On repeated status 1 for an open episode, the pending timeout is
                        // cancelled and reposted, which pushes the deadline back by
                        // getTimeoutMs(). An excluded room with no open entry finds nothing here
                        // and is ignored.
                        val blackScreenInfo = blackScreens[roomId]
                        blackScreenInfo?.let { info ->
                            val timeoutTask = info.timeoutTask
                            timeoutTask?.also {
                                val curr = System.currentTimeMillis()
                                // Extension stops once the time since the stored receive time
                                // exceeds getMaxMonitorTimeMs(): with a limit of 60000, a receive
                                // time of 10000 and a current time of 75000, the gap is 65000, so
                                // the old task stays as it is.
                                if ((curr - (blackScreens[roomId]?.revTime
                                        ?: System.currentTimeMillis())) > RoomScreenStatusObserveNewSetting.getMaxMonitorTimeMs()) {
                                    // A non-local return out of the inline lambdas, which ends
                                    // handleRoomMessage without reposting.
                                    return
                                }
                                handler.removeCallbacks(timeoutTask)
                                ViewUtils.postDelayed(
                                    RoomScreenStatusObserveNewSetting.getTimeoutMs(),
                                    handler,
                                    it
                                )
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Decodes a WebSocket frame in two stages, first the outer fetch result and then the first
     * inner payload as a room-monitor message. It reports the inflow latency, may pass the message
     * to handleRoomMessage, and always posts a follow-up task for a decoded message.
     */
    override fun onWsMessage(
        wsChannelMsg: WsChannelMsg
    ) {
        isInflow = (DataChannelGlobal.LLILLJJLI
            .cd0(GlobalInflowMessage::class.java) as Boolean?) ?: false

        // Frames whose service is not 134217784 only refresh isInflow.
        if (wsChannelMsg.service == 134217784) {
            // Captured before decoding so it serves as the client receive time in the latency
            // report.
            val now = Clock.now()

            HttpClientFactory.ensureInit()
            val map = HttpClientFactory.getBinder(ProtoMessageFetchResult::class.java)
            val sr = PayloadReader()
            val bytes = wsChannelMsg.LIZ()
            sr.setInput(ByteArrayInput(bytes))
            var obj1: ProtoMessageFetchResult? = null
            if (map != null) {
                try {
                    // A decode failure becomes null, and the frame is then dropped.
                    obj1 = map.read(sr) as ProtoMessageFetchResult?
                } catch (e: Exception) {
                    obj1 = null
                }
                if (obj1 == null) {
                    return
                }
            }
            if (obj1 == null || obj1.messages.isNullOrEmpty()) {
                return
            }
            HttpClientFactory.ensureInit()
            val map2 = HttpClientFactory.getBinder(FeedUserRoomMonitorMessage::class.java)
            // Only the message at index 0 is decoded; any further messages in the batch are
            // ignored.
            val payload = ListProtector.get(obj1.messages, 0).payload
            val sr2 = PayloadReader()
            sr2.setInput(ByteArrayInput(payload))
            var obj2: FeedUserRoomMonitorMessage? = null
            if (map2 != null) {

                try {
                    obj2 = map2.read(sr2) as FeedUserRoomMonitorMessage?
                } catch (e: Exception) {
                    obj2 = null
                }

                if (obj2 != null) {
                    // Multiplied by 1000 before reporting, so a roomTime of 1700 is passed as
                    // 1700000.
                    val roomTime = obj2.roomTime * 1000
                    val baseMessage = obj2.baseMessage
                    var createTime: Long = 0
                    if (baseMessage != null) {
                        createTime = baseMessage.createTime
                    }
                    var now2: Long = 0
                    if (obj1 != null) {
                        now2 = obj1.now
                    }
                    // The latency report uses the base message's create time as server time and
                    // the fetch result's now as the server-to-IM time, with fixed values "0", 2
                    // and 0 for hit, source and cost.
                    RoomStateListener.reportInflowLatency(
                        "live_inner_feed",
                        obj2,
                        "0",
                        2,
                        createTime,
                        roomTime,
                        now2,
                        now,
                        0
                    )
                } else {
                    return
                }
                } else {
                    return
                }
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("RoomMsg room id = ").append(obj2.roomId)
                    .append(" room status ").append(obj2.roomStatus).append(" stream status ")
                    .append(obj2.streamStatus).append(" detectedStatus = ")
                    .append(obj2.seqDetectResult?.detectedStatus)
            )
            if ((obj2.seqDetectResult?.detectedStatus ?: -1L) >= 0 && isInflow) {
                // Runs synchronously on the calling thread, before the main-thread post below.
                handleRoomMessage(obj2)
            }
            // Posted whatever the detected status, so it also runs when handleRoomMessage was
            // skipped.
            MainHandlerUtils.post(
                 AwS533S0100000_6(
                    obj2,
                    939
                )
            )
        }
    }

    /**
     * Expands each live-status change into its own room-monitor message, applies the same status
     * and isInflow gate as the WebSocket path, and posts one task per entry.
     */
    override fun onDownlinkMessage(
        baseDownlinkData: BaseDownlinkData,
        uplinkMessageResponse: UplinkMessageResponse,
        up: AwS118S0110000_3
    ) {
        // An unchecked cast, so any other downlink type throws ClassCastException here.
        val data = baseDownlinkData as DownlinkLiveStatusData
        isInflow =  (DataChannelGlobal.LLILLJJLI
            .cd0(GlobalInflowMessage::class.java) as Boolean?) ?: false

        Logger.info(
            "SignalingRoomState",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("LiveHostNoStreamListener.onDownlinkMessageReceived: isInflow=").append(isInflow)
                    .append("  message=").append(data.liveStatusChangeList)
            )
        )
        // A null list does nothing, and each entry is handled independently.
        data.liveStatusChangeList?.forEach {
            val feedUserRoomMonitorMessage = FeedUserRoomMonitorMessage().apply {
                anchorId = it.anchorId
                roomId = it.roomId
                roomStatus = it.roomStatus
                roomTime = it.roomTime
                streamStatus = it.streamStatus
                LL = uplinkMessageResponse.subType
                seqDetectResult = it.seqDetectResult
            }

            if ((feedUserRoomMonitorMessage.seqDetectResult?.detectedStatus ?: -1L) >= 0 && isInflow) {
                handleRoomMessage(feedUserRoomMonitorMessage)
            }
            // One task is posted per entry and receives both the built message and up.
            MainHandlerUtils.post(
                AwS400S0200000_6(
                    feedUserRoomMonitorMessage,
                    up,
                    43
                )
            )
        }
    }


}
