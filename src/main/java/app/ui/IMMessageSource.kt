/*
 * Supplies message-list abilities from an IMMessagePowerListAssem. The assem builds the message
 * items. Event protocols merge those from the host fragment's ability scope with those held by the
 * assem's view-created hook. Adapter protocols come from the assem's registered scope.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol
import com.ss.android.ugc.aweme.im.messagelist.ui.IMMessagePowerListAssem

internal class IMMessageSource(
    private val assem: IMMessagePowerListAssem
) : MessageListAbilityProvider {

    /**
     * Created once per instance, so every getProviderFn call returns this same function object.
     */
    private val providerFn: (() -> List<ChatMessage>) -> List<ChatMessageItem<*>> = { messages ->
        assem.buildMessageItems(messages)
    }

    override fun getEventProtocols(): List<IMessageEventProtocol> {
        @Suppress("UNCHECKED_CAST")
        val hookProtocols = assem.viewCreatedHook.value as Collection<IMessageEventProtocol>
        // With no host fragment, the scope adds an empty list and only the hook's protocols are
        // merged.
        val host: Fragment? = FragmentUtils.findFragment(assem)
        val scopeProtocols = host?.let {
            AbilityScope.get(AbilityHolders.holderOf(it, null), IMessageEventProtocol::class.java)
        }
            ?: emptyList()
        // The scope protocols are passed to merge before the hook's protocols.
        return ProtocolListUtils.merge(scopeProtocols, hookProtocols)
    }

    override fun getAdapterProtocols(): List<IMessagePowerAdapterProtocol> {
        // If the lookup returns null, the result is an empty list.
        return AbilityScope.get(AbilityRegistry.getScope(assem), IMessagePowerAdapterProtocol::class.java)
            ?: emptyList()
    }

    override fun getProviderFn(): (() -> List<ChatMessage>) -> List<ChatMessageItem<*>> {
        return providerFn
    }
}
