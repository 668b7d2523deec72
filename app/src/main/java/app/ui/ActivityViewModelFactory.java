/*
 * Wraps an owner as a no-argument function; each call asks that owner for its default ViewModel
 * provider factory, so the factory is fetched at call time rather than stored.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ActivityViewModelFactory(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
