/*
 * Holds the client-side hot-traffic state for the tracked message classes. Per class, it keeps the
 * accumulated milliseconds, the start time of an open period and whether a period is open, plus
 * the longest gift period. HotTrafficTracker stores the channel, room function handle and timer
 * subscription here when binding, hands this object to the timer's consumer, and closes and reads
 * everything in its destroy step.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveRevenueHighTrafficQpsSettings
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.LikeMessage
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * Client-side hot traffic statistics, kept per message type.
 */
class HotTrafficStats {
    /**
     * Milliseconds per message class; destroy adds each closed period here and divides by 1000
     * when reporting.
     */
    val durationByType =
        linkedMapOf<Class<out BaseMessage2>, Long>()
    /**
     * Start of the open period per class; destroy treats values of 0 or below as no open period
     * and writes 0 after closing one.
     */
    val startedAtByType =
        linkedMapOf<Class<out BaseMessage2>, Long>()
    val trackingByType =
        linkedMapOf<Class<out BaseMessage2>, Boolean>()

    var totalDuration = 0L
    var unusedDuration = 0L
    var longestGiftStartMs = 0L
    var longestGiftEndMs = 0L
    var longestGiftDurationMs = 0L

    /**
     * The only classes destroy walks to close open periods.
     */
    val trackedTypes: Array<Class<out BaseMessage2>> = arrayOf(
        GiftMessage::class.java,
        LikeMessage::class.java,
        MemberMessage::class.java,
        ChatMessage::class.java,
    )

    var timerSubscription: Disposable4? = null
    var channel: DataChannel? = null
    var roomFunction: RoomFunctionHandle? = null

    companion object {
        @JvmStatic
        fun qpsThreshold(type: Class<*>): Float {
            val settings = LiveRevenueHighTrafficQpsSettings.value
            return when (type) {
                GiftMessage::class.java -> settings.giftQPs
                MemberMessage::class.java -> settings.enterQps
                ChatMessage::class.java -> settings.chatQps
                LikeMessage::class.java -> settings.likeQps
                else -> 0f
            }
        }
    }
}
