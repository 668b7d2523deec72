/*
 * Wraps any owner of a default ViewModel factory in a zero-argument Kotlin function, so the
 * factory is fetched only when the function is invoked, not at construction.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryProvider2(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
