/*
 * Maps a user's relation to a live room to a role label, and condenses a Throwable into a one-line
 * summary for logging. The role methods chain: the channel variant reads the room from the data
 * channel, the room variant reads the user from it, and both end in resolveUserRole.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.math.max

object BroadcastUtils {

    @JvmStatic
    fun resolveUserRole(user: User?, room: Room?): String {
        // If the user id and the owner id are both null, including when user and room are both
        // null, the comparison holds and the result is anchor.
        val isAnchor = user?.id == room?.ownerUserId
        return when {
            isAnchor -> "anchor"
            user?.userAttr?.isChannelAdmin == true -> "channel_admin"
            user?.userAttr?.isAdmin == true -> "admin"
            else -> "viewer"
        }
    }

    @JvmStatic
    fun resolveRoleForRoom(room: Room?, channel: DataChannel?): String {
        val user = channel?.get(RoomUserChannel::class.java) as User?
        return resolveUserRole(user, room)
    }

    @JvmStatic
    fun resolveRoleForChannel(channel: DataChannel?): String {
        val room = channel?.get(RoomChannel::class.java) as Room?
        return resolveRoleForRoom(room, channel)
    }

    /**
     * 错误摘要：异常类名|错误信息|首个栈帧
     */
    @JvmStatic
    fun errorSummary(e: Throwable?): String {
        if (e == null) return ""
        return buildString {
            append(e.javaClass.simpleName).append("|")
            val cause = e.cause
            // The cause's message takes precedence over the exception's own, even when the cause's
            // message is null.
            val message: String? = if (cause != null) cause.message else e.message
            var rootMsg: String = if (message.isNullOrEmpty()) "unknown_reason" else message
            // 特殊处理 TIME_OUT
            if (rootMsg.lowercase().contains("time_out")) {
                // The contains check ignores case but indexOf does not, so a message spelled
                // Time_Out finds no index and is kept whole, then cut to its first 50 characters
                // below.
                var index = rootMsg.indexOf("time_out")
                if (index < 0) {
                    index = rootMsg.indexOf("TIME_OUT")
                }
                if (index >= 0) {
                    index += "time_out".length
                    // Keeps up to 50 characters ending right after the marker: with time_out at
                    // position 60, index becomes 68 and substring(18, 68) is kept.
                    rootMsg = rootMsg.substring(max(index - 50, 0), index)
                }
                // 截断到 50 字符
                rootMsg = if (rootMsg.isEmpty()) {
                    "timeout error_msg_too_long"
                } else {
                    rootMsg.take(50)
                }
            }
            append(rootMsg)
            val stackTrace = e.stackTrace
            if (stackTrace.isNotEmpty()) {
                append("|")
                append(stackTrace[0].toString())
            }
        }
    }
}
