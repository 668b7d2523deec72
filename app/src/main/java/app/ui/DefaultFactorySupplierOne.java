/*
 * Defers to the wrapped HasDefaultViewModelProviderFactory and returns its default
 * ViewModelProvider.Factory. The factory is fetched at invoke time, not at construction, and
 * fetched again on each later call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactorySupplierOne extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public DefaultFactorySupplierOne(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
