/*
 * Bundles a fragment, a message ability and a processor list for a chat agent. It also creates a
 * result holder starting at 0 and, through the lazyValueOf delegate, a ChatAgentLazyValue that
 * wraps that same holder.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentEnterParams
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentProcessorProtocol

class ChatAgentHolder(
    val fragment: Fragment,
    val ability: IMessageAbility,
    params: CommerceAgentEnterParams,
    val processors: List<ICommerceAgentProcessorProtocol>
) {
    val holder = CommerceAgentEnterResultParams(0)

    val lazyValue by lazyValueOf {
        ChatAgentLazyValue(holder)
    }
}
