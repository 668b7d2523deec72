/*
 * Holds the IDs, timestamps, durations and flags for one live-room entry in a single data class;
 * some fields are fixed at construction and others can be updated in place afterwards.
 */
package app.ui

import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import kotlin.jvm.Volatile

data class EnterRoomContext(
    @JvmField val roomId: Long = -1,
    @JvmField val sessionId: String = "",
    @JvmField val enterFromMerge: String = "",
    @JvmField val enterMethod: String = "",
    @JvmField var actionType: String = "",
    @JvmField var userActionType: String = "",
    @JvmField var totalDuration: Long = -1,
    @JvmField val serverLogId: String = "",
    @JvmField val recommendApiEndTimestamp: Long = -1,
    @JvmField val beginTimestampOfFullLink: Long = -1,
    @JvmField var isAsyncPull: Int = 0,
    @JvmField val isReusePlayer: Int = 0,
    @JvmField val enterRoomConfig: EnterRoomConfig? = null,
    @JvmField var enterRoomOrientation: String? = "",
    @JvmField var streamDuration: Long = -1,
    @JvmField var liveDurationUpdated: Boolean = false,
    @JvmField var widgetDurationUpdated: Boolean = false,
    @JvmField var waitBackgroundImageDuration: Long = -1,
    @JvmField val startEnterRoomTime: Long = 0L,
    @JvmField @Volatile var expired: Boolean = false,
) {
    /**
     * Builds one string from all twenty properties in declaration order, so a null enterRoomConfig
     * or enterRoomOrientation shows as the text null.
     */
    override fun toString(): String =
        "LiveCommonContext(roomId=" + roomId + ", sessionId=" + sessionId + ", enterFromMerge=" + enterFromMerge +
            ", enterMethod=" + enterMethod + ", actionType=" + actionType + ", userActionType=" + userActionType +
            ", totalDuration=" + totalDuration + ", serverLogId=" + serverLogId +
            ", recommendApiEndTimestamp=" + recommendApiEndTimestamp +
            ", beginTimestampOfFullLink=" + beginTimestampOfFullLink + ", isAsyncPull=" + isAsyncPull +
            ", isReusePlayer=" + isReusePlayer + ", enterRoomConfig=" + enterRoomConfig +
            ", enterRoomOrientation=" + enterRoomOrientation + ", streamDuration=" + streamDuration +
            ", liveDurationUpdated=" + liveDurationUpdated + ", widgetDurationUpdated=" + widgetDurationUpdated +
            ", waitBackgroundImageDuration=" + waitBackgroundImageDuration +
            ", startEnterRoomTime=" + startEnterRoomTime + ", expired=" + expired + ")"
}
