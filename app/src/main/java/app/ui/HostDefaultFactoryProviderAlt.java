package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the owner's default ViewModel factory, read anew on each invoke.
 */
public final class HostDefaultFactoryProviderAlt extends LambdaBase implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostDefaultFactoryProviderAlt(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
