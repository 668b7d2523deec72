/*
 * Returns the default ViewModel provider factory of the captured owner, asking the owner afresh on
 * each invoke instead of keeping the result in this object.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    private final HasDefaultViewModelProviderFactory owner;

    public OwnerViewModelFactoryProvider(HasDefaultViewModelProviderFactory factory) {
        super(0);
        owner = factory;
    }

    @Override
    public Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
