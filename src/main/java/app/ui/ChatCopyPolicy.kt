/*
 * Decides whether a chat message may be copied. It checks room data-channel flags, the message's
 * emotes, the caller's role and whether the item is a whisper message, and any failing check gives
 * false.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.ChatMessage
import kotlin.jvm.internal.AwS533S0100000_6

class ChatCopyPolicy(val host: ChatCopyHost) : BaseModeratorItem(host) {

    override fun isRoleAllowed(type: UserRole): Boolean {
        // 1) 频道标记为 false 时禁止复制
        if (host.liveRoomDataChannel?.get(AdminFlagChannel::class.java) == false) {
            // Only an explicit false blocks copying here; a missing channel or an unset flag falls
            // through to the later checks.
            return false
        }

        // 2) 房间禁止复制
        host.liveRoomDataChannel?.get(RoomChannel::class.java)?.let { room ->
            if (room.forbiddenCopy) return false
        }

        // 3) 含 emoteScene == 1 表情的消息禁止复制
        val message = cutSameHelper.message
        val isChatMessage = message is ChatMessage
        val hasStickerContext = message is ChatMessage &&
            (message.emotes?.size ?: 0) > 0 &&
            message.emotes.orEmpty().any { it.emoteModel?.emoteScene == 1 }

        val isAllowedRole = (type == UserRole.ADMIN || type == UserRole.VIEWER)
        val textMessage = isChatMessage

        // 4) 私信消息禁止复制
        val isWhisperMessage = host.messageItem is WhisperMessageItem
        val forbidWhisperCopy = isWhisperMessage

        // Only ADMIN or VIEWER may copy, and only a ChatMessage with no scene-1 emote outside a
        // whisper item; for example, an ADMIN on a whisper ChatMessage gets false.
        return isAllowedRole && textMessage && !hasStickerContext && !forbidWhisperCopy
    }

    /**
     * Each call builds a new function object around this policy.
     */
    override fun createDismissAction(): Function0<Unit> = AwS533S0100000_6(this, 731)
}
