/*
 * Wraps a view-model owner as a zero-argument function that returns the owner's default
 * ViewModelProvider factory, fetched from the owner again on each call rather than stored.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProviderA extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public DefaultFactoryProviderA(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override 
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
