/*
 * Base for chat list items. It copies identifiers, type and finish state from the wrapped message
 * and derives display state from its mixed feed. Several provider members reuse these fields under
 * other names: statusCode returns the feed status, retryCount returns mixStatus and maxLength
 * returns the message type.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem

open class BaseChatItem(
    val messageWrapper: ServerMessage2
) : ProcessInfoProvider, TakoInteractionConfigProvider, TakoCardEventHolder {
    private val message = messageWrapper.message
    val uuid = message.uuid
    val subSessionId = message.subSessionId
    val subConversationId = message.subConversationId
    val actionId = message.actionId
    val botId = message.botId
    val feed = message.mixFeed()
    /**
     * Defaults to -1 when there is no feed.
     */
    val status = feed?.status ?: -1

    /**
     * Drops stages numbered 0.
     */
    override val processInfo = feed?.processInfo?.filter { it.stage != 0 } ?: emptyList()
    /**
     * Interaction is off for message type 7 or feed status 4; with a null feed, it stays on unless
     * the type is 7.
     */
    override val isInteractionEnabled = message.type != 7 && feed?.status != 4

    /**
     * Keeps the two default configs and swaps in the status of the feed's first interaction entry
     * of the same type; a type with no such entry keeps its default.
     */
    override val interactionConfigs = arrayListOf(TakoInteractionConfig(1, 2),
        TakoInteractionConfig(2, 2)).map { config1 ->
        feed?.interactionStatus?.firstOrNull { it.type == config1.type }?.let { tmp ->
            TakoInteractionConfig(
                status = tmp.status,
                type = config1.type
            )
        } ?: config1
    }

    open val mixStatus: Int = feed?.status ?: -1
    open val thinkContent: String? = feed?.thinkContent
    open val sources: List<TakoSourceItem>? = feed?.sources
    open val thinkCostS: Long? = feed?.thinkCostS

    override val cardEvents: ServerMessage2?
        get() = messageWrapper
    override val statusCode: Int
        get() = status
    override val syncTimestamp: Long?
        get() = thinkCostS
    override val sessionId: String?
        get() = thinkContent
    /**
     * Defaults to true when the message does not record it.
     */
    override var syncSwitch: Boolean? = message.thinkInfoExpanded ?: true
    override val isCacheValid: Boolean
        get() = finished
    override val maxLength: Int
        get() = messageType
    override val retryCount: Int
        get() = mixStatus


    val messageType = message.type
    val finished = message.cclIsFinishedState()
}
