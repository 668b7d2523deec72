/*
 * Zero-argument function returning the default ViewModel provider factory of an owner implementing
 * HasDefaultViewModelProviderFactory; the factory is fetched from the owner each time invoke runs
 * and is not cached.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostDefaultFactoryProvider extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostDefaultFactoryProvider(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
