/*
 * Holds everything one chat operation needs, selected by op, from the item to send to pull, delete
 * and prefetch parameters. buildCommonInfo pairs the operation with the process id it runs under.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.ActionDoc
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.BotDoc
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.ExtraRequestInfo
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

internal data class MessageActionImpl @JvmOverloads constructor(
    override val op: Int = 0,
    val sendItem: Message = Message(),
    val sendSuccessCallback: (() -> Unit)? = null,
    val entityOpRetryType: Int? = null,
    val pullCount: Int = 0,
    val pullMsgSource: Int = 0,
    val callback: (MessageListUpdate) -> Unit = {},
    val syncCheck: Boolean = false,
    val conversationModel: ConversationSession2,
    val actionDoc: ActionDoc = ActionDoc(0L, ""),
    val botDoc: BotDoc = BotDoc(0L, "", -1),
    val batchDeleteList: List<Message> = emptyList(),
    val chunkRspCallback: Any? = null,
    val stopMessage: Message = Message(),
    val extraRequestInfo: ExtraRequestInfo? = null,
    val ext: MutableMap<String, String> = mutableMapOf(),
    @Volatile var withScrollAnimation: Boolean = false,
    val uploader: Any? = null,
    val genStyle: Int = 0,
    val isPreFetch: Boolean = false,
    val preFetchParams: Map<String, String>? = null,
    val defaultAnswer: Message? = null,
) : ChatOperation {

    // Declared in the body, so it is left out of the data class's equals, hashCode, toString and
    // copy.
    var queueMode = ExecMode.QUEUE

    fun buildCommonInfo(): CommonInfo {
        var processId = conversationModel.getProcessId()
        // Prefetch operations take the process id from preFetchParams instead of the session,
        // using empty text when the map or its key is absent.
        if (isPreFetch) {
            processId = preFetchParams?.get("process_id") ?: ""
        }
        return CommonInfo(this, processId)
    }

    // Op 1, which innerAskQuestionCoroutine uses for sends, is one of these.
    fun isSpecialOp() = op in listOf(
        1,
        2,
        1003,
        16
    )
}
