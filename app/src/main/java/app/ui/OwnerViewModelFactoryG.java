/*
 * Zero-argument Kotlin function that defers to a HasDefaultViewModelProviderFactory owner,
 * returning that owner's default factory afresh on each invoke with no caching in between.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryG extends Lambda implements Function0 {

    public final HasDefaultViewModelProviderFactory owner;

    public OwnerViewModelFactoryG(HasDefaultViewModelProviderFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
