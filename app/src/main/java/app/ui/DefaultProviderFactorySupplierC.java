/*
 * Zero-argument function that asks the captured HasDefaultViewModelProviderFactory for its default
 * ViewModelProvider factory each time it is invoked.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultProviderFactorySupplierC extends Lambda implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public DefaultProviderFactorySupplierC(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        super(0);
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public Object invoke() {
        // No caching takes place, so each call queries the owner again.
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
