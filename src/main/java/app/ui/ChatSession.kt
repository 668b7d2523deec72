/*
 * Data class that bundles one AI chat session: its identifiers, the generation model, the entry
 * node, the page config and the entry parameters, plus a flag saying whether those parameters were
 * consumed.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams
import com.ss.android.ugc.tools.data.AIChatPageConfig

data class ChatSession(
    val uuid: String,
    val sessionID: String,
    val conversationId: String,
    val aiChatGenModel: AIChatGenModel,
    val enterNode: AIChatGenNode?,
    val aiChatPageConfig: AIChatPageConfig?,
    val enterParams: CreationChatRoomEnterParams,
    val enterParamsConsumed: Boolean,
)
