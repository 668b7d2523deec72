/*
 * Deferred lookup: each invoke returns the captured owner's default ViewModelProvider factory, so
 * the owner is not queried at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        // Arity 0 for Lambda matches the no-argument invoke.
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
