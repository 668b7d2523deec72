/*
 * Zero-argument function holding a HasDefaultViewModelProviderFactory; invoke returns its default
 * ViewModelProvider factory, looked up at call time.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFactoryGetter extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public OwnerFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        // Arity 0 is passed to Lambda, as invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
