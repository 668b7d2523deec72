/*
 * Returns one shared card view model per lifecycle and card type, caching it in a global
 * concurrent map keyed by the lifecycle's hash code and the type name.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SharedViewModelProvider;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.CommerceAgentCardContainerSharedVM;

import java.util.concurrent.ConcurrentHashMap;

public final class CommerceAgentCardVmProvider {
    public static CommerceAgentCardContainerSharedVM getSharedVM(Lifecycle lifecycle, CommerceCardType commerceCardType) {
        // For example, a lifecycle hashing to 42 gives the key 42- followed by the type's name.
        String str = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(lifecycle.hashCode()).append('-').append(commerceCardType.name()));
        ConcurrentHashMap<String, CommerceAgentCardContainerSharedVM> value = CommerceAgentCardContainerSharedVM.INSTANCES.getValue();
        CommerceAgentCardContainerSharedVM commerceAgentCardContainerSharedVM = value.get(str);
        if (commerceAgentCardContainerSharedVM == null) {
            // On a miss the model is created through SharedViewModelProvider, scoped by the
            // lifecycle and the type name.
            CommerceAgentCardContainerSharedVM commerceAgentCardContainerSharedVM2 = (CommerceAgentCardContainerSharedVM) new SharedViewModelProvider(new ViewModelProvider.NewInstanceFactory()).get(lifecycle, commerceCardType.name(), CommerceAgentCardContainerSharedVM.class);
            // Drop the cache entry once the view model is cleared.
            commerceAgentCardContainerSharedVM2.addCloseable(new CardCacheCloseable(str));
            // If another thread stored a model for this key first, putIfAbsent returns it and that
            // one is used instead of the new model.
            commerceAgentCardContainerSharedVM = value.putIfAbsent(str, commerceAgentCardContainerSharedVM2);
            if (commerceAgentCardContainerSharedVM == null) {
                commerceAgentCardContainerSharedVM = commerceAgentCardContainerSharedVM2;
            }
        }
        return commerceAgentCardContainerSharedVM;
    }
}
