/*
 * Returns the captured owner's default ViewModelProvider factory, fetched when invoked rather than
 * when constructed, so the owner must be able to supply it by the time the value is requested.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryGetter extends BaseLambda implements Function0 {
    public final HasDefaultViewModelProviderFactory $owner;

    public DefaultViewModelFactoryGetter(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.$owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.$owner.getDefaultViewModelProviderFactory();
    }
}
