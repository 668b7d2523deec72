/*
 * Same behavior as HostDefaultFactoryProvider: each invoke asks the stored
 * HasDefaultViewModelProviderFactory owner for its default ViewModel provider factory and returns
 * it unchanged.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostDefaultFactoryProviderAlt extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostDefaultFactoryProviderAlt(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
