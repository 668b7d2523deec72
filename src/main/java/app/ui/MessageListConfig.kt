/*
 * Bundles the message list's business callbacks, event protocols and RecyclerView settings. Its
 * helpers return merged copies rather than changing this instance.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol

data class MessageListConfig(
    val businessLogicConfig: BusinessLogicConfig? = null,
    val messageEventProtocolList: List<IMessageEventProtocol> = emptyList(),
    val recyclerViewConfig: RecyclerViewConfig? = null,
) {

    fun withBusinessLogicConfig(config: BusinessLogicConfig?): MessageListConfig {
        // If no config is held yet, the argument is used as is, and a null argument leaves it
        // null. Otherwise the callbacks are chained, with the current ones first.
        val merged = businessLogicConfig?.merge(config) ?: config
        return copy(
            businessLogicConfig = merged
        )
    }

    /**
     * The protocol lists are combined through the list merge helper, with the existing list passed
     * as required.
     */
    fun withMessageEventProtocols(protocols: List<IMessageEventProtocol>?): MessageListConfig =
        copy(
            messageEventProtocolList = protocols.merge(
                required = messageEventProtocolList
            )
        )

    fun merge(other: MessageListConfig?): MessageListConfig {
        // A null other returns this same instance.
        if (other == null) return this
        return MessageListConfig(
            businessLogicConfig = businessLogicConfig
                ?.merge(other.businessLogicConfig)
                ?: other.businessLogicConfig,
            messageEventProtocolList = other.messageEventProtocolList.merge(
                required = messageEventProtocolList
            ),
            recyclerViewConfig = recyclerViewConfig?.let { current ->
                other.recyclerViewConfig?.let { incoming ->
                    RecyclerViewConfig(
                        customItemAnimator = incoming.customItemAnimator ?: current.customItemAnimator,
                        itemDecoratorList = incoming.itemDecoratorList.merge(
                            required = current.itemDecoratorList
                        ),
                    )
                } ?: current
            } ?: other.recyclerViewConfig,
        )
    }
}
