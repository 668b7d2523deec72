/*
 * Wraps a HasDefaultViewModelProviderFactory as a zero-argument function whose invoke returns the
 * owner's default ViewModelProvider factory.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ScopeFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        // Fetched on every call; nothing is cached here.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
