/*
 * Wraps any owner of a default ViewModel provider factory as a zero-argument Kotlin function. Each
 * call returns that owner's current default factory.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactoryProvider extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryProvider(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The owner is asked at call time, so the factory is not held by this wrapper.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
