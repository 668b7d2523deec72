/*
 * Defers the lookup of a ViewModel factory: the owner is captured, and each invoke call asks it
 * for its default factory, so the result reflects the owner at call time.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public OwnerViewModelFactoryProvider2(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
