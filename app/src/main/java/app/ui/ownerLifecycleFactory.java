package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Gives a lifecycle registry's owner, the one whose lifecycle it holds.
 */
public final class ownerLifecycleFactory extends Lambda implements Function0 {
    public final LifecycleState registry;

    public ownerLifecycleFactory(LifecycleState registry) {
        super(0);
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        return registry.owner;
    }
}
