/*
 * Zero-argument function that defers to the captured owner: each invoke returns whatever default
 * ViewModel provider factory the owner gives at that moment.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryLambda extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public OwnerViewModelFactoryLambda(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
