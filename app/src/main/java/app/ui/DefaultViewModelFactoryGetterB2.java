/*
 * Supplies the captured owner's default view model factory, asking the owner again on every call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetterB2 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    @Override
    public Object invoke() {
        // A null owner fails here with NullPointerException, not at construction.
        return this.owner.getDefaultViewModelProviderFactory();
    }

    public DefaultViewModelFactoryGetterB2(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }
}
