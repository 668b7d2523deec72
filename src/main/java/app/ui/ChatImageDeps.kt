/*
 * Bundles the chat-room state, host, feature API and completion and result callbacks for image
 * picking.
 */
package app.ui

import com.ss.android.ugc.tools.chat.room.api.AiChatRoomFeatureApi

class ChatImageDeps(
    val repository: AiChatRoomState,
    val host: HostActivity,
    val api: AiChatRoomFeatureApi,
    val onDone: () -> Unit,
    val onResult: (List<InputImage>) -> Unit,
)
