package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Gives the view-model store of a lifecycle registry's owner, or null when the owner has none.
 */
public final class registryLifecycleFactory extends Lambda implements Function0 {
    public final LifecycleState registry;

    public registryLifecycleFactory(LifecycleState registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        return registry.owner instanceof ViewModelStoreOwner ? ((ViewModelStoreOwner) registry.owner).getViewModelStore() : null;
    }
}
