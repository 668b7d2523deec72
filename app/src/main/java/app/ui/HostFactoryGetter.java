package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

/**
 * Returns owner's default factory, read at call time rather than when constructed.
 */
public final class HostFactoryGetter extends LambdaBase implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    public Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
