package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that returns the owner's default ViewModel factory, fetched again on
 * every invoke.
 */
public final class HostViewModelFactoryGetter extends LambdaBase implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
