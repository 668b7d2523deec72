/*
 * Holds one owner and, each time it is invoked with no arguments, returns that owner's default
 * ViewModel provider factory; nothing is cached, so every call asks the owner again.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactory extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public OwnerViewModelFactory(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        // Arity 0 matches the argument-free invoke below.
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
