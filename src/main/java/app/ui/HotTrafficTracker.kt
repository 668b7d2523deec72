/*
 * Listens for IM hot-room and gift messages, keeps the server's current hot states by reason code,
 * adds up how long each reason stayed hot, and counts gifts. bindDataChannel must run first: it
 * registers the listener, decides whether the user owns the room, and may start a periodic timer
 * that feeds HotTrafficStats. Every qualifying hot-room message goes through updateHotStates
 * before start or end events are logged. destroy closes every open server and client period, and
 * for the room owner it reports one summary mixing server durations with client millisecond
 * statistics.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveRevenueHighTrafficUpdateRate
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.HotRoomData
import com.bytedance.android.livesdk.model.message.HotRoomMessage
import com.bytedance.android.livesdk.model.message.LikeMessage
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import java.util.concurrent.TimeUnit

/**
 * Tracks hot-traffic state from IM data and reports start, end and summary events.
 */
class HotTrafficTracker :
    OnIMMessageListener,
    DataChannelBridge {
    /**
     * Client-side state shared with the timer consumer and closed in destroy.
     */
    val stats = HotTrafficStats()

    val durationClock by lazy { LiveDurationClock() }

    /**
     * Time during which at least one server hot state was active, in the units of
     * HotRoomData.timestamp; the fallback in updateHotStates treats these as seconds.
     */
    var totalHotDuration = 0L
    /**
     * Timestamp of the last accepted update; non-null data not newer than this is dropped.
     */
    var lastHotTimestamp = 0L
    /**
     * Longest reason-5 (gift) period, kept by accumulateHotDuration.
     */
    var longestGiftStart = 0L
    var longestGiftEnd = 0L
    var longestGiftDuration = 0L
    var giftMessageCount = 0L
    var giftAmount = 0L
    var isRoomOwner = false
    /**
     * Accumulated duration per reason code; keys are created on the first accumulation.
     */
    val hotDurationByType = linkedMapOf<Int, Long>()
    /**
     * Start timestamp from the last action 1 per reason, set back to 0 by action 2.
     */
    val hotStartTimesByType = linkedMapOf<Int, Long>()
    /**
     * Current server states keyed by reason; empty means not hot.
     */
    var hotRoomStates: Map<Int, HotRoomData.HotRoomState> = emptyMap()

    /**
     * The same listener is registered for hot-room and gift message types. Ownership is false when
     * the channel has no RoomChannel.
     */
    override fun bindDataChannel(channel: DataChannel?) {
        channel?.get(MessageManagerKey::class.java)?.addMessageListener(
            MessageType2.HOT_ROOM_MESSAGE.getIntType(),
            this
        )
        channel?.get(MessageManagerKey::class.java)?.addMessageListener(
            MessageType2.GIFT.getIntType(),
            this
        )
        val room = channel?.get(RoomChannel::class.java)
        isRoomOwner = room != null && room.ownerUserId == UserService.getInstance().user().currentUserId
        // A rate of 0 or below leaves the client timer off, so the stats keep their initial
        // values.
        val settings = LiveRevenueHighTrafficUpdateRate.value
        if (settings > 0L) {
            stats.channel = channel
            // The room function handle is fetched at most once, and only while the fluency option
            // is off.
            if (!GiftReceiveFlowFluencyOptSetting.enabled && stats.roomFunction == null) {
                stats.roomFunction = stats.channel?.let {
                    ServiceLocator26.getService(IRoomFunctionService::class.java).getInteractionController(it)
                }
            }
            // First tick after 1 second, then every `settings` seconds, delivered on the main
            // thread.
            stats.timerSubscription = Observable4.interval(
                1L,
                settings.toLong(),
                TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
                .subscribe(ClientHighTrafficInitConsumer(stats))
        }
    }

    /**
     * Updates the current hot-room states and accumulates the durations of states that changed or ended.
     */
    fun updateHotStates(data: HotRoomData?) {
        // A null argument skips this check; destroy relies on that to close all states.
        if (data != null && data.timestamp <= lastHotTimestamp) {
            return
        }
        // Data without a state list counts as an empty set, so all previous states are closed, but
        // its timestamp is still used.
        val usableData = data?.takeIf { it.hotRoomState != null }
        val nextStates = usableData?.hotRoomState.orEmpty()
        val nextTs = usableData?.timestamp ?: (data?.timestamp ?: (TimeUtils5.currentTimeMillis() / 1000))
        // States are matched by HotRoomState equality: common ones are in both sets, added ones
        // only in the new set, removed ones only in the old.
        val prevStates = hotRoomStates.values.toSet()
        val nextStateSet = nextStates.toMutableSet()
        val commonStates = nextStateSet.toMutableSet()
        commonStates.retainAll { prevStates.contains(it) }
        val added = nextStateSet.toMutableSet().apply { removeAll { commonStates.contains(it) } }
        val removed = prevStates.toMutableSet().apply { removeAll { commonStates.contains(it) } }

        // If a state remains but its enterTs moved forward, the old period is closed at the new
        // enterTs; for example, enterTs 100 then 160 adds 60 to its reason.
        for (state in commonStates) {
            val prevState = hotRoomStates[state.reason]
            if (prevState != null && state.enterTs > prevState.enterTs) {
                accumulateHotDuration(prevState.reason, prevState.enterTs, state.enterTs)
            }
        }
        for (state in added) {
            // Nothing to accumulate for newly added states.
        }
        // Removed states are closed at the update time; enterTs 100 with nextTs 130 adds 30.
        for (state in removed) {
            if (nextTs > state.enterTs) {
                accumulateHotDuration(state.reason, state.enterTs, nextTs)
            }
        }
        // Only a gap that began while something was hot counts; lastHotTimestamp 100 and nextTs
        // 130 add 30.
        if (prevStates.isNotEmpty()) {
            totalHotDuration += if (nextTs > lastHotTimestamp) nextTs - lastHotTimestamp else 0L
        }

        // If several states share a reason, associateBy keeps the last one.
        hotRoomStates = usableData?.hotRoomState?.associateBy { it.reason }.orEmpty()
        lastHotTimestamp = nextTs
    }

    /**
     * Reason codes 1, 3, 4, 5 and 7 are the acu, enter, chat, gift and like types from
     * hotTypeName.
     */
    override fun getLogParams(): Map<String, String> = mapOf(
        "is_hot" to if (hotRoomStates.isNotEmpty()) "1" else "0",
        "is_acu_hot" to if (hotRoomStates[1] != null) "1" else "0",
        "is_enter_hot" to if (hotRoomStates[3] != null) "1" else "0",
        "is_chat_hot" to if (hotRoomStates[4] != null) "1" else "0",
        "is_gift_hot" to if (hotRoomStates[5] != null) "1" else "0",
        "is_like_hot" to if (hotRoomStates[7] != null) "1" else "0"
    )

    /**
     * Same flags as getLogParams, written as integers.
     */
    fun putHotFlags(event: EventLogBuilder) {
        event.putValue(if (hotRoomStates.isNotEmpty()) 1 else 0, "is_hot")
        event.putValue(if (hotRoomStates[1] != null) 1 else 0, "is_acu_hot")
        event.putValue(if (hotRoomStates[3] != null) 1 else 0, "is_enter_hot")
        event.putValue(if (hotRoomStates[4] != null) 1 else 0, "is_chat_hot")
        event.putValue(if (hotRoomStates[5] != null) 1 else 0, "is_gift_hot")
        event.putValue(if (hotRoomStates[7] != null) 1 else 0, "is_like_hot")
    }

    override fun destroy() {
        // With null, the update uses the current time in seconds and an empty state set, so every
        // open server period is closed before the summary reads the totals.
        updateHotStates(null)
        stats.timerSubscription?.dispose()
        // Close the client-side hot periods that are still open.
        stats.trackedTypes.forEach { type ->
            if (stats.trackingByType.getOrDefault(type, false)) {
                val startedAt = stats.startedAtByType.getOrDefault(type, -1L)
                if (startedAt > 0L) {
                    // elapsed is a SystemClock.elapsedRealtime difference in milliseconds, so
                    // start values must come from the same clock.
                    val nowMs = SystemClock.elapsedRealtime()
                    val elapsed = nowMs - startedAt
                    stats.durationByType[type] = stats.durationByType.getOrDefault(type, 0L) + elapsed
                    stats.startedAtByType[type] = 0L
                    // A strictly longer gift period replaces the record; on a tie the earlier one
                    // stays.
                    if (type == GiftMessage::class.java && elapsed > stats.longestGiftDurationMs) {
                        stats.longestGiftDurationMs = elapsed
                        stats.longestGiftEndMs = nowMs
                        stats.longestGiftStartMs = startedAt
                    }
                }
            }
            // Every tracked class ends up not tracking, even if no start time was recorded.
            stats.trackingByType[type] = false
        }
        // Only the room owner reports the summary.
        if (isRoomOwner) {
            // Live duration in seconds; if it is 0, the float rates below become Infinity or NaN
            // rather than throwing.
            val duration =
                durationClock.getDuration(null).toFloat() / 1000f
            EventLogFactory.createEvent("livesdk_room_hot_traffic_summary").apply {
                startEvent()
                putValue(totalHotDuration, "total_hot_duration")
                putValue(hotDurationByType.getOrDefault(1, 0L), "total_acu_hot_duration")
                putValue(hotDurationByType.getOrDefault(3, 0L), "total_enter_hot_duration")
                putValue(hotDurationByType.getOrDefault(4, 0L), "total_chat_hot_duration")
                putValue(hotDurationByType.getOrDefault(5, 0L), "total_gift_hot_duration")
                putValue(hotDurationByType.getOrDefault(7, 0L), "total_like_hot_duration")
                // Server hot time over live time; 300 hot seconds in a 1200-second live gives
                // 0.25.
                putFloat(totalHotDuration.toFloat() / duration, "total_hot_duration_rate")
                putFloat(
                    hotDurationByType.getOrDefault(1, 0L).toFloat() / duration,
                    "total_acu_hot_duration_rate"
                )
                putFloat(
                    hotDurationByType.getOrDefault(3, 0L).toFloat() / duration,
                    "total_enter_hot_duration_rate"
                )
                putFloat(
                    hotDurationByType.getOrDefault(4, 0L).toFloat() / duration,
                    "total_chat_hot_duration_rate"
                )
                putFloat(
                    hotDurationByType.getOrDefault(5, 0L).toFloat() / duration,
                    "total_gift_hot_duration_rate"
                )
                putFloat(
                    hotDurationByType.getOrDefault(7, 0L).toFloat() / duration,
                    "total_like_hot_duration_rate"
                )
                putValue(longestGiftStart, "longest_gift_hot_start_at_time")
                putValue(longestGiftEnd, "longest_gift_hot_end_at_time")
                putValue(longestGiftDuration, "longest_gift_hot_duration")
                putFloat(duration, "live_duration")
                // Always reported as 0.
                putValue(0, "total_match_times")
                putValue(giftMessageCount, "total_gift_message_count")
                putValue(giftAmount, "total_gift_amount")
                // Client rates are relative to the live duration in milliseconds.
                val durationMs = durationClock.getDuration(null).toFloat()
                putAllParams(
                    mapOf(
                        "client_total_hot_duration" to (stats.totalDuration / 1000).toString(),
                        "client_longest_gift_hot_duration" to (stats.longestGiftDurationMs / 1000).toString(),
                        "client_longest_gift_hot_start_at_time" to (stats.longestGiftStartMs / 1000).toString(),
                        "client_longest_gift_hot_end_at_time" to (stats.longestGiftEndMs / 1000).toString(),
                        "client_total_enter_hot_duration" to (stats.durationByType.getOrDefault(MemberMessage::class.java, 0L) / 1000).toString(),
                        "client_total_chat_hot_duration" to (stats.durationByType.getOrDefault(ChatMessage::class.java, 0L) / 1000).toString(),
                        "client_total_gift_hot_duration" to (stats.durationByType.getOrDefault(GiftMessage::class.java, 0L) / 1000).toString(),
                        "client_total_like_hot_duration" to (stats.durationByType.getOrDefault(LikeMessage::class.java, 0L) / 1000).toString(),
                        "client_total_enter_hot_duration_rate" to (stats.durationByType.getOrDefault(MemberMessage::class.java, 0L).toFloat() / durationMs).toString(),
                        "client_total_chat_hot_duration_rate" to (stats.durationByType.getOrDefault(ChatMessage::class.java, 0L).toFloat() / durationMs).toString(),
                        "client_total_gift_hot_duration_rate" to (stats.durationByType.getOrDefault(GiftMessage::class.java, 0L).toFloat() / durationMs).toString(),
                        "client_total_like_hot_duration_rate" to (stats.durationByType.getOrDefault(LikeMessage::class.java, 0L).toFloat() / durationMs).toString(),
                    )
                )
                report()
            }
        }
    }

    override fun onMessage(message: IMessage) {
        // Hot-room messages from other businesses are ignored entirely; the gift branch runs only
        // for GiftMessage.
        if (message is HotRoomMessage && message.data?.business == "revenue_high_traffic") {
            val data = message.data ?: return
            // States are updated first so that the flags in the start and end events reflect this
            // message.
            updateHotStates(data)

            when (data.action) {
                1 -> {
                    hotStartTimesByType[data.reason] = data.timestamp
                    if (isRoomOwner) {
                        val type = hotTypeName(data.reason)
                        EventLogFactory.createEvent("livesdk_room_hot_traffic_start").apply {
                            startEvent()
                            putHotFlags(this)
                            putAllParams(durationClock.getCommonParams())
                            putInteractParams(this)
                            putValue(type, "hot_type")
                            report()
                        }
                    }
                }

                2 -> {
                    val start = hotStartTimesByType[data.reason]
                    // The end event gets -1 when there is no recorded start, the start was already
                    // reset, or the end is not later; start 100 and end 145 give 45.
                    val duration = if (start != null && start > 0L && data.timestamp > start) {
                        data.timestamp - start
                    } else {
                        -1L
                    }
                    // Resetting to 0 makes a repeated end for the same reason log -1.
                    hotStartTimesByType[data.reason] = 0L
                    if (isRoomOwner) {
                        val type = hotTypeName(data.reason)
                        EventLogFactory.createEvent("livesdk_room_hot_traffic_end").apply {
                            startEvent()
                            putHotFlags(this)
                            putAllParams(durationClock.getCommonParams())
                            putInteractParams(this)
                            putValue(type, "hot_type")
                            putValue(duration, "hot_duration")
                            report()
                        }
                    }
                }
            }
        } else if (message is GiftMessage) {
            // The amount is the sum of fanTicketCount over all gift messages received.
            giftAmount += message.fanTicketCount
            giftMessageCount += 1
        }
    }

    override fun messageListenerType(): IMListenerType = IMListenerType.SYNC

    override fun messageListenerBizTag(): String = "HighTrafficMessage"

    /**
     * A span that is not positive adds 0 but still creates the reason's key. Only reason 5 updates
     * the longest gift period, and only when the span is strictly longer.
     */
    fun accumulateHotDuration(reason: Int, startTs: Long, endTs: Long) {
        val duration = if (endTs > startTs) endTs - startTs else 0L
        hotDurationByType[reason] = hotDurationByType.getOrPut(reason) { 0L } + duration
        if (reason == 5 && duration > longestGiftDuration) {
            longestGiftDuration = duration
            longestGiftStart = startTs
            longestGiftEnd = endTs
        }
    }

    companion object {
        @JvmStatic
        fun putInteractParams(event: EventLogBuilder) {
            event.putValue(
                ServiceLocator26.getService(IInteractService::class.java).getChannelId(),
                "cohost_channel_id"
            )
            event.putValue(
                ServiceLocator26.getService(IInteractService::class.java).getBattleId(),
                "battle_id"
            )
        }

        @JvmStatic
        fun hotTypeName(reason: Int): String = when (reason) {
            1 -> "acu"
            2 -> "watch_pv"
            3 -> "enter_qps"
            4 -> "chat_qps"
            5 -> "gift_qps"
            6 -> "pcu"
            7 -> "like_qps"
            else -> "unknown_$reason"
        }
    }
}
