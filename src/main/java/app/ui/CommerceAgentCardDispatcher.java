/*
 * Assigns each card item the first card protocol that accepts it, caching the choice in the shared
 * view model for the item's lifecycle and card type. The view model comes from
 * CommerceAgentCardVmProvider, a metadata coroutine is launched on it, and then each item is
 * checked against the protocol list in order.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentCardContainerSharedVM;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardProtocol;
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.NonMatching;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class CommerceAgentCardDispatcher {
    public static final void matchCardProtocols(List<? extends CardItem2> list, CommerceCardType commerceCardType, Lifecycle lifecycle) {
        // A null lifecycle, or a null or empty list, does nothing, not even the coroutine launch.
        if (lifecycle == null || list == null || list.isEmpty()) {
            return;
        }
        CommerceAgentCardContainerSharedVM sharedVM = CommerceAgentCardVmProvider.getSharedVM(lifecycle, commerceCardType);
        CoroutineLauncher6.launch(new CommerceAgentCardMetaCoroutine(sharedVM, null));
        // With no registered protocols nothing is stored, so no item gets even a non-matching
        // entry.
        if (sharedVM.protocols.isEmpty()) {
            return;
        }
        for (CardItem2 cardItem2 : list) {
            ConcurrentHashMap concurrentHashMap = sharedVM.protocolByItem;
            // Items are keyed by identity hash, so two equal but distinct items get separate
            // entries, and a repeat call for the same item overwrites the earlier choice.
            Integer valueOf = Integer.valueOf(System.identityHashCode(cardItem2));
            Iterator<ICommerceAgentCardProtocol<CardItem2>> it = sharedVM.protocols.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                ICommerceAgentCardProtocol iCommerceAgentCardProtocol = (ICommerceAgentCardProtocol) obj;
                // Both checks must pass; iteration stops at the first protocol that passes, so
                // list order decides when several could handle the item.
                if (iCommerceAgentCardProtocol.getDataType().matches(cardItem2) && iCommerceAgentCardProtocol.canHandle(cardItem2)) {
                    break;
                }
            }
            // Items that no protocol accepts are marked as non-matching.
            if (obj == null) {
                obj = NonMatching.INSTANCE;
            }
            concurrentHashMap.put(valueOf, obj);
        }
    }
}
