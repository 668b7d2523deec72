/*
 * Wraps another message-list provider. Event protocols and the provider function are passed
 * straight through from the delegate, while adapter protocols are the delegate's list after the
 * context has wrapped it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol

class ForwardingMessageSource(
    private val delegate: MessageListAbilityProvider,
    messageListContext: MessageListContext
) : MessageListAbilityProvider {

    /**
     * The wrapping runs once, on the first getAdapterProtocols call. Later calls return that same
     * list and do not read the delegate again.
     */
    private val componentsHolder = lazy {
        messageListContext.wrapAdapterProtocols(delegate.getAdapterProtocols())
    }

    override fun getEventProtocols(): List<IMessageEventProtocol> {
        return delegate.getEventProtocols()
    }

    override fun getAdapterProtocols(): List<IMessagePowerAdapterProtocol> {
        return componentsHolder.value
    }

    override fun getProviderFn(): (() -> List<ChatMessage>) -> List<ChatMessageItem<*>> {
        return delegate.getProviderFn()
    }
}
