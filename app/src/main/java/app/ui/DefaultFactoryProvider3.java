/*
 * A zero-argument function that returns the default ViewModelProvider.Factory of the owner passed
 * at construction. The factory is requested from the owner on each call rather than stored.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider3 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    @Override
    public Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider3(HasDefaultViewModelProviderFactory factoryOwner) {
        super(0);
        this.owner = factoryOwner;
    }
}
